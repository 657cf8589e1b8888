package app.json;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.cast.media.TaggedLogger;
import app.common.data.RecordItem;
import app.strings.StringDecoder;

/**
 * Helpers for record lists and compact timestamps. A timestamp is an 8-character date, then 'T' at
 * index 8, then a 6-character time with an optional zone part.
 */
public final class TimeUtils {

    public static final TaggedLogger defaultInstance;
    public static final String zoneSuffix;
    /**
     * Holds strings[1] to strings[4]. Only their lengths are used by extractTime to accept zone
     * suffixes. parts[0] also ends the zoneSuffix pattern.
     */
    public static final String[] parts;

    // Index 0 -> "ScKit-a9e0bacfc75d651a0e1ccaa6e96af9f8" -> decoded string
    // Index 1 -> "ScKit-8b527f6d9fd53e2ca1a81351fcd07fb8" -> decoded string
    // Index 2 -> "ScKit-fc010a63aa336ceb953b06b4a707b7eb" -> decoded string
    // Index 3 -> "ScKit-a50e98726d2bdc8e302a84620a0baa0b" -> decoded string
    // Index 4 -> "ScKit-1d2269622274368f25d33bde7357d092" -> decoded string
    // Index 5 -> "ScKit-cf851b7e47da0b439cfafb0070d45535514861be684054b6e926097b13dbbefc" -> decoded string
    // Index 6 -> "ScKit-3d9d5c732fd1f43b6c2f902b07a7a17e8738e6b3f457daf75bc65e4a53f7213b" -> decoded string
    // Index 7 -> "ScKit-f57a04d89936ee3baf3ddf8a1bb85f38e4a80cb5fef75499499e246be9385246" -> decoded string
    // Index 8 -> "ScKit-10d98381530a4fa83575470dcf219bf6" -> decoded string
    // Index 9 -> "ScKit-028b25a27a8e3a0263992f31a8246f79" -> decoded string
    // Index 10 -> "ScKit-56b517d325cff4ac16cd2baed58c10d58f2275b65b7a2a76ffc899543a1c769c" -> decoded string
    // Index 11 -> "ScKit-eb46aee2c7c738fc93d07be4614cba1dc3dfcaf6e2b0d3864672ca00e26559f5" -> decoded string
    // Index 12 -> "ScKit-e4125446c9b439df2ca3ec105cadd751c9d2a29136eec70f895dea43aff644c9" -> decoded string
    // Index 13 -> "ScKit-ff9209639853753b156bc2a3376376178e051eb5c0fa8a447c4564683b70671e" -> decoded string
    // Index 14 -> "ScKit-e21612554dcf6aac5084a5abed277109" -> decoded string
    // Index 15 -> "ScKit-d7c75d71323e1cc432c97362417ffa9cb39a13894567d4b4f8b87a4eff8bcfd3" -> decoded string
    // Index 16 -> "ScKit-96ae3ca7841e79fde3694806ee54c1c7" -> decoded string
    // Index 17 -> "ScKit-eb46aee2c7c738fc93d07be4614cba1dd0732017f8dc12eeff0a62f23c1fdc1638d10f473587acf9f63a024137eb917a" -> decoded string
    private static final String[] strings;


    /**
     * Parses a JSON array into a list of RecordItem objects.
     * <p>
     * Clears the provided list, then iterates through each item in the JSON array.
     * For each JSONObject, attempts to create a RecordItem and add it to the list.
     * Items that cannot be parsed (IllegalArgumentException) are silently ignored.
     * If the JSONArray itself cannot be accessed (JSONException), the method exits
     * without throwing.
     *
     * @param records the list to populate with parsed RecordItems
     * @param jsonArray the JSONArray containing record data
     */
    public static void parseRecords(List<RecordItem> records, JSONArray jsonArray) {
        // The caller's previous contents are always discarded. A null array throws
        // NullPointerException after the clear, because only JSONException is caught.
        records.clear();
        try {
            int i = 0;
            while (true) {
                int len = jsonArray.length();
                if (i >= len)
                    break;
                // An element that is not an object throws JSONException, which ends the whole
                // loop. Records parsed before it stay in the list, and later ones are never read.
                JSONObject record = jsonArray.getJSONObject(i);
                try {
                    // An IllegalArgumentException from RecordItem skips only this element and
                    // continues with the next index.
                    RecordItem item = new RecordItem(record);
                    records.add(item);
                } catch (IllegalArgumentException ignored) {
                }
                i = i + 1;
            }
        } catch (JSONException wrongType) {
        }
    }

