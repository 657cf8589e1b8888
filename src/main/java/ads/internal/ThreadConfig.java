/*
 * Has no instance state; ExecutorProvider's constructor takes one and ignores it.
 */
package ads.internal;

public final class ThreadConfig {
   private static String[] lookupStrings;
}
