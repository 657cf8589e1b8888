/*
 * Decides whether a string or a number meets one filter rule, returning true, false, or null when
 * the rule is incomplete, malformed or cannot be applied. String rules pass through
 * evaluateStringFilter, which checks the StringListMessage and prepares case before matchString
 * compares. Long, double and numeric-string values become BigDecimal and are compared in
 * evaluateNumber against bounds parsed from a ClientAppInfo. applyNegation flips a non-null
 * result, and subclasses report a rule's type, strictness and validity.
 */
package app.analytics.internal;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import ads.internal.ClientAppInfo;
import ads.internal.ClientLevel;
import ads.internal.StringListMessage;
import ads.internal.StringMatchType;
import app.service.connection.Preconditions;
import app.strings.StringDecoder;

public abstract class RuleEvaluator2 {
    /**
     * Holds the one warning message logged together with the pattern text when a regular
     * expression fails to compile.
     */
    private static String[] ruleKeys = new String[]{StringDecoder.decode(new String[]{"ScKit-aad3b557f1d6123a474bc916cdb65fefa2f58bca70af9ffc2aec4816f1745de139ac64e3a8c8cd1f17b17c9f1fea6abae22aba3cbe0df8776c9fa8804f3f27207cf41b734b71cc317c3a369c286f74df"}[0])};
    public Boolean boolResult;
    public Boolean negatedResult;
    public final String key;
    public Long longMax;
    public Long longMin;
    public final int mode;

    public abstract int getType();
    public abstract boolean isStrict();
    public abstract boolean isValid();

    public RuleEvaluator2(String key, int mode) {
        this.key = key;
        this.mode = mode;
    }

    /**
     * Returns null rather than false when the rule lacks what its match type needs: an empty list
     * for IN_LIST, or a null exact string otherwise. The caller must already have upper-cased
     * exactString and the list entries for case-insensitive matching, since only the target is
     * upper-cased here.
     */
    public static Boolean matchString(String targetString, StringMatchType matchType, boolean caseSensitive, String exactString, List<String> inListStrings, String regex, Logger2 logger) {
        if (matchType == StringMatchType.IN_LIST) {
            if (inListStrings == null || inListStrings.size() == 0) {
                return null;
            }
        } else if (exactString == null) {
            return null;
        }
        // Regular expressions keep the original case and rely on pattern flags instead, so
        // upper-casing would alter what the pattern sees.
        if (!caseSensitive && matchType != StringMatchType.REGEXP) {
            targetString = targetString.toUpperCase(Locale.ENGLISH);
        }
        // Cases are chosen by the enum's ordinal, so reordering StringMatchType constants changes
        // which comparison each type gets.
        switch (matchType.ordinal()) {
            case 1:
                // For case-insensitive matching the flags are 66, equal to
                // Pattern.CASE_INSENSITIVE (2) plus Pattern.UNICODE_CASE (64); case-sensitive
                // matching uses 0.
                int patternFlags = true != caseSensitive ? 66 : 0;
                try {
                    return Boolean.valueOf(Pattern.compile(regex, patternFlags).matcher(targetString).matches());
                } catch (PatternSyntaxException e) {
                    if (logger != null) {
                        logger.getWarnLogger().logWithArg(Array.get(ruleKeys, 0).toString(), regex);
                    }
                    return null;
                }
            case 2:
                return Boolean.valueOf(targetString.startsWith(exactString));
            case 3:
                return Boolean.valueOf(targetString.endsWith(exactString));
            case 4:
                return Boolean.valueOf(targetString.contains(exactString));
            case 5:
                return Boolean.valueOf(targetString.equals(exactString));
            case 6:
                return Boolean.valueOf(inListStrings.contains(targetString));
            default:
                return null;
        }
    }

    /**
     * Acts as an exclusive-or that keeps null: true with negate false gives true, true with negate
     * true gives false, false with negate true gives true.
     */
    public static Boolean applyNegation(Boolean bool, boolean negate) {
        if (bool == null) {
            return null;
        }
        return bool.booleanValue() ? Boolean.valueOf(!negate) : Boolean.valueOf(negate);
    }

    /**
     * Returns null for a null value, a rule without a match type or with UNKNOWN, an IN_LIST rule
     * with no items, or any other rule with no expected text.
     */
    public static Boolean evaluateStringFilter(String value, StringListMessage rule, Logger2 logger) {
        Preconditions.checkNotNull(rule);
        if (value == null) {
            return null;
        }
        if (!rule.hasField1() || rule.getStatus() == StringMatchType.UNKNOWN) {
            return null;
        }
        StringMatchType matchType = rule.getStatus();
        if (matchType == StringMatchType.IN_LIST) {
            if (rule.getItemCount() == 0) {
                return null;
            }
        } else if (!rule.hasField2()) {
            return null;
        }
        matchType = rule.getStatus();
        boolean caseSensitive = rule.isEnabled();
        // The expected text is upper-cased only for case-insensitive exact-text types; a regex
        // must keep its case and IN_LIST compares against the item list instead.
        String name = (caseSensitive || matchType == StringMatchType.REGEXP || matchType == StringMatchType.IN_LIST) ? rule.getName() : rule.getName().toUpperCase(Locale.ENGLISH);
        List<String> inListItems = null;
        // Case-insensitive lists are copied into upper-cased, unmodifiable lists, so the rule's
        // own list is never altered; for example "abc" and "Def" become "ABC" and "DEF".
        if (rule.getItemCount() != 0) {
            inListItems = rule.getItemList();
            if (!caseSensitive) {
                List<String> uppercasedItems = new ArrayList(inListItems.size());
                for (String item : inListItems) {
                    uppercasedItems.add(item.toUpperCase(Locale.ENGLISH));
                }
                inListItems = Collections.unmodifiableList(uppercasedItems);
            }
        }
        // For REGEXP the rule's text serves as both the pattern and the expected string, which
        // also satisfies matchString's non-null check.
        return matchString(value, matchType, caseSensitive, name, inListItems, matchType == StringMatchType.REGEXP ? name : null, logger);
    }

