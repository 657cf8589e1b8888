/*
 * Unchecked exception whose message comes either from the caller's string or, for the MessageLite
 * constructor, from a fixed decoded key.
 */
package ads.internal;

import ads.internal.MessageLite;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

/**
 * RuntimeException with a fixed message; the given message object is not kept.
 */
public final class ServiceException extends RuntimeException {
  public ServiceException(MessageLite message) {
    // The key is decoded in the static field initializer, which finishes before any constructor
    // runs.
    super(Array.get(lookupKeys, 0).toString());
  }

  public ServiceException(String message) {
    super(message);
  }
  private static String[] lookupKeys = {StringDecoder.decode((new String[]{"ScKit-7c01ef381d41ef294ce02d4b3af2633edd9ef8ede39331ac56571d1a60df2d7e242c684a32b4f61badb7cad7b00a0771b96085492af8a4d28919e5fa1b72e269467a5a73ff9b47141eeff90d71604b5895fe68e5df1c181a779834c5911b7218c23e87c08f7800276c53c203d84f45a3"})[0])};
}
