/*
 * Holds static rules that decide whether an analytics event, its parameter Bundle and its source
 * may pass, plus two helpers that write entries into a caller's Bundle. Every string constant
 * comes from _S, which indexes decodedStrings, and decodedStrings is filled from _e when the class
 * loads, so the static field order is what makes the lists below readable. Event checks compare a
 * name against fixed lists, and parameter checks reject a Bundle holding any excluded key.
 * setFlagParam writes _S(25), which is also an excluded parameter key, so a Bundle it changes then
 * fails shouldLogEvent and addMappedParam.
 */
package ixtefen.events.filter;

import android.os.Bundle;

import app.analytics.internal.LookupStrings;
import app.security.util.ArrayUtils;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.strings.StringDecoder;

public final class EventFilter {

    // Must come before every field below that reads it through _S.
    private static String[] _e = new String[] {
            /* 0  */ "ScKit-b9a72409172a46ebcc6e8c26fd54f2bc",
            /* 1  */ "ScKit-0534398979026c276c599a0941dac7e8",
            /* 2  */ "ScKit-16b91eb8a06f244b3c8d3126f3416141",
            /* 3  */ "ScKit-025d4d16213fd28ed46819f588d198f8",
            /* 4  */ "ScKit-15aa18066fb5dc2bcafd0f9a79b8fdf8",
            /* 5  */ "ScKit-9276e7482298146d7939bcb551efddcc",
            /* 6  */ "ScKit-2e71278c5eb1f169b94e71354c84a801",
            /* 7  */ "ScKit-eab33de0600ddd9d18512cff149de44c7cf41b734b71cc317c3a369c286f74df",
            /* 8  */ "ScKit-945ae58588c46f5693dfc352249185e3",
            /* 9  */ "ScKit-f3d21378d970e80d7e6747a0db22710e",
            /* 10 */ "ScKit-ec14a0b1cee3dd8209d81e5a721c9d81",
            /* 11 */ "ScKit-a242435266054c654ee32ae7fe36b3f2",
            /* 12 */ "ScKit-374806653b70e96cc2461ad59c98db0b",
            /* 13 */ "ScKit-8696f1bc114384b6fabdc9d6bc039221",
            /* 14 */ "ScKit-fc4df8196dcaf0a7554b0b1b83ad1ff8",
            /* 15 */ "ScKit-b67590b24ef85befabf548e215651c00",
            /* 16 */ "ScKit-bb2ecec09d19d929937e707dde367f49",
            /* 17 */ "ScKit-c38502de5e432479fc21c71225a7cbba",
            /* 18 */ "ScKit-6056e3ea08ff10bb0754f89be629118f",
            /* 19 */ "ScKit-d16b5aa5869fc763870d8cfd5f8b0ba9",
            /* 20 */ "ScKit-aeed8d733135bbdc205aa36d521c0725",
            /* 21 */ "ScKit-1a83fd28b30d9b4a1f3b14cb5b570ea6",
            /* 22 */ "ScKit-cff46eea224d1710596c587fb13864bc",
            /* 23 */ "ScKit-f41369b14ccccb72896cc401535d9aa2",
            /* 24 */ "ScKit-995ea244dc03c45619a5f53d047ca3e1",
            /* 25 */ "ScKit-c5bfcacaad83b9afe961fb6922e492e8",
            /* 26 */ "ScKit-bff75f5fca2acc9eb850283c7c1249c9",
            /* 27 */ "ScKit-9de305f25455bcb806995d41cd19b85e",
            /* 28 */ "ScKit-1331b0bf420117b87d3ff0a030795b6f",
            /* 29 */ "ScKit-a83b2e9fb063371808d7dc0fa380e729",
            /* 30 */ "ScKit-f96d73a97e14d5531c3a8e88895696ed",
            /* 31 */ "ScKit-21a6f3c187a1d52e26cc91221294e114",
            /* 32 */ "ScKit-728166d64c6a7c06e857b379b2a28984",
            /* 33 */ "ScKit-892bb6ad6b6827e20dfcd6d75e55ffc0",
            /* 34 */ "ScKit-f43f599473281abc82546d89bd3d8c10",
            /* 35 */ "ScKit-1cac518858aa83a27bbd7306e957accc",
            /* 36 */ "ScKit-4539247073d07d3bc656e171f31646da",
            /* 37 */ "ScKit-4e0c725072d4aec6a7544218541d739e",
            /* 38 */ "ScKit-ae643a4e6fed23f8e4d0ddd4302026677cf41b734b71cc317c3a369c286f74df",
            /* 39 */ "ScKit-596736aec8a85a46052ff17c72cd5249",
            /* 40 */ "ScKit-afc09b10383e0488470d3b6b17f0b36e",
            /* 41 */ "ScKit-e4e04b8661d2bd223de4ed3fb373d109",
            /* 42 */ "ScKit-783cbd6e5192cc5444ce25d6fbbd3e96"
    };

