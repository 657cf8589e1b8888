/*
 * Holds a fixed set of configuration flags, each a Flag2 of Long or String, created once when the
 * class is initialized and read through ConfigSource getters. The static initializer turns each
 * entry of an encoded string table into plain text with StringDecoder and keeps the results in
 * rawValues. It then builds one FlagBuilder from a URI looked up through UriCache using entry 0,
 * and asks that builder for one flag per field, passing a name taken from the table and a default.
 * Getters only delegate to the matching field's get(), so every instance shares the same static
 * flags, and no flag is read before class initialization finishes.
 */
package ads.internal;

import app.strings.StringDecoder;

/**
 * Implements ConfigSource by forwarding each getter to a static flag; the class is final and holds
 * no instance state, so creating several instances changes nothing about the values they return.
 */
public final class IxteFenConfig implements ConfigSource {
    /**
     * Decoded copy of the encoded table, indexed the same way: position i here is the plain text
     * of encoded entry i. It is written once in the static block before any flag is built, and
     * every flag's name and each String default is read from it by index.
     */
    private static String[] rawValues;

    /**
     * Each Flag2 field is static final, so Java requires it to be assigned exactly once, in the
     * static block below; this one takes its name from rawValues[1] and has default 10000L.
     */
    public static final Flag2<Long> sampleInterval;

    @Override
    public final long getSampleInterval() {
        // Unboxes the flag's Long; if get() ever returned null, longValue() would throw
        // NullPointerException instead of yielding a number. The other long getters below work the
        // same way.
        return sampleInterval.get().longValue();
    }
    public static final Flag2<Long> cacheDuration;

    @Override
    public final long getCacheDuration() {
        return cacheDuration.get().longValue();
    }
    /**
     * Built from rawValues[3] as name and rawValues[4] as default; this class defines no getter
     * for it, so it is read only through the public static field.
     */
    public static final Flag2<String> signingKey;
    /**
     * Takes its name from rawValues[5] and its default from rawValues[6].
     */
    public static final Flag2<String> endpointUrl;

    @Override
    public final String getEndpointUrl() {
        // String getters return the flag's value directly with no unboxing, so whatever get()
        // returns, including null, reaches the caller unchanged.
        return endpointUrl.get();
    }
    public static final Flag2<String> regionCode;

    @Override
    public final String getRegionCode() {
        return regionCode.get();
    }
    public static final Flag2<Long> requestTimeout;

    @Override
    public final long getRequestTimeout() {
        return requestTimeout.get().longValue();
    }
    public static final Flag2<Long> maxRetries;

    @Override
    public final long getMaxRetries() {
        return maxRetries.get().longValue();
    }
    public static final Flag2<Long> maxPayloadBytes;

    @Override
    public final long getMaxPayloadBytes() {
        return maxPayloadBytes.get().longValue();
    }
    public static final Flag2<Long> batchSize;

    @Override
    public final long getBatchSize() {
        return batchSize.get().longValue();
    }
    public static final Flag2<Long> queueCapacity;

    @Override
    public final long getQueueCapacity() {
        return queueCapacity.get().longValue();
    }
    public static final Flag2<Long> pollInterval;

    @Override
    public final long getPollInterval() {
        return pollInterval.get().longValue();
    }
    public static final Flag2<Long> retryBackoff;

    @Override
    public final long getRetryBackoff() {
        return retryBackoff.get().longValue();
    }
    public static final Flag2<Long> logRetention;

    @Override
    public final long getLogRetention() {
        return logRetention.get().longValue();
    }
    public static final Flag2<Long> connectTimeout;

    @Override
    public final long getConnectTimeout() {
        return connectTimeout.get().longValue();
    }
    public static final Flag2<Long> sessionLifetime;

    @Override
    public final long getSessionLifetime() {
        return sessionLifetime.get().longValue();
    }
    /**
     * Built from rawValues[19] with default 3600000L; like signingKey and fallbackHost it has no
     * getter in this class and is reached through the public static field.
     */
    public static final Flag2<Long> tokenRefresh;
    public static final Flag2<Long> heartbeat;

