/*
 * Decides whether one event record satisfies a filter described by an Entry. It may first check a
 * count or supplied value against the entry's range, then checks each named parameter filter
 * against the event's typed parameters. evaluate returns false when the filter cannot be applied
 * at all and true once it has been applied. It records the outcome in the inherited boolResult,
 * negatedResult, longMin and longMax fields. Log texts come from a table of fifteen strings
 * decoded once when the class loads.
 */
package app.analytics.internal;

import android.util.Log;

import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import ads.internal.Entry;
import ads.internal.EventParam;
import ads.internal.EventRecord;
import ads.internal.FlagInitializer;
import ads.internal.FlagsMessage;
import app.strings.StringDecoder;

public final class RuleEvaluator extends RuleEvaluator2 {
    /**
     * Fifteen log message texts, indexed by position and filled by the static initializer.
     */
    private static String[] strings;
    public final EventFactory owner;
    /**
     * Filter definition whose type, validity, flags, range and parameter filters drive the
     * decisions in evaluate.
     */
    public final Entry settings;

    public RuleEvaluator(EventFactory h, String str, int i, Entry lb) {
        super(str, i);
        this.owner = h;
        this.settings = lb;
    }

    @Override
    public final int getType() {
        return this.settings.getType();
    }

    @Override
    public final boolean isStrict() {
        return false;
    }

    @Override
    public final boolean isValid() {
        return this.settings.isValid();
    }