    /**
     * Parses a timestamp string into a Calendar instance.
     * <p>
     * The method expects a string composed of a date part (8 characters), optionally
     * followed by a 'T' separator and a time part.
     * <p>
     * Logic flow:
     * <ol>
     *     <li>Validate non‑empty input; return null if empty.</li>
     *     <li>Extract the date part via {@code extractDate}; return null on failure.</li>
     *     <li>Extract the time part via {@code extractTime}; determine the appropriate
     *         SimpleDateFormat pattern based on the length of the time string.</li>
     *     <li>If a valid time part exists, combine date and time parts; otherwise, just use the date.</li>
     *     <li>Use {@link java.util.Calendar} (obtained via {@code GregorianCalendar.getInstance()})
     *         and {@link java.text.SimpleDateFormat} with the determined pattern to parse the string
     *         into a {@link java.util.Date}.</li>
     *     <li>Set the parsed date into the calendar and return it.</li>
     * </ol>
     *
     * @param value the timestamp string to parse
     * @return a populated java.util.Calendar instance, or null if parsing fails
     */
    public static Calendar parseCalendar(String value) {
        // Guard against empty or null input.
        if (TextUtils.isEmpty(value)) {
            Object[] args = new Object[0];
            defaultInstance.debug(strings[6].toString(), args);
            return null;
        }

        // Extract the date component (first 8 characters).
        String datePart = extractDate(value);
        // Only the length is checked here. Whether the eight characters form a date is left to the
        // formatter.
        if (TextUtils.isEmpty(datePart)) {
            Object[] args = new Object[0];
            defaultInstance.debug(strings[7].toString(), args);
            return null;
        }

        // Extract the time component (optional).
        String timePart = extractTime(value);
        String format;
        // extractTime returns null both when there is no time and when the time is malformed. In
        // either case the value is parsed as a date only, so a bad time part is dropped without an
        // error.
        if (!TextUtils.isEmpty(timePart)) {
            // Concatenate date and time for full pattern.
            String combined = String.valueOf(datePart) + strings[8].toString() + timePart;
            datePart = combined;

            // Choose pattern based on presence of time zone offset.
            if (timePart.length() == 6) { // No zone info.
                format = strings[5].toString();
            } else {
                format = zoneSuffix;
            }
        } else {
            // Only date present – fallback to date‑only pattern.
            format = strings[9].toString();
        }

        // Prepare the calendar used for holding the parsed date.
        Calendar calInstance = GregorianCalendar.getInstance();
        Date parsedDate;
        try {
            // Create a formatter with the chosen pattern.
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            // Parse the constructed timestamp string.
            parsedDate = formatter.parse(datePart);
        } catch (ParseException ex) {
            // Log parsing error and abort.
            Object[] args = new Object[]{ex.getMessage()};
            // The exception message is passed as the only format argument.
            defaultInstance.debug(strings[10].toString(), args);
            return null;
        }

        // Store parsed date in calendar.
        calInstance.setTime(parsedDate);
        return calInstance;
    }

    /**
     * Extracts the date portion (the first eight characters) from a timestamp
     * string. The method validates input, logs diagnostics via the default
     * {@code TaggedLogger}, and performs a safe substring operation.
     *
     * @param value the full timestamp string from which the date part is to be
     *              extracted; it must contain at least eight leading characters
     * @return the eight‑character date substring, or {@code null} if the input
     *         is {@code null}, empty, or shorter than eight characters
     */
    public static String extractDate(String value) {
        // Guard against null or empty input.
        if (TextUtils.isEmpty(value)) {
            // Log a debug message for empty input.
            Object[] args = new Object[0];
            defaultInstance.debug(strings[6].toString(), args);
            return null;
        }
        try {
            // Attempt to extract the first eight characters as the date part.
            return value.substring(0, 8);
        } catch (IndexOutOfBoundsException ex) {
            // Log informational message when substring cannot be performed.
            Object[] args = new Object[]{ex.getMessage()};
            defaultInstance.info(strings[11].toString(), args);
            return null;
        }
    }

