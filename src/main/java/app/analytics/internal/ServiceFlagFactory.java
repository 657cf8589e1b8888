/*
 * ValueSupplier whose shared INSTANCE returns ExperimentFlags.serviceFlagValue() on every get
 * call, read afresh each time.
 */
package app.analytics.internal;

import ads.internal.ExperimentFlags;

public final class ServiceFlagFactory implements ValueSupplier {
   private static String[] strings;
   public static final ValueSupplier INSTANCE = new ServiceFlagFactory();

   @Override
   public final Object get() {
      Flag<Long> flag = FlagRegistry.serviceFlag;
      return ExperimentFlags.serviceFlagValue();
   }
}