    /**
     * l and l2 are candidate values for longMax and longMin, and eventRecord is the event under
     * test. j is compared with the range unless flag C substitutes eventStats.count. z asks to
     * pass over entries with none of flags A, B or C. Returns false for a missing or over-256 type
     * or an undetermined outcome; otherwise returns true, whether or not the event matched.
     */
    public final boolean evaluate(Long l, Long l2, EventRecord eventRecord, long j, EventStats eventStats, boolean z) {
        Boolean bool = null;
        RuleEvaluator hVar = this;
        long j3 = j;
        FlagInitializer.init();
        // Read up front; later decides whether the supplied l or l2, rather than the event
        // timestamp, is stored.
        boolean isFlagEnabled = hVar.owner.appComponent.getFlagSource().isFlagEnabled(hVar.key, FlagRegistry.filterTimestampFlag);
        if (hVar.settings.isFlagC()) {
            // With flag C, the range check uses the stats count instead of j.
            j3 = eventStats.count;
        }
        // Priority 2 is Log.VERBOSE, so the entry dump is built only when verbose logging is on
        // for the logger's tag.
        if (Log.isLoggable(hVar.owner.appComponent.getLogger().getLogTag(), 2)) {
            hVar.owner.appComponent.getLogger().getVerboseLogger().logWithThreeArgs(Array.get(RuleEvaluator.strings, 0).toString(), hVar.mode, hVar.settings.hasType() ? Integer.valueOf(hVar.settings.getType()) : null, hVar.owner.appComponent.getFormatter().format(hVar.settings.getName()));
            hVar.owner.appComponent.getLogger().getVerboseLogger().logWithArg(Array.get(RuleEvaluator.strings, 1).toString(), hVar.owner.provider.getEventHelper().eventToString(hVar.settings));
        }
        // A missing type or one above 256, for example 257, is rejected with a warning and false
        // before any result field changes.
        if (!hVar.settings.hasType() || hVar.settings.getType() > 256) {
            hVar.owner.appComponent.getLogger().getWarnLogger().logWithTwoArgs(Array.get(RuleEvaluator.strings, 14).toString(), Logger2.wrapString(hVar.key), String.valueOf(hVar.settings.hasType() ? Integer.valueOf(hVar.settings.getType()) : null));
            return false;
        }
        boolean isFlagA = hVar.settings.isFlagA();
        boolean isFlagB = hVar.settings.isFlagB();
        boolean isFlagC = hVar.settings.isFlagC();
        boolean z2 = isFlagA || isFlagB || isFlagC;
        // When z is set, an entry with none of A, B or C counts as handled. The method returns
        // true without setting any result field.
        if (z && !z2) {
            hVar.owner.appComponent.getLogger().getVerboseLogger().logWithTwoArgs(Array.get(RuleEvaluator.strings, 2).toString(), hVar.mode, hVar.settings.hasType() ? Integer.valueOf(hVar.settings.getType()) : null);
            return true;
        }
        Entry lbVar = hVar.settings;
        String eventName = eventRecord.getEventName();
        // bool stays null when the filter cannot be evaluated
        done:
        {
            // Leaving this inner block by break mismatch sets bool to FALSE. Leaving by break done
            // skips that assignment, and only the success path sets TRUE before doing so.
            mismatch:
            {
                if (lbVar.isValid()) {
                    // A null range result means undetermined. False means j3 is out of range, for
                    // example a j3 of 5 against a range excluding 5, which gives a mismatch.
                    Boolean matchLong = RuleEvaluator2.evaluateLong(j3, lbVar.getRange());
                    if (matchLong == null) {
                        break done;
                    }
                    if (!matchLong.booleanValue()) {
                        break mismatch;
                    }
                }
                // Collects the parameter names the filter needs; an empty name makes the whole
                // filter undetermined.
                Set<String> hashSet = new HashSet<>();
                Iterator<FlagsMessage> it = lbVar.getParamList().iterator();
                while (it.hasNext()) {
                    FlagsMessage xbVar2 = it.next();
                    if (xbVar2.getParamName().isEmpty()) {
                        hVar.owner.appComponent.getLogger().getWarnLogger().logWithArg(Array.get(RuleEvaluator.strings, 3).toString(), hVar.owner.appComponent.getFormatter().format(eventName));
                        break done;
                    }
                    hashSet.add(xbVar2.getParamName());
                }
                // Keeps only event parameters named by some filter, typed as String, Long (from
                // the int value) or Double, tried in that order. A repeated parameter name
                // overwrites the earlier value. A needed parameter with none of the three values
                // makes the outcome undetermined.
                Map<String, Object> hashMap = new HashMap<>();
                Iterator<EventParam> it2 = eventRecord.getParams().iterator();
                while (it2.hasNext()) {
                    EventParam next = it2.next();
                    if (hashSet.contains(next.getName())) {
                        if (next.hasStringValue()) {
                            String name = next.getName();
                            hashMap.put(name, next.hasStringValue() ? next.getStringValue() : null);
                        } else if (next.hasIntValue()) {
                            String name2 = next.getName();
                            hashMap.put(name2, next.hasIntValue() ? Long.valueOf(next.getIntValue()) : null);
                        } else if (next.hasDoubleValue()) {
                            hashMap.put(next.getName(), Double.valueOf(next.getDoubleValue()));
                        } else {
                            hVar.owner.appComponent.getLogger().getWarnLogger().logWithTwoArgs(Array.get(RuleEvaluator.strings, 4).toString(), hVar.owner.appComponent.getFormatter().format(eventName), hVar.owner.appComponent.getFormatter().formatKey(next.getName()));
                            break done;
                        }
                    }
                }
                Iterator<FlagsMessage> it3 = lbVar.getParamList().iterator();
                while (it3.hasNext()) {
                    FlagsMessage xbVar = it3.next();
                    // Negation counts only when it is both present and set. A filter passes when
                    // its result differs from z3: unnegated, a true result passes; negated, a true
                    // result breaks to mismatch.
                    boolean z3 = xbVar.hasNegated() && xbVar.isNegated();
                    String D = xbVar.getParamName();
                    if (D.isEmpty()) {
                        hVar.owner.appComponent.getLogger().getWarnLogger().logWithArg(Array.get(RuleEvaluator.strings, 5).toString(), hVar.owner.appComponent.getFormatter().format(eventName));
                        break done;
                    }
                    Object obj4 = hashMap.get(D);
                    if (obj4 instanceof Long) {
                        // A Long value needs a number filter; without one the outcome is
                        // undetermined rather than a mismatch.
                        if (!xbVar.hasNumberFilter()) {
                            hVar.owner.appComponent.getLogger().getWarnLogger().logWithTwoArgs(Array.get(RuleEvaluator.strings, 6).toString(), hVar.owner.appComponent.getFormatter().format(eventName), hVar.owner.appComponent.getFormatter().formatKey(D));
                            break done;
                        }
                        Boolean matchLong2 = RuleEvaluator2.evaluateLong(((Long) obj4).longValue(), xbVar.getNumberFilter());
                        if (matchLong2 == null) {
                            break done;
                        } else if (matchLong2.booleanValue() == z3) {
                            break mismatch;
                        }
                    } else if (obj4 instanceof Double) {
                        if (!xbVar.hasNumberFilter()) {
                            hVar.owner.appComponent.getLogger().getWarnLogger().logWithTwoArgs(Array.get(RuleEvaluator.strings, 7).toString(), hVar.owner.appComponent.getFormatter().format(eventName), hVar.owner.appComponent.getFormatter().formatKey(D));
                            break done;
                        }
                        Boolean matchDouble = RuleEvaluator2.evaluateDouble(((Double) obj4).doubleValue(), xbVar.getNumberFilter());
                        if (matchDouble == null) {
                            break done;
                        } else if (matchDouble.booleanValue() == z3) {
                            break mismatch;
                        }
                    } else if (obj4 instanceof String) {
                        Boolean matchString;
                        // Strings use a string filter when there is one. Otherwise a number filter
                        // applies only if ProtoUtils.isValidName accepts the text; if it does not,
                        // the outcome is undetermined.
                        if (xbVar.hasStringFilter()) {
                            matchString = RuleEvaluator2.evaluateStringFilter((String) obj4, xbVar.getStringFilter(), hVar.owner.appComponent.getLogger());
                        } else if (!xbVar.hasNumberFilter()) {
                            hVar.owner.appComponent.getLogger().getWarnLogger().logWithTwoArgs(Array.get(RuleEvaluator.strings, 9).toString(), hVar.owner.appComponent.getFormatter().format(eventName), hVar.owner.appComponent.getFormatter().formatKey(D));
                            break done;
                        } else {
                            String obj5 = (String) obj4;
                            if (!ProtoUtils.isValidName(obj5)) {
                                hVar.owner.appComponent.getLogger().getWarnLogger().logWithTwoArgs(Array.get(RuleEvaluator.strings, 8).toString(), hVar.owner.appComponent.getFormatter().format(eventName), hVar.owner.appComponent.getFormatter().formatKey(D));
                                break done;
                            }
                            matchString = RuleEvaluator2.evaluateNumericString(obj5, xbVar.getNumberFilter());
                        }
                        if (matchString == null) {
                            break done;
                        } else if (matchString.booleanValue() == z3) {
                            break mismatch;
                        }
                    } else if (obj4 == null) {
                        hVar.owner.appComponent.getLogger().getVerboseLogger().logWithTwoArgs(Array.get(RuleEvaluator.strings, 10).toString(), hVar.owner.appComponent.getFormatter().format(eventName), hVar.owner.appComponent.getFormatter().formatKey(D));
                        break mismatch;
                    } else {
                        hVar.owner.appComponent.getLogger().getWarnLogger().logWithTwoArgs(Array.get(RuleEvaluator.strings, 11).toString(), hVar.owner.appComponent.getFormatter().format(eventName), hVar.owner.appComponent.getFormatter().formatKey(D));
                        break done;
                    }
                }
                // Reached only when the range check and every parameter filter passed, or when
                // there were no parameter filters.
                bool = Boolean.TRUE;
                break done;
            }
            bool = Boolean.FALSE;
        }
        // Logs the outcome, substituting table entry 12 when it is undetermined.
        hVar.owner.appComponent.getLogger().getVerboseLogger().logWithArg(Array.get(RuleEvaluator.strings, 13).toString(), bool == null ? Array.get(RuleEvaluator.strings, 12).toString() : bool);
        if (bool == null) {
            return false;
        }
        // Any determined outcome sets boolResult; a mismatch then returns true with no further
        // fields set.
        hVar.boolResult = Boolean.TRUE;
        if (!bool.booleanValue()) {
            return true;
        }
        // A match also sets negatedResult. For flagged entries on timestamped events it records a
        // bound: flag B sets longMax, otherwise longMin. The caller's l or l2 is used only when
        // the timestamp flag is on and settings is valid; otherwise the event timestamp is used.
        hVar.negatedResult = Boolean.TRUE;
        if (z2 && eventRecord.hasTimestamp()) {
            Long time = eventRecord.getTimestamp();
            if (hVar.settings.isFlagB()) {
                hVar.longMax = isFlagEnabled && hVar.settings.isValid() ? l : time;
            } else {
                hVar.longMin = isFlagEnabled && hVar.settings.isValid() ? l2 : time;
            }
        }
        return true;
    }

