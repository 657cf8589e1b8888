/*
 * Decides whether a cache entry matches a flag's filter, and on a match records the outcome and a
 * timestamp in fields inherited from RuleEvaluator2. resolveFlag reads the option bits of the
 * AnalyticsConfig in setting. It picks one comparison by the kind of value the CacheConfig entry
 * carries: a limit, a weight or a path. It then passes the comparison and the filter's enabled bit
 * through applyNegation. Settings, logging and name formatting all come through the appComponent
 * of the EventFactory in config.
 */
package app.analytics.internal;

import ads.internal.AnalyticsConfig;
import ads.internal.CacheConfig;
import ads.internal.FlagsMessage;
import ads.internal.FlagBootstrap;

import app.strings.StringDecoder;

public final class FlagType
    extends RuleEvaluator2
{

    public final EventFactory config;
    public final AnalyticsConfig setting;
    
    private static String[] strings;

    public FlagType(EventFactory token, String name, int type, AnalyticsConfig flagCfg)
    {
        super(name, type);
        config = token;
        setting = flagCfg;
    }

    @Override
    public final int getType()
    {
        // The type reported is the setting's count, not the type given to the constructor.
        return setting.getCount();
    }

    @Override
    public final boolean isStrict()
    {
        return true;
    }

    @Override
    public final boolean isValid()
    {
        return false;
    }

    /**
     * Returns false only when no comparison could be made, leaving result null; every other path,
     * including the strict early exit, returns true. minTime and maxTime may be null.
     */
    public final boolean resolveFlag(Long minTime, Long maxTime, CacheConfig cacheEntry, boolean useStrict)
    {
        FlagBootstrap.init();
        boolean useMaxTime = config.appComponent.getSettings().isEnabled(super.key, FlagRegistry.preferMaxTime);
        boolean enabled = setting.isEnabled();
        boolean optedIn = setting.isOptedIn();
        boolean debug = setting.isDebug();
        boolean anyOptionSet;
        if (!enabled && !optedIn && !debug)
        {
            anyOptionSet = false;
        } else
        {
            anyOptionSet = true;
        }
        Boolean result = null;
        // In strict mode with no option bit set, nothing is compared: the mode and the count (null
        // when absent) are logged, and no inherited result field is touched.
        if (useStrict && !anyOptionSet)
        {
            LevelLogger channel = config.appComponent.getLogger().getVerboseLogger();
            Integer mode = super.mode;
            Object count;
            if (setting.hasCount())
            {
                count = Integer.valueOf(setting.getCount());
            } else
            {
                count = null;
            }
            channel.logWithTwoArgs(strings[0].toString(), mode, count);
            return true;
        }
        FlagsMessage filter = setting.getConfig();
        boolean filterEnabled = filter.isEnabled();
        // The comparison is chosen in the order limit, weight, path. A missing piece, such as
        // absent metadata, only logs a warning and leaves result null.
        if (cacheEntry.hasLimit())
        {
            if (!filter.hasMetadata())
            {
                LevelLogger channel = config.appComponent.getLogger().getWarnLogger();
                String name = config.appComponent.getFormatter().formatName(cacheEntry.getName());
                channel.logWithArg(strings[1].toString(), name);
            } else
            {
                Boolean matched = RuleEvaluator2.evaluateLong(cacheEntry.getLimit(), filter.getMetadata());
                result = RuleEvaluator2.applyNegation(matched, filterEnabled);
            }
        } else
        if (cacheEntry.hasWeight())
        {
            if (!filter.hasMetadata())
            {
                LevelLogger channel = config.appComponent.getLogger().getWarnLogger();
                String name = config.appComponent.getFormatter().formatName(cacheEntry.getName());
                channel.logWithArg(strings[2].toString(), name);
            } else
            {
                Boolean matched = RuleEvaluator2.evaluateDouble(cacheEntry.getWeight(), filter.getMetadata());
                result = RuleEvaluator2.applyNegation(matched, filterEnabled);
            }
        } else
        if (!cacheEntry.hasPath())
        {
            LevelLogger channel = config.appComponent.getLogger().getWarnLogger();
            String name = config.appComponent.getFormatter().formatName(cacheEntry.getName());
            channel.logWithArg(strings[5].toString(), name);
        } else
        if (!filter.hasConfig())
        {
            if (!filter.hasMetadata())
            {
                LevelLogger channel = config.appComponent.getLogger().getWarnLogger();
                String name = config.appComponent.getFormatter().formatName(cacheEntry.getName());
                channel.logWithArg(strings[3].toString(), name);
            } else
            if (!ProtoUtils.isNumeric(cacheEntry.getPath()))
            {
                LevelLogger channel = config.appComponent.getLogger().getWarnLogger();
                String name = config.appComponent.getFormatter().formatName(cacheEntry.getName());
                String path = cacheEntry.getPath();
                channel.logWithTwoArgs(strings[4].toString(), name, path);
            } else
            {
                Boolean matched = RuleEvaluator2.evaluateNumericString(cacheEntry.getPath(), filter.getMetadata());
                result = RuleEvaluator2.applyNegation(matched, filterEnabled);
            }
        } else
        {
            Boolean matched = RuleEvaluator2.evaluateStringFilter(cacheEntry.getPath(), filter.getConfig(), config.appComponent.getLogger());
            result = RuleEvaluator2.applyNegation(matched, filterEnabled);
        }
        LevelLogger channel = config.appComponent.getLogger().getVerboseLogger();
        Object shown;
        // A fixed placeholder message is logged instead of null when no comparison was made.
        if (result == null)
        {
            shown = strings[6].toString();
        } else
        {
            shown = result;
        }
        channel.logWithArg(strings[7].toString(), shown);
        if (result == null)
        {
            return false;
        }
        // boolResult is set as soon as a comparison exists, even when the debug exit below is
        // taken.
        boolResult = Boolean.TRUE;
        // A failed match under the debug option stops here, so negatedResult and the timestamps
        // keep their earlier values.
        if (debug && !result)
        {
            return true;
        }
        if (!useStrict || setting.isEnabled())
        {
            negatedResult = result;
        }
        // Example: lastUpdated 100, minTime 50, maxTime 200, useMaxTime on, enabled and not opted
        // in gives 50, then 200, stored in longMin. When opted in, the maxTime step is skipped and
        // 50 goes to longMax.
        if (result && anyOptionSet && cacheEntry.hasLastUpdated())
        {
            // Explicit times take precedence over the entry's own update time.
            long time = cacheEntry.getLastUpdated();
            if (minTime != null)
            {
                time = minTime;
            }
            if (useMaxTime && setting.isEnabled() && !setting.isOptedIn() && maxTime != null)
            {
                time = maxTime;
            }
            if (setting.isOptedIn())
            {
                longMax = time;
            } else
            {
                longMin = time;
            }
        }
        return true;
    }

    static 
    {
        // Each entry is replaced by its decoded form at class load, so resolveFlag reads decoded
        // messages at indexes 0 to 7.
        strings = new String[] {
            "ScKit-bc23d430b34cf8bd06b9f89d34fd84c13255a165920bbb84c0e06bb27410d268d62b08b4cf02cac5e221f165102f3804be1ade24e08da43fa61d0c9c35e4696397ccbe1ebff6e358b01b1e9bfd683085efe27b71d8b2104a01ca0916a42548641a6d7c89facf587f50404d9801f42c24596e232e4d932eb65c1de847be910a16", "ScKit-c8fbbc1170e7276344b114d66f55a01f66743704d9907b50dcd4402d7ee51f488e7f2e116a3f6115b13d59be22244b19", "ScKit-c8fbbc1170e7276344b114d66f55a01f05d788819f5cc21961c7c7d12b46dcbd8979d4c1c87a85dd3f09463d2907d545", "ScKit-59be75a5f84dccc556fb92e66a2f85ff0a4a4a0a46fcce79b1fec394baaa174522a5d322bc196af458f19dc93a5551a7", "ScKit-00bc6e8fb751d37dfa24ba41b0310595ef6073731760e61d2d0822fee4197882a06aff293187587200970f9fe102ec07bc4e07c546907a3cecfaa691dec35dbe99db56230d4ab83d150eee7f3bfa9664", 
            "ScKit-2617cd373a495c4c05a51fc4bd030a6c3d5377750b0789ba1d9b6ce82c927a1c3a0dcf86ae3085d76a1630e11ab08815", "ScKit-c6fb695450f457d237233d2a4945d4f4", "ScKit-bc23d430b34cf8bd06b9f89d34fd84c156462eb14b5be90eaef018ef5e3ae684"
        };
        for (int i = 0; i < strings.length; i++)
        {
            strings[i] = StringDecoder.decode(strings[i]);
        }

    }
}