    /**
     * A long compares exactly, so the equality margin is zero.
     */
    public static Boolean evaluateLong(long longValue, ClientAppInfo clientAppInfo) {
        try {
            return evaluateNumber(new BigDecimal(longValue), clientAppInfo, 0.0d);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The margin is one ulp of the input, so equality tolerates rounding in the double. new
     * BigDecimal(double) throws NumberFormatException for NaN or infinity, which yields null.
     */
    public static Boolean evaluateDouble(double doubleValue, ClientAppInfo clientAppInfo) {
        try {
            return evaluateNumber(new BigDecimal(doubleValue), clientAppInfo, Math.ulp(doubleValue));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Only strings that ProtoUtils.isNumeric accepts are parsed; a parse failure still yields null
     * rather than an exception.
     */
    public static Boolean evaluateNumericString(String value, ClientAppInfo clientAppInfo) {
        if (!ProtoUtils.isNumeric(value)) {
            return null;
        }
        try {
            return evaluateNumber(new BigDecimal(value), clientAppInfo, 0.0d);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * BETWEEN needs numeric app version and platform strings, used as lower and upper bounds;
     * every other level needs a numeric app id as a single threshold. Any missing or non-numeric
     * bound returns null.
     */
    public static Boolean evaluateNumber(BigDecimal bigDecimal, ClientAppInfo clientAppInfo, double v) {
        BigDecimal result1;
        BigDecimal result2;
        BigDecimal threshold;
        Preconditions.checkNotNull(clientAppInfo);
        if (!clientAppInfo.hasLevel() || clientAppInfo.getLevel() == ClientLevel.UNKNOWN) {
            return null;
        }
        ClientLevel clientLevel = clientAppInfo.getLevel();
        if (clientLevel == ClientLevel.BETWEEN) {
            if (!clientAppInfo.hasAppVersion() || !clientAppInfo.hasPlatform()) {
                return null;
            }
        } else if (!clientAppInfo.hasAppId()) {
            return null;
        }
        clientLevel = clientAppInfo.getLevel();
        if (clientAppInfo.getLevel() == ClientLevel.BETWEEN) {
            if (!ProtoUtils.isNumeric(clientAppInfo.getAppVersion()) || !ProtoUtils.isNumeric(clientAppInfo.getPlatform())) {
                return null;
            }
            try {
                result2 = new BigDecimal(clientAppInfo.getAppVersion());
                result1 = new BigDecimal(clientAppInfo.getPlatform());
                threshold = null;
            } catch (NumberFormatException e) {
                return null;
            }
        } else if (!ProtoUtils.isNumeric(clientAppInfo.getAppId())) {
            return null;
        } else {
            try {
                threshold = new BigDecimal(clientAppInfo.getAppId());
                result2 = null;
                result1 = null;
            } catch (NumberFormatException e) {
                return null;
            }
        }
        if (clientLevel == ClientLevel.BETWEEN ? result2 != null : threshold != null) {
            // Like matchString, cases follow the ClientLevel ordinal order; cases 1 and 2 test
            // strictly below and strictly above the threshold.
            switch (clientLevel.ordinal()) {
                case 1:
                    if (bigDecimal.compareTo(threshold) == -1) {
                        return Boolean.valueOf(true);
                    }
                    return Boolean.valueOf(false);
                case 2:
                    if (bigDecimal.compareTo(threshold) == 1) {
                        return Boolean.valueOf(true);
                    }
                    return Boolean.valueOf(false);
                case 3:
                    // A non-zero margin accepts values within twice that margin of the threshold
                    if (v != 0.0d) {
                        // Both ends are exclusive: with threshold 10 and margin 0.5 the value must
                        // lie strictly between 9 and 11, so 9 and 11 themselves give false.
                        if (bigDecimal.compareTo(threshold.subtract(new BigDecimal(v).multiply(new BigDecimal(2)))) == 1
                                && bigDecimal.compareTo(threshold.add(new BigDecimal(v).multiply(new BigDecimal(2)))) == -1) {
                            return Boolean.valueOf(true);
                        }
                        return Boolean.valueOf(false);
                    }
                    // Zero margin uses compareTo, so 2.0 and 2.00 count as equal even though
                    // BigDecimal.equals would reject them.
                    if (bigDecimal.compareTo(threshold) != 0) {
                        return Boolean.valueOf(false);
                    }
                    return Boolean.valueOf(true);
                case 4:
                    // Both bounds are inclusive: with bounds 1 and 5, values 1 and 5 pass while
                    // 0.9 and 5.1 fail.
                    if (bigDecimal.compareTo(result2) == -1 || bigDecimal.compareTo(result1) == 1) {
                        return Boolean.valueOf(false);
                    }
                    return Boolean.valueOf(true);
                default:
                    break;
            }
        }
        return null;
    }
}