    static {
        // Each entry goes through StringDecoder.decode once; the array order defines the indices
        // used by the log calls in evaluate.
        final String[] TF = {"ScKit-287fdf7360b47d1da8b8e3104cc7f030b7b9a0329e2c78a5b3a0602b30b6cbaf490838c90d6a02be907d713d54c8b3dc", "ScKit-501418221e8c007c6f0df3499eda2f06f4d75cb4ec62945b5b72ef42f357ad9e", "ScKit-f120ab7892b04d3954f34802c2a56b3cba120bfd0f261f416b2df0af0d979223375a8ce5e662e2163be35324afd3ee9ce81f7bdcf415916c1dfbb7cf5654b315a34ddb39d9e5bfcd9569e5dec063693bab9d6e331bcc0cb0609430276d6496dea3254fcee9a25bb186378a399023caef", "ScKit-267f53f0499b5aaacf65c099b59c06042c746af7ea1a82640e793dbd1fdeafcedcae9ae8108ca4b25c58eb1ccff68950", "ScKit-02605df159f7a5851a30279af5e363ee40f025bad8274f37454d2a8a7efe40b32fe380c6159573cfc777a94165cc471f", "ScKit-9f195e23ba92a3e915bac560ae1865d2850fb50000f3dcb585b885b1865c9ccc9e576d89ca477ac3f7750cca90e54bf3", "ScKit-c8fbbc1170e7276344b114d66f55a01f04e99fc8da205c647ffe33b95ada4da852eac99756310e1fea39c8a1edded8bd", "ScKit-c8fbbc1170e7276344b114d66f55a01f3e3248b854a196df65bb93943e69a6de4f3bf454d9d51975cfb79ef66b906d9f", "ScKit-0089bd016e8bf09b23aae3098843bb221e4a7fbd2910206bb12533902c4a21d5bdbbe7baca79232f1a3ff0084fe438942a31068f06eba75b2ef69eb41e7d22d4", "ScKit-0b69779555f0f9425b7fbf91c94bea248f9c708522532911ec35e038d81e15123460d581c94489794a5bfc135f0c430e", "ScKit-e4aca271ef84b392bbef5980dba2ffefe2e0788fad5a08ca431112555ddcb477d27c8657f2e96ad1a3cefb0d4987a453", "ScKit-5a7e58d5266b8cd68224eae68cbbbf956d9d3eb9e297157f14383e3770be5c867cf41b734b71cc317c3a369c286f74df", "ScKit-c6fb695450f457d237233d2a4945d4f4", "ScKit-f431bb1f6b18fe919c89400680ea818af66d125da91d396ff34a3ab14dc26314", "ScKit-2e488fd09b578a642fd047d896ac4b44ee6fd34559e6f260fb8d52d99c8ead1838dc85fd756a6aebabc21917ab2a3c85"};
        int i0 = 0;
        strings = new String[15];
        while (i0 < 15) {
            RuleEvaluator.strings[i0] = StringDecoder.decode(TF[i0]);
            i0++;
        }
    }
}
