/*
 * Picks which string field of a Callbacks record to read and returns its value. The default key
 * wins when the record has it. Otherwise the record's kind selects the key, and kind 3 probes
 * three candidates in priority order.
 */
package cast.media.notification;

import cast.model.Callbacks;

import app.strings.StringDecoder;

public final class SourceResolver {
    private static final String[] KEYS;

    static {
        String[] encoded = {"ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a66dbd5ff146fc03c9b2d4f178b94370544",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a66c3b2f8c604314286e2ed471dd1b6ef08",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a661efd9f6868603cf1709eadf01f8a0d6f10d98381530a4fa83575470dcf219bf6",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a666db6c73602923b7d7c337fba98b1357b",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a66b0df31a7bce6bebe5ebf92db2650133c2f01a7470f1a430585cb6af43f29583b",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a66caa20d63ff60e41e611ec48e7e8e0caa"};
        String[] decoded = new String[6];
        // The decoding order does not matter; each slot i gets the decoded form of entry i.
        decoded[4] = StringDecoder.get(encoded[4]);
        decoded[2] = StringDecoder.get(encoded[2]);
        decoded[3] = StringDecoder.get(encoded[3]);
        decoded[0] = StringDecoder.get(encoded[0]);
        decoded[1] = StringDecoder.get(encoded[1]);
        decoded[5] = StringDecoder.get(encoded[5]);
        KEYS = decoded;
    }

    /**
     * When KEYS[0] is absent, kind 1 reads KEYS[5], kind 2 reads KEYS[4], and kind 4 reads KEYS[3]
     * without checking that it exists. Kind 3 reads the first present of KEYS[3], KEYS[2] and
     * KEYS[1]. Any other kind, or kind 3 with none of those present, still reads KEYS[0]. For
     * example, a kind 3 record holding only KEYS[1] and KEYS[2] reads KEYS[2].
     */
    public static String resolveSource(Callbacks parcelableRecord) {
        String key = KEYS[0];
        boolean hasDefaultKey = parcelableRecord.hasKey(key);
        String thirdChoice = KEYS[1];
        String secondChoice = KEYS[2];
        String firstChoice = KEYS[3];
        // Without the default key, the key to read depends on the record's kind.
        if (!hasDefaultKey) {
            switch (parcelableRecord.getKind()) {
                case 1: {
                    key = KEYS[5];
                    break;
                }
                case 2: {
                    key = KEYS[4];
                    break;
                }
                case 3: {
                    if (parcelableRecord.hasKey(firstChoice)) {
                        key = firstChoice;
                    } else if (parcelableRecord.hasKey(secondChoice)) {
                        key = secondChoice;
                    } else if (parcelableRecord.hasKey(thirdChoice)) {
                        key = thirdChoice;
                    }
                    break;
                }
                case 4: {
                    key = firstChoice;
                    break;
                }
                default: {
                    break;
                }
            }
        }
        // The chosen key may be absent from the record; what readString returns in that case
        // depends on Callbacks.
        return parcelableRecord.readString(key);
    }
}
