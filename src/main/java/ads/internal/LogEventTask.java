/*
 * Runs one event-logging request as a task. The constructor captures the event name, origin,
 * parameters, two include flags and an optional timestamp. execute forwards them to the proxy
 * obtained from the MeasurementService. If no timestamp was given, TaskRunnable's startTime is
 * used instead.
 */
package ads.internal;

import android.os.Bundle;

public final class LogEventTask extends TaskRunnable {
   public final Bundle params;
   /**
    * Boxed so that null can mean no explicit time was given.
    */
   public final Long timestamp;
   public final String origin;
   public final boolean includeDefault;
   public final String name;
   public final MeasurementService measurement;
   public final boolean includeBackground;
   private static String[] lookupStrings;

   @Override
   public final void execute() {
      Long timestamp = this.timestamp;
      long eventTime;
      // For example, a null timestamp with startTime 5000 logs at 5000, while a timestamp of 7000
      // logs at 7000 whatever startTime is.
      if (timestamp == null) {
         eventTime = super.startTime;
      } else {
         eventTime = timestamp;
      }

      MeasurementService measurement = this.measurement;
      String name = this.name;
      String origin = this.origin;
      Bundle params = this.params;
      boolean includeDefault = this.includeDefault;
      boolean includeBackground = this.includeBackground;
      MeasurementService.getProxy(measurement).logEvent(name, origin, params, includeDefault, includeBackground, eventTime);
   }

   public LogEventTask(MeasurementService measurement, Long timestamp, String name, String origin, Bundle params, boolean includeDefault, boolean includeBackground) {
      super(measurement, true);
      this.measurement = measurement;
      this.timestamp = timestamp;
      this.name = name;
      this.origin = origin;
      this.params = params;
      this.includeDefault = includeDefault;
      this.includeBackground = includeBackground;
   }
}