    @Override
    public final long getHeartbeat() {
        return heartbeat.get().longValue();
    }
    /**
     * String flag taking its name from rawValues[21] and its default from rawValues[22]; exposed
     * only as this public static field here.
     */
    public static final Flag2<String> fallbackHost;
    public static final Flag2<Long> dataExpiry;

    @Override
    public final long getDataExpiry() {
        return dataExpiry.get().longValue();
    }
    public static final Flag2<Long> syncInterval;

    @Override
    public final long getSyncInterval() {
        return syncInterval.get().longValue();
    }
    public static final Flag2<Long> idleTimeout;

    @Override
    public final long getIdleTimeout() {
        return idleTimeout.get().longValue();
    }
    public static final Flag2<Long> reportInterval;

    @Override
    public final long getReportInterval() {
        return reportInterval.get().longValue();
    }
    public static final Flag2<Long> readBufferSize;

    @Override
    public final long getReadBufferSize() {
        return readBufferSize.get().longValue();
    }
    public static final Flag2<Long> maxEntries;

    @Override
    public final long getMaxEntries() {
        return maxEntries.get().longValue();
    }
    public static final Flag2<Long> sampleRate;

    @Override
    public final long getSampleRate() {
        return sampleRate.get().longValue();
    }
    public static final Flag2<Long> flushInterval;

    @Override
    public final long getFlushInterval() {
        return flushInterval.get().longValue();
    }
    public static final Flag2<Long> commitBatch;

    @Override
    public final long getCommitBatch() {
        return commitBatch.get().longValue();
    }
    public static final Flag2<Long> maxCacheEntries;

    @Override
    public final long getMaxCacheEntries() {
        return maxCacheEntries.get().longValue();
    }
    public static final Flag2<Long> maxFileBytes;

    @Override
    public final long getMaxFileBytes() {
        return maxFileBytes.get().longValue();
    }
    public static final Flag2<Long> reuseWindow;

    @Override
    public final long getReuseWindow() {
        return reuseWindow.get().longValue();
    }
    public static final Flag2<Long> threadCount;

    @Override
    public final long getThreadCount() {
        return threadCount.get().longValue();
    }
    public static final Flag2<Long> writeBufferSize;

    @Override
    public final long getWriteBufferSize() {
        return writeBufferSize.get().longValue();
    }
    public static final Flag2<Long> shardCount;

    @Override
    public final long getShardCount() {
        return shardCount.get().longValue();
    }
    public static final Flag2<Long> staleAfter;

    @Override
    public final long getStaleAfter() {
        return staleAfter.get().longValue();
    }
    public static final Flag2<String> userAgent;

    @Override
    public final String getUserAgent() {
        return userAgent.get();
    }
    public static final Flag2<Long> sessionTtl;

    @Override
    public final long getSessionTtl() {
        return sessionTtl.get().longValue();
    }

