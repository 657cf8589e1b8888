package app.json;

import app.strings.StringDecoder;

public class CodeMapper {

    // Index 0 -> "ScKit-ce88ad71ac6f7be40db8ecc52ef523c7" -> decoded string
    // Index 1 -> "ScKit-3d0985f106b8314a8fba5bc44455b3e1" -> decoded string
    // Index 2 -> "ScKit-7764633fbefa1903b651d4951d3462fd" -> decoded string
    // Index 3 -> "ScKit-83972bf7a87daeb14cc23ca8aeb93f432d7f1e38298ec0d7a33edbc961384920" -> decoded string
    private static final String[] values;

    /**
     * Maps a string code to its corresponding numeric representation.
     *
     * <p>The method compares the input {@code value} against a set of known keys
     * stored in the {@code values} array. If a match is found, the key is mapped
     * to an integer between 0 and 3:</p>
     *
     * <ul>
     *   <li>0 &mdash; matches {@code values[0]}</li>
     *   <li>1 &mdash; matches {@code values[1]}</li>
     *   <li>2 &mdash; matches {@code values[2]}</li>
     *   <li>3 &mdash; matches {@code values[3]}</li>
     * </ul>
     *
     * @param value the string to be parsed as a code
     * @return an {@link Integer} representation of the matched code, or {@code null} if
     *         the value is {@code null} or does not match any known key
     */
    public static Integer parseCode(String value) {
        if (value == null) {
            return null;
        }
        // -1 means no match. An unknown string, or one whose hash collides without being equal,
        // reaches the default branch and yields null.
        int code = -1;
        // Each case constant must equal the hashCode of the decoded entry it checks with equals.
        // If a decoded value changes, its constant must be recomputed, or that key never matches.
        switch (value.hashCode()) {
            // The two switches together map values[i] to i. For example, values[0] gives code 3
            // here, and the second switch turns 3 back into 0. So parseCode(formatCode(i)) returns
            // i for 0 to 3.
            case 1645952171: {
                if (value.equals(values[0])) {
                    int index = 3;
                    code = index;
                }
                break;
            }
            case 1645938909: {
                if (value.equals(values[1])) {
                    int index = 2;
                    code = index;
                }
                break;
            }
            case -962896020: {
                if (value.equals(values[2])) {
                    int index = 1;
                    code = index;
                }
                break;
            }
            case -1118317585: {
                if (value.equals(values[3])) {
                    int index = 0;
                    code = index;
                }
                break;
            }
            default: {
                break;
            }
        }

        // This switch inverts the numbering of the first one. Changing either switch alone breaks
        // the round trip with formatCode.
        switch (code) {
            case 3: {
                int index = 0;
                Integer index2 = index;
                return index2;
            }
            case 2: {
                int index = 1;
                Integer index2 = index;
                return index2;
            }
            case 1: {
                int index = 2;
                Integer index2 = index;
                return index2;
            }
            case 0: {
                int index = 3;
                Integer index2 = index;
                return index2;
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Maps a numeric code between 0 and 3 back to its string key.
     *
     * @param id the numeric code
     * @return the key stored at that index, or {@code null} if the code is
     *         {@code null} or out of range
     */
    public static String formatCode(Integer id) {
        // A null input gives null. Any number outside 0 to 3, such as -1 or 4, also gives null
        // instead of an index error.
        if (id == null) {
            return null;
        }
        int decoded = id;
        switch (decoded) {
            case 0: {
                int index = 0;
                String s = values[index];
                return s;
            }
            case 1: {
                int index = 1;
                String s = values[index];
                return s;
            }
            case 2: {
                int index = 2;
                String s = values[index];
                return s;
            }
            case 3: {
                int index = 3;
                String s = values[index];
                return s;
            }
            default:
                break;
        }

        return null;
    }
    /**
     * Static initializer that decodes the values array
     */
    static {
        // The array is filled once when the class loads. Both lookups read it and never write to
        // it.
        values = new String[4];
        values[0] = StringDecoder.decode("ScKit-ce88ad71ac6f7be40db8ecc52ef523c7");
        values[1] = StringDecoder.decode("ScKit-3d0985f106b8314a8fba5bc44455b3e1");
        values[2] = StringDecoder.decode("ScKit-7764633fbefa1903b651d4951d3462fd");
        values[3] = StringDecoder.decode("ScKit-83972bf7a87daeb14cc23ca8aeb93f432d7f1e38298ec0d7a33edbc961384920");
    }
}