    /**
     * Filled once at class load with one entry per _e entry, at the same index, so _S(i) returns
     * the value for _e[i]; valid indexes are 0 to 42, and every _S call in this class stays in
     * that range.
     */
    private static String[] decodedStrings = new String[] {
            /* 0  */StringDecoder.decode(_e[0]),
            /* 1  */StringDecoder.decode(_e[1]),
            /* 2  */StringDecoder.decode(_e[2]),
            /* 3  */StringDecoder.decode(_e[3]),
            /* 4  */StringDecoder.decode(_e[4]),
            /* 5  */StringDecoder.decode(_e[5]),
            /* 6  */StringDecoder.decode(_e[6]),
            /* 7  */StringDecoder.decode(_e[7]),
            /* 8  */StringDecoder.decode(_e[8]),
            /* 9  */StringDecoder.decode(_e[9]),
            /* 10 */StringDecoder.decode(_e[10]),
            /* 11 */StringDecoder.decode(_e[11]),
            /* 12 */StringDecoder.decode(_e[12]),
            /* 13 */StringDecoder.decode(_e[13]),
            /* 14 */StringDecoder.decode(_e[14]),
            /* 15 */StringDecoder.decode(_e[15]),
            /* 16 */StringDecoder.decode(_e[16]),
            /* 17 */StringDecoder.decode(_e[17]),
            /* 18 */StringDecoder.decode(_e[18]),
            /* 19 */StringDecoder.decode(_e[19]),
            /* 20 */StringDecoder.decode(_e[20]),
            /* 21 */StringDecoder.decode(_e[21]),
            /* 22 */StringDecoder.decode(_e[22]),
            /* 23 */StringDecoder.decode(_e[23]),
            /* 24 */StringDecoder.decode(_e[24]),
            /* 25 */StringDecoder.decode(_e[25]),
            /* 26 */StringDecoder.decode(_e[26]),
            /* 27 */StringDecoder.decode(_e[27]),
            /* 28 */StringDecoder.decode(_e[28]),
            /* 29 */StringDecoder.decode(_e[29]),
            /* 30 */StringDecoder.decode(_e[30]),
            /* 31 */StringDecoder.decode(_e[31]),
            /* 32 */StringDecoder.decode(_e[32]),
            /* 33 */StringDecoder.decode(_e[33]),
            /* 34 */StringDecoder.decode(_e[34]),
            /* 35 */StringDecoder.decode(_e[35]),
            /* 36 */StringDecoder.decode(_e[36]),
            /* 37 */StringDecoder.decode(_e[37]),
            /* 38 */StringDecoder.decode(_e[38]),
            /* 39 */StringDecoder.decode(_e[39]),
            /* 40 */StringDecoder.decode(_e[40]),
            /* 41 */StringDecoder.decode(_e[41]),
            /* 42 */StringDecoder.decode(_e[42])
    };

    /**
     * A mutable HashSet of entries 0 to 14, so equal values collapse into one and lookups do not
     * depend on list order.
     */
    public static final Set<String> sensitiveEvents = new HashSet<String> (
            Arrays.asList(
                    _S(0),
                    _S(1),
                    _S(2),
                    _S(3),
                    _S(4),
                    _S(5),
                    _S(6),
                    _S(7),
                    _S(8),
                    _S(9),
                    _S(10),
                    _S(11),
                    _S(12),
                    _S(13),
                    _S(14)
            )
    );

    /**
     * Arrays.asList gives a fixed-size list, so add or remove throws
     * UnsupportedOperationException, and contains is a linear scan of the seven entries.
     */
    public static final List<String> blockedEvents = Arrays.asList(
            _S(15),
            _S(16),
            _S(17),
            _S(18),
            _S(19),
            _S(20),
            _S(21)
    );

