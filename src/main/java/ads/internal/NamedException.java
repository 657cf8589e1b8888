/*
 * An InvalidProtocolException whose message always comes from a decoded stored key, whatever
 * string the constructor receives.
 */
package ads.internal;

import app.strings.StringDecoder;

public final class NamedException extends InvalidProtocolException {
    private static String[] keys = {StringDecoder.decode((new String[]{"ScKit-1aa4502545c06bef3fb00f901fe5a1f1f5058d26e9d51b171308fdac5f3722864e6ff6d5316171e33ba34510a089a840"})[0])};

    public NamedException(String str) {
        super(keys[0].toString());
    }
}
