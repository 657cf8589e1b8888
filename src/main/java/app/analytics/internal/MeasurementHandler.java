/*
 * Receives start and stop times and drives three helpers built around this instance: a
 * SessionTracker, an EventTimer and a TimerController. recordStart may start the EventTimer
 * depending on flags, cancels the TimerController and begins a session. recordStop schedules the
 * TimerController and may tick the EventTimer. When FlagRegistry.toggleV0 is off, start clears the
 * persisted enabledFlag and stop sets it; when the toggle is on, recordStart reads that flag
 * instead. Both entry points call ensureHandler first, so the main-looper Handler exists.
 */
package app.analytics.internal;

import android.os.Handler;
import android.os.Looper;

import concurrent.executor.LooperHandler;

import app.strings.StringDecoder;

public final class MeasurementHandler extends MeasurementTask {
   private static String[] keys;
   public Handler handler;
   public final SessionTracker firstTimer;
   public final EventTimer secondTimer;
   public final TimerController thirdTimer;

   public MeasurementHandler(MeasurementManager manager) {
      super(manager);
      this.firstTimer = new SessionTracker(this);
      this.secondTimer = new EventTimer(this);
      this.thirdTimer = new TimerController(this);
   }

   public static void recordStart(MeasurementHandler instance, long time) {
      instance.stop();
      instance.ensureHandler();
      LevelLogger logger = instance.appComponent.getLogger().getDebugLogger();
      Long boxedTime = time;
      logger.logWithArg(keys[0], boxedTime);
      MetadataFlags flags = instance.appComponent.getFlags();
      Flag<Boolean> toggle = FlagRegistry.toggleV0;
      // With toggleV0 on, a true persisted enabledFlag can start the EventTimer even when
      // isSecondaryEnabled is false; with it off, only isSecondaryEnabled decides.
      if (flags.getBooleanFlag(null, toggle)) {
         if (instance.appComponent.getFlags().isSecondaryEnabled() || instance.appComponent.getPreferences().enabledFlag.get()) {
            instance.secondTimer.start(time);
         }

         instance.thirdTimer.cancel();
      } else {
         instance.thirdTimer.cancel();
         if (instance.appComponent.getFlags().isSecondaryEnabled()) {
            instance.secondTimer.start(time);
         }
      }

      SessionTracker tracker = instance.firstTimer;
      tracker.host.stop();
      // A disabled app component stops here, after the timers are updated but before enabledFlag
      // is reset or a session starts.
      if (!tracker.host.appComponent.isEnabled()) {
         return;
      }

      if (!tracker.host.appComponent.getFlags().getBooleanFlag(null, toggle)) {
         tracker.host.appComponent.getPreferences().enabledFlag.set(false);
      }

      // The session start uses the component clock's current time, not the time argument.
      tracker.onSessionStart(tracker.host.appComponent.getClock().currentTimeMillis(), false);
   }

   public static void recordStop(MeasurementHandler instance, long time) {
      instance.stop();
      instance.ensureHandler();
      LevelLogger logger = instance.appComponent.getLogger().getDebugLogger();
      Long boxedTime = time;
      logger.logWithArg(keys[1], boxedTime);
      // The TimerController is scheduled on every stop, whatever the flags.
      instance.thirdTimer.schedule(time);
      if (instance.appComponent.getFlags().isSecondaryEnabled()) {
         instance.secondTimer.tick(time);
      }

      SessionTracker tracker = instance.firstTimer;
      if (!tracker.host.appComponent.getFlags().getBooleanFlag(null, FlagRegistry.toggleV0)) {
         tracker.host.appComponent.getPreferences().enabledFlag.set(true);
      }
   }

   public static void initialize(MeasurementHandler instance) {
      instance.ensureHandler();
   }

   /**
    * Returns null until ensureHandler has run, for example through initialize.
    */
   public static Handler getHandler(MeasurementHandler instance) {
      return instance.handler;
   }

   @Override
   public final boolean isReady() {
      return false;
   }

   public final void ensureHandler() {
      this.stop();
      // Created once on the main looper and reused on later calls.
      if (this.handler == null) {
         this.handler = new LooperHandler(Looper.getMainLooper());
      }
   }

   static {
      String[] decoded = new String[]{StringDecoder.decode("ScKit-37356c99db12279ce498cf8dad470e32d136bc3a02f38fccd15162147c1beb69"), StringDecoder.decode("ScKit-dc806f49c0550db10e1566d8b9520872bdafdfe6864e5d2821d3de00cfcfd659")};
      keys = decoded;
   }
}