    public static final List<String> restrictedEvents = Arrays.asList(
            _S(22),
            _S(23),
            _S(24)
    );

    public static final List<String> excludedParams = Arrays.asList(
            _S(25),
            _S(26)
    );

    /**
     * Joins LookupStrings.keys and LookupStrings.values through ArrayUtils.concat, so origins are
     * matched against both arrays.
     */
    public static final List<String> excludedSources = Arrays.asList(
            ArrayUtils.concat(LookupStrings.keys, LookupStrings.values)
    );

    /**
     * Each entry is used as a regular expression with String.matches, so it must match the whole
     * origin, not just part of it.
     */
    public static final List<String> excludedSourcePatterns = Arrays.asList(
            _S(27),
            _S(28)
    );

    /**
     * True unless the name is in restrictedEvents; a null name gives true because contains
     * compares without dereferencing it.
     */
    public static boolean isAllowedEvent(String eventName) {
        return !restrictedEvents.contains(eventName);
    }

    /**
     * The blocked-name check runs first, so a blocked event is rejected even with a null Bundle.
     */
    public static boolean shouldLogEvent(String eventName, Bundle params) {
        if (blockedEvents.contains(eventName)) {
            return false;
        }
        // A null Bundle skips the key check, so an unblocked event with no parameters is logged.
        if (params != null) {
            for (String param : excludedParams) {
                if (params.containsKey(param)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Origins _S(29), _S(31) and _S(32) are decided by appId alone and never reach the exclusion
     * lists below. For example, origin _S(32) with appId _S(33) gives true even if that origin
     * also appears in excludedSources. appId must be non-null in those branches.
     */
    public static boolean isAllowedSource(String appId, String origin) {
        if (_S(29).equals(origin)|| _S(31).equals(origin)) {
            return appId.equals(_S(30)) || appId.equals(_S(34));
        } else if (_S(32).equals(origin)) {
            return appId.equals(_S(30)) || appId.equals(_S(33));
        }
        // Other origins are rejected when listed exactly or when any pattern matches; a null
        // origin passes contains but throws at matches.
        if (excludedSources.contains(origin)) {
            return false;
        }
        for (String pattern : excludedSourcePatterns) {
            if (origin.matches(pattern)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true and leaves the Bundle unchanged for any origin other than _S(35). recorded is
     * never reassigned, so true is the only result that is not an early return.
     */
    public static boolean addMappedParam(String appId, String origin, Bundle params) {
        boolean recorded = true;
        if (_S(35).equals(origin)) {
            // Passes appId, not an event name, to isAllowedEvent, so an appId equal to a
            // restricted entry is rejected here.
            if (!isAllowedEvent(appId)) {
                return false;
            }
            // Unlike shouldLogEvent, a null Bundle is rejected here because a value must be
            // written into it.
            if (params == null) {
                return false;
            }
            for (String param : EventFilter.excludedParams) {
                if (params.containsKey(param)) {
                    return false;
                }
            }
            final String key = _S(37);
            final String value;
            // Each accepted appId maps to one value stored under _S(37), for example _S(30) maps
            // to _S(40); any other appId returns false before the Bundle is touched.
            if (appId.equals(_S(30))) {
                value = _S(40);
            } else if (appId.equals(_S(36))) {
                value = _S(39);
            } else if (appId.equals(_S(33))) {
                value = _S(38);
            } else {
                return false;
            }
            // putString replaces any value already stored under the key in the caller's Bundle.
            params.putString(key, value);
        }
        return recorded;
    }

    /**
     * Writes only when both appId and origin match; in that case params must be non-null. Key
     * _S(25) is the first excludedParams entry, so the changed Bundle is later rejected by
     * shouldLogEvent and addMappedParam.
     */
    public static void setFlagParam(String appId, String origin, Bundle params){
        if(_S(41).equals(appId) && _S(42).equals(origin)){
            params.putLong(_S(25), 1);
        }
    }

    /**
     * Array.get throws ArrayIndexOutOfBoundsException for an index outside 0 to 42, and toString
     * returns the stored String itself.
     */
    private static String _S(int i) {
        return Array.get(decodedStrings, i).toString();
    }
}
