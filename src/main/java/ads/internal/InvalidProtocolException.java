/*
 * Builds IOException subclasses that carry fixed messages decoded once in the static block. Each
 * static factory returns a new exception for one decoded message, indexed 0 to 5 in the order the
 * factories appear, except that the fourth returns a ServiceException built from message 3.
 */
package ads.internal;

import java.io.IOException;
import java.lang.reflect.Array;

import app.strings.StringDecoder;

public class InvalidProtocolException extends IOException {
    private static String[] strings;

    static {
        String[] encodedStrings = {"ScKit-83665e9c820335707726d99a28e7dfa4c5b37c36b426108519cd07484e8047e1c4c32f2860365491d5333cf82c1f4e7d86ed8a1531a9c482cfe9e73376c71fe3e519295f9f32f676c8efff2813fde8ea36b005f2c94e4cf0c6065739d82484ccaf90de3fbbad25ad820898d7efad72d1dce21862617d21f3b3c39b133b824bf8e4f529f958bea6ba4cc954fe5ae155432c98639ae6abdb95eee4496acc34347873fab908cd69b9b587f74d8870b18374c9436d2618686845339f45069bcdd587b38a18de80deeb0751f17397b45980c5", "ScKit-e348ad006947433a39b5f663ad8c628b53d3a1147bc1d64f4eba64186011d17b04563a6175d09ec72215cf6071630e2fa10a21f3b16870ca5218978265e7ab6f7df533d9e0f0d23db5d960b46e8ee6ed194ad3e5a0c5761dd47d22a7850f5f87", "ScKit-1aa4502545c06bef3fb00f901fe5a1f106d7c7a5e84ae71f91d8800ee1fc2c404630bec761918ab70ddb80c7432b1998e9a44b8858b123ec12c93df5fe293687", "ScKit-1aa4502545c06bef3fb00f901fe5a1f1f5058d26e9d51b171308fdac5f3722864e6ff6d5316171e33ba34510a089a840", "ScKit-3f9c5ce0d18fc01f90a9340ec4fb33b4baba42432338e62569206b28d572fa16", "ScKit-1aa4502545c06bef3fb00f901fe5a1f1c62b249a598c6e9256835acc2c1141ba67a37b91048d20eb1ae5bf27c95dca48"};
        // The decoding order does not matter because each slot receives the string at its own
        // index, and strings is assigned only after all six slots are filled.
        String[] decodedStrings = new String[6];
        decodedStrings[1] = StringDecoder.decode(encodedStrings[1]);
        decodedStrings[4] = StringDecoder.decode(encodedStrings[4]);
        decodedStrings[2] = StringDecoder.decode(encodedStrings[2]);
        decodedStrings[0] = StringDecoder.decode(encodedStrings[0]);
        decodedStrings[5] = StringDecoder.decode(encodedStrings[5]);
        decodedStrings[3] = StringDecoder.decode(encodedStrings[3]);
        strings = decodedStrings;
    }

    public InvalidProtocolException(String str) {
        super(str);
    }

    /**
     * The stack trace is captured when the exception is created, so it points into this factory
     * rather than the place where the caller throws it.
     */
    public static InvalidProtocolException createNotReady() {
        return new InvalidProtocolException(Array.get(strings, 0).toString());
    }

    public static InvalidProtocolException createTimeout() {
        return new InvalidProtocolException(Array.get(strings, 1).toString());
    }

    public static InvalidProtocolException createClosed() {
        return new InvalidProtocolException(Array.get(strings, 2).toString());
    }

    /**
     * Callers catching InvalidProtocolException will not catch this result unless ServiceException
     * extends that class.
     */
    public static ServiceException createFailure() {
        return new ServiceException(Array.get(strings, 3).toString());
    }

    public static InvalidProtocolException createNullValue() {
        return new InvalidProtocolException(Array.get(strings, 4).toString());
    }

    public static InvalidProtocolException createBadArgument() {
        return new InvalidProtocolException(Array.get(strings, 5).toString());
    }
}
