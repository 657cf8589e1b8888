/*
 * Creates each thread through the platform default factory, then renames it to the first decoded
 * lookup key, so every thread from this factory carries that one name.
 */
package ads.internal;

import java.lang.reflect.Array;
import java.util.concurrent.Executors;

import app.strings.StringDecoder;

/**
 * Thread factory that gives every new thread the same fixed name.
 */
public final class NamedThreadFactory implements java.util.concurrent.ThreadFactory {
  public final java.util.concurrent.ThreadFactory delegate = Executors.defaultThreadFactory();

  /**
   * Thread group, priority and daemon status come from the default delegate alone; only the name
   * is changed afterwards.
   */
  public NamedThreadFactory(MeasurementService parent) {}

  @Override
  public Thread newThread(Runnable r) {
    Thread thread = delegate.newThread(r);
    thread.setName(Array.get(lookupKeys, 0).toString());
    return thread;
  }
  private static String[] lookupKeys = {StringDecoder.decode((new String[]{"ScKit-2c54c2cbea338e0a35aef6f02d7ed6af7cf41b734b71cc317c3a369c286f74df"})[0])};
}