    /**
     * Extracts the time component from a timestamp string.
     * <p>
     * The method expects the input to start with a date part of exactly
     * eight characters followed by the character {@code 'T'}.  After that
     * delimiter, the remainder of the string may represent the time in one of
     * several accepted formats:
     * <ol>
     *   <li>Exactly six characters of time, returned unchanged.</li>
     *   <li>Six characters of time followed by a {@code '+'} or {@code '-'}
     *       offset whose length matches one of {@code parts[1]} to
     *       {@code parts[3]}.</li>
     *   <li>Six characters of time followed by a {@code 'Z'} designator, with a
     *       total length matching {@code parts[0]} plus six.</li>
     * </ol>
     * If the input does not conform, {@code null} is returned.
     *
     * @param value the complete timestamp string to be parsed
     * @return the extracted time portion (potentially modified) or
     *         {@code null} when the format is invalid
     */
    public static String extractTime(String value) {
        // Guard against null or empty input.
        if (TextUtils.isEmpty(value)) {
            Object[] args = new Object[0];
            defaultInstance.debug(strings[12].toString(), args);
            return null;
        }

        // Locate the 'T' character separating date and time.
        int separator = value.indexOf(84);
        int idx = separator + 1;
        if (separator != 8) {
            Object[] args = new Object[0];
            defaultInstance.debug(strings[13].toString(), args);
            return null;
        }

        // Extract the substring starting after the 'T' character.
        String timePart;
        try {
            timePart = value.substring(idx);
        } catch (IndexOutOfBoundsException ex) {
            Object[] args = new Object[]{ex.getMessage()};
            defaultInstance.debug(strings[17].toString(), args);
            return null;
        }

        // If the length is exactly six, it is already a valid pure time value.
        if (timePart.length() == 6) {
            return timePart;
        }

        // Too short to carry a zone designator after the six-digit time.
        if (timePart.length() < 7) {
            return null;
        }

        // Inspect the character following the six‑digit time for special formats.
        char lastChar = timePart.charAt(6);
        if (lastChar == '+' || lastChar == '-') {
            // Time is followed by a numeric offset.

            // Allow the value if its total length matches the length of any
            // predefined parts (parts[1] … parts[3]) plus six.
            if (timePart.length() == parts[1].length() + 6 || timePart.length() == parts[2]
                    .length() + 6 || timePart.length() == parts[3].length() + 6) {
                // Normalise the offset format.
                return timePart.replaceAll(strings[15].toString(), strings[16].toString());
            }
        } else if (lastChar == 'Z') {
            // Time is followed by the 'Z' zone designator.

            // Length must match six plus the length of parts[0].
            if (timePart.length() == parts[0].length() + 6) {
                // Strip the trailing character and append the replacement suffix.
                String trimmed = String.valueOf(timePart.substring(0, timePart.length() - 1));
                // This local variable hides the static zoneSuffix field. It comes from
                // strings[14], not from the pattern used in parseCalendar.
                String zoneSuffix = strings[14].toString();
                String replaced = (zoneSuffix.length() != 0) ? trimmed.concat(zoneSuffix) : new String(trimmed);
                return replaced;
            }
        }

        // None of the accepted formats matched; return null to indicate failure.
        return null;
    }