    static {
        // Forty-two entries, indices 0 to 41, as the inline index comments show. The position of
        // each entry is the contract with the assignments below: entry 0 feeds the FlagBuilder
        // URI, each long flag uses one entry as its name, and each String flag uses two
        // consecutive entries, name then default. Inserting or removing an entry shifts every
        // later index and gives later flags the wrong name or default without any compile error.
        String[] encoded = new String[]{
            /*  0 */ "ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a3be0355357ea8363197e44895a612524",
            /*  1 */ "ScKit-85d41339872d47bcac09b8b30e62a6bb31b1c2e15ebe9b5578f7609a336c34d3",
            /*  2 */ "ScKit-1a7db8d288ca6e57eddc4af4fe9d90ff42f8e226b684745ae30289da1f44b264",
            /*  3 */ "ScKit-5df133e9f52d24cfe56e5bde5e03165bac96598c06856877d57e22e81906de44",
            /*  4 */ "ScKit-83edfcdde1ced96a0fec0020b9384b66",
            /*  5 */ "ScKit-1a7db8d288ca6e57eddc4af4fe9d90ff2fa55473e1c29fe40070cc1c53db24bb7cf41b734b71cc317c3a369c286f74df",
            /*  6 */ "ScKit-abacf00b7dc4b842927bfcf01a372f4aa6690c19ebe18c54952868fa935349d2",
            /*  7 */ "ScKit-1a7db8d288ca6e57eddc4af4fe9d90ff6143604e38f80391c983061ae86ab07e",
            /*  8 */ "ScKit-6f23a29a82ecbacacfda935eda3e4ea4",
            /*  9 */ "ScKit-1eadfa0470db6c05950968fb88269a328ec89fd15122f788b2ed597e3e11c14fe257490a390aa0b8ed02a5e6cd7bd84e",
            /* 10 */ "ScKit-710e6339eb533007232f21e3e06a9602bbf0064ed1fcd9d6ddb44e2c552999f4f4bda517070695e2c76fe61ccb2896db",
            /* 11 */ "ScKit-a30347fd443084d59b4ad32db862fe108102faea87b44f0ce081f832d89763e71f5b1ac10065ad086a31220891960d94",
            /* 12 */ "ScKit-0e82ff8a45f7f5489bf5b775d302899d5046dd71cf7132cffaace993304e8c04",
            /* 13 */ "ScKit-d32261588fb2b2b9242a425f5ae406fb1729789277fdceaf6275796e5fd7c1c0651c1f62576ef6c2cbfa16d64038d03b",
            /* 14 */ "ScKit-97ec0aafe19bf30a349188c0bc213ba2fc1c501f46cc49cc5230b60b2340d4e364a10fc7f741cf4571c5a7d705eefc4c",
            /* 15 */ "ScKit-1eadfa0470db6c05950968fb88269a321a025016c61fa0c71a009cbae75cefff7cf41b734b71cc317c3a369c286f74df",
            /* 16 */ "ScKit-4be0f6d0d655caa0111e8ddf487ddd90ebd40ef4a7804d3a9c1a0de0b2efc5945513a0e7d075ea7633b2b6d53fe17ef6",
            /* 17 */ "ScKit-1eadfa0470db6c05950968fb88269a32ed8012472fc820b61d21ccf02fde2d01df0af9dab4a4331659ba528181750a9b",
            /* 18 */ "ScKit-1eadfa0470db6c05950968fb88269a327d80f82a23a76882e87d0b00f6432bb2114f87f1b90f9f8d9367357eedb04ae6b30d49a2b11749fd05d6e6271d56973e",
            /* 19 */ "ScKit-1a7db8d288ca6e57eddc4af4fe9d90ff0ec15a6faa280d804dd2259cc95c4d30751884c25b95451a594ab83205a60391",
            /* 20 */ "ScKit-2fa19f8fcc8e65a6d71074d0fa364680f27a307b21a2d5a2d55094e3e4824d8e58cb0fa07c529d5f4ccdc6934ac60bb4514861be684054b6e926097b13dbbefc",
            /* 21 */ "ScKit-5df133e9f52d24cfe56e5bde5e03165b93c78881c3d77b348b18db862c46bd9a",
            /* 22 */ "ScKit-120d0a31dff6000989111323d40fc056",
            /* 23 */ "ScKit-1eadfa0470db6c05950968fb88269a321e5fc2fc393141a2a9c447726ec1a7a03f2e5240a0f25b3b10af3af4917495bd",
            /* 24 */ "ScKit-1eadfa0470db6c05950968fb88269a32e1b1d476976fd200ccadc11bb30997f3eb23857af36a30c842cc3f8574b4044d",
            /* 25 */ "ScKit-1eadfa0470db6c05950968fb88269a32375778f1a5be58c02a27de81b96307422dada847e7a3d2c63f8101335aa4e0e8",
            /* 26 */ "ScKit-1eadfa0470db6c05950968fb88269a32ec5fa2bb4669da58534e56d5f5452375",
            /* 27 */ "ScKit-1eadfa0470db6c05950968fb88269a32ecb1d8d87873970c6a5609ffb4e64d6f48ed999d051bbafdd642dc5e15b052a9",
            /* 28 */ "ScKit-1eadfa0470db6c05950968fb88269a32d0ebec1cb7c732f840f6d1a3a0cef6d2",
            /* 29 */ "ScKit-1eadfa0470db6c05950968fb88269a32247a41051d4ccedcf5070731429ab518ad620f0fc136cde7a2b60ea153935236",
            /* 30 */ "ScKit-1eadfa0470db6c05950968fb88269a32ae783c6599d0a121bd0eead11feb6fcf55c720a129fdf1ae423f66547535b7b5",
            /* 31 */ "ScKit-1eadfa0470db6c05950968fb88269a3249f73f9031405e4366c5db94ba09b8e20b8e302e11ff112ae92aed2c222870e0",
            /* 32 */ "ScKit-1eadfa0470db6c05950968fb88269a3249f73f9031405e4366c5db94ba09b8e2ea8e15cd8d14c90043c8e1fdbb45a2f1",
            /* 33 */ "ScKit-1eadfa0470db6c05950968fb88269a32f89ad7df8d0145c56e92782fff0b1e3c450c5fff758da8c7ac929b91cc35a7ee",
            /* 34 */ "ScKit-1eadfa0470db6c05950968fb88269a328092b1ff9a80eecc8117e38e74737fb8d5b2a65a40515eb4ab9c403335ca1b69",
            /* 35 */ "ScKit-1eadfa0470db6c05950968fb88269a323a76ccb95d7291e009d4522678ecb5b0797a8a119d56a14cf175767a8d0ce05a",
            /* 36 */ "ScKit-1eadfa0470db6c05950968fb88269a325836523fb9dc4497cba6bf3aeca3fd7dd5b2a65a40515eb4ab9c403335ca1b69",
            /* 37 */ "ScKit-1eadfa0470db6c05950968fb88269a32fa19b902790e32cfa6ce5b8a9501bbfe",
            /* 38 */ "ScKit-1eadfa0470db6c05950968fb88269a32cc61ccafba925c7c6eea8bebee2ed72f",
            /* 39 */ "ScKit-1eadfa0470db6c05950968fb88269a320f0091dec082ef2f036deb460a71bf31",
            /* 40 */ "ScKit-1d2219b78f6ab02c0e27287f78c90483fcb146ce7de53f6a10400dbffa44dbb0",
            /* 41 */ "ScKit-1eadfa0470db6c05950968fb88269a32de27636e87af16c8d1b8539dd11936a13abf011764b753c375b738c9a589f709",
        };
        // Decode the protected flag names and default values.
        String[] decoded = new String[encoded.length];
        // Runs before any flag is built, because every flag name and String default below is
        // looked up in the decoded array; the loop bound comes from encoded.length, so decoded
        // always matches the table size.
        for (int i = 0; i < encoded.length; i++) {
            decoded[i] = StringDecoder.decode(encoded[i]);
        }
        // Assigned before the FlagBuilder is created, since every later line reads rawValues;
        // reversing these steps would make the first Array.get throw NullPointerException on the
        // still-null array.
        rawValues = decoded;

        // One builder serves all flags, so every flag is tied to the same URI derived from entry
        // 0. Array.get returns Object and toString() on a String returns the same text. An index
        // past 41 would throw ArrayIndexOutOfBoundsException inside the static initializer, which
        // surfaces as ExceptionInInitializerError and leaves the class unusable afterwards.
        FlagBuilder factory = new FlagBuilder(UriCache.getUri(
            java.lang.reflect.Array.get(rawValues, 0).toString()));
        // longFlag takes a name and a long default; from here each flag's name index is one more
        // than the previous flag's last index, for example sampleInterval uses 1 and cacheDuration
        // uses 2.
        sampleInterval = factory.longFlag(java.lang.reflect.Array.get(rawValues, 1).toString(), 10000L);
        cacheDuration = factory.longFlag(java.lang.reflect.Array.get(rawValues, 2).toString(), 86400000L);
        // String flags consume two entries: signingKey takes name 3 and default 4, so endpointUrl
        // starts at 5 and regionCode at 7, which pushes requestTimeout to 9.
        signingKey = factory.stringFlag(java.lang.reflect.Array.get(rawValues, 3).toString(), java.lang.reflect.Array.get(rawValues, 4).toString());
        endpointUrl = factory.stringFlag(java.lang.reflect.Array.get(rawValues, 5).toString(), java.lang.reflect.Array.get(rawValues, 6).toString());
        regionCode = factory.stringFlag(java.lang.reflect.Array.get(rawValues, 7).toString(), java.lang.reflect.Array.get(rawValues, 8).toString());
        requestTimeout = factory.longFlag(java.lang.reflect.Array.get(rawValues, 9).toString(), 1000L);
        maxRetries = factory.longFlag(java.lang.reflect.Array.get(rawValues, 10).toString(), 4L);
        maxPayloadBytes = factory.longFlag(java.lang.reflect.Array.get(rawValues, 11).toString(), 100000L);
        batchSize = factory.longFlag(java.lang.reflect.Array.get(rawValues, 12).toString(), 50L);
        queueCapacity = factory.longFlag(java.lang.reflect.Array.get(rawValues, 13).toString(), 200L);
        pollInterval = factory.longFlag(java.lang.reflect.Array.get(rawValues, 14).toString(), 60000L);
        retryBackoff = factory.longFlag(java.lang.reflect.Array.get(rawValues, 15).toString(), 500L);
        logRetention = factory.longFlag(java.lang.reflect.Array.get(rawValues, 16).toString(), 86400000L);
        connectTimeout = factory.longFlag(java.lang.reflect.Array.get(rawValues, 17).toString(), 10000L);
        sessionLifetime = factory.longFlag(java.lang.reflect.Array.get(rawValues, 18).toString(), 604800000L);
        tokenRefresh = factory.longFlag(java.lang.reflect.Array.get(rawValues, 19).toString(), 3600000L);
        heartbeat = factory.longFlag(java.lang.reflect.Array.get(rawValues, 20).toString(), 5000L);
        // Index trace: after heartbeat at 20, fallbackHost uses 21 and 22, so dataExpiry starts at
        // 23 rather than 22.
        fallbackHost = factory.stringFlag(java.lang.reflect.Array.get(rawValues, 21).toString(), java.lang.reflect.Array.get(rawValues, 22).toString());
        dataExpiry = factory.longFlag(java.lang.reflect.Array.get(rawValues, 23).toString(), 86400000L);
        syncInterval = factory.longFlag(java.lang.reflect.Array.get(rawValues, 24).toString(), 43200000L);
        idleTimeout = factory.longFlag(java.lang.reflect.Array.get(rawValues, 25).toString(), 15000L);
        reportInterval = factory.longFlag(java.lang.reflect.Array.get(rawValues, 26).toString(), 3600000L);
        readBufferSize = factory.longFlag(java.lang.reflect.Array.get(rawValues, 27).toString(), 65536L);
        maxEntries = factory.longFlag(java.lang.reflect.Array.get(rawValues, 28).toString(), 100L);
        sampleRate = factory.longFlag(java.lang.reflect.Array.get(rawValues, 29).toString(), 500L);
        flushInterval = factory.longFlag(java.lang.reflect.Array.get(rawValues, 30).toString(), 1000L);
        commitBatch = factory.longFlag(java.lang.reflect.Array.get(rawValues, 31).toString(), 1000L);
        maxCacheEntries = factory.longFlag(java.lang.reflect.Array.get(rawValues, 32).toString(), 100000L);
        maxFileBytes = factory.longFlag(java.lang.reflect.Array.get(rawValues, 33).toString(), 50000L);
        // 2419200000 exceeds Integer.MAX_VALUE (2147483647), so the L suffix is required here;
        // without it the literal would not compile.
        reuseWindow = factory.longFlag(java.lang.reflect.Array.get(rawValues, 34).toString(), 2419200000L);
        threadCount = factory.longFlag(java.lang.reflect.Array.get(rawValues, 35).toString(), 10L);
        writeBufferSize = factory.longFlag(java.lang.reflect.Array.get(rawValues, 36).toString(), 65536L);
        shardCount = factory.longFlag(java.lang.reflect.Array.get(rawValues, 37).toString(), 6L);
        staleAfter = factory.longFlag(java.lang.reflect.Array.get(rawValues, 38).toString(), 1800000L);
        // userAgent uses 39 for its name and 40 for its default, leaving 41 for sessionTtl, the
        // last entry; a flag added after it needs a new table entry appended at index 42.
        userAgent = factory.stringFlag(java.lang.reflect.Array.get(rawValues, 39).toString(), java.lang.reflect.Array.get(rawValues, 40).toString());
        // Last assignment in the block: once it completes, class initialization is done and every
        // getter above can return a value.
        sessionTtl = factory.longFlag(java.lang.reflect.Array.get(rawValues, 41).toString(), 3600000L);
    }


}