    /**
     * Converts a list of {@link RecordItem} objects into a {@link JSONArray}.
     * <p>
     * If the supplied list is {@code null} or empty, the method returns {@code null}.
     * Otherwise, each {@code RecordItem} is transformed to its JSON representation
     * via the {@code toJson()} method.
     * </p>
     *
     * @param recordList the list of records to be serialized
     * @return a {@code JSONArray} containing the JSON representation of each record,
     *         or {@code null} if the input list is {@code null} or empty
     */
    public static JSONArray toJsonArray(List<RecordItem> recordList) {
        // If the list is null or empty, there is nothing to convert.
        if (recordList == null || recordList.isEmpty()) {
            // An empty list gives null, not an empty array, so callers must check for null. A null
            // element throws NullPointerException at toJson.
            return null;
        }

        // Create a new JSONArray to hold the converted records.
        JSONArray array = new JSONArray();

        // Iterate over each record, convert it to JSON, and add to the array.
        for (RecordItem record : recordList) {
            // retrieve JSON form

            JSONObject jsonObj = record.toJson();
            // add to output array
            array.put(jsonObj);
        }

        return array;
    }
    static {
        // Every static final field is assigned in this block. strings must be set before the
        // logger, parts and zoneSuffix, because each of them is built from it.
        String[] encoded = new String[18];

        encoded[0] = "ScKit-a9e0bacfc75d651a0e1ccaa6e96af9f8";
        encoded[1] = "ScKit-8b527f6d9fd53e2ca1a81351fcd07fb8";
        encoded[2] = "ScKit-fc010a63aa336ceb953b06b4a707b7eb";
        encoded[3] = "ScKit-a50e98726d2bdc8e302a84620a0baa0b";
        encoded[4] = "ScKit-1d2269622274368f25d33bde7357d092";
        encoded[5] = "ScKit-cf851b7e47da0b439cfafb0070d45535514861be684054b6e926097b13dbbefc";
        encoded[6] = "ScKit-3d9d5c732fd1f43b6c2f902b07a7a17e8738e6b3f457daf75bc65e4a53f7213b";
        encoded[7] = "ScKit-f57a04d89936ee3baf3ddf8a1bb85f38e4a80cb5fef75499499e246be9385246";
        encoded[8] = "ScKit-10d98381530a4fa83575470dcf219bf6";
        encoded[9] = "ScKit-028b25a27a8e3a0263992f31a8246f79";
        encoded[10] = "ScKit-56b517d325cff4ac16cd2baed58c10d58f2275b65b7a2a76ffc899543a1c769c";
        encoded[11] = "ScKit-eb46aee2c7c738fc93d07be4614cba1dc3dfcaf6e2b0d3864672ca00e26559f5";
        encoded[12] = "ScKit-e4125446c9b439df2ca3ec105cadd751c9d2a29136eec70f895dea43aff644c9";
        encoded[13] = "ScKit-ff9209639853753b156bc2a3376376178e051eb5c0fa8a447c4564683b70671e";
        encoded[14] = "ScKit-e21612554dcf6aac5084a5abed277109";
        encoded[15] = "ScKit-d7c75d71323e1cc432c97362417ffa9cb39a13894567d4b4f8b87a4eff8bcfd3";
        encoded[16] = "ScKit-96ae3ca7841e79fde3694806ee54c1c7";
        encoded[17] = "ScKit-eb46aee2c7c738fc93d07be4614cba1dd0732017f8dc12eeff0a62f23c1fdc1638d10f473587acf9f63a024137eb917a";

        String[] decoded = new String[18];
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[4] = StringDecoder.decode(encoded[4]);
        decoded[5] = StringDecoder.decode(encoded[5]);
        decoded[6] = StringDecoder.decode(encoded[6]);
        decoded[7] = StringDecoder.decode(encoded[7]);
        decoded[8] = StringDecoder.decode(encoded[8]);
        decoded[9] = StringDecoder.decode(encoded[9]);
        decoded[10] = StringDecoder.decode(encoded[10]);
        decoded[11] = StringDecoder.decode(encoded[11]);
        decoded[12] = StringDecoder.decode(encoded[12]);
        decoded[13] = StringDecoder.decode(encoded[13]);
        decoded[14] = StringDecoder.decode(encoded[14]);
        decoded[15] = StringDecoder.decode(encoded[15]);
        decoded[16] = StringDecoder.decode(encoded[16]);
        decoded[17] = StringDecoder.decode(encoded[17]);

        // Assign the array to the strings field
        strings = decoded;
        defaultInstance = new TaggedLogger(strings[0].toString());
        parts = new String[]{strings[1].toString(), strings[2].toString(), strings[3].toString(), strings[4].toString()};
        String zoneStr = strings[5].toString();
        String first = String.valueOf(parts[0]);
        // zoneStr followed by parts[0]
        String zoneVal = (first.length() != 0) ? zoneStr.concat(first) : new String(zoneStr);
        zoneSuffix = zoneVal;
    }

}
