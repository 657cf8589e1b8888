/*
 * Schedules a delayed wake-up of the measurement service: on API 24 and above through a
 * JobScheduler job, below that through an inexact repeating elapsed-realtime alarm. Short delays
 * also start a separate backend task. schedule warns if the receiver or service is disabled,
 * clears every pending alarm, job and backend task through cancelScheduling, then registers the
 * new one. performInitialize and cancelScheduling rely on getJobId and getPendingIntent rebuilding
 * the same id and intent each time, so each cancel matches what schedule registered.
 */
package app.analytics.internal;

import ads.internal.JobSchedulerCompat;
import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PersistableBundle;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class IntervalScheduler extends OneShotTask {
   private static String[] strings;
   /**
    * Null until getJobId first computes it.
    */
   public Integer jobId;
   /**
    * This field initializer runs before the constructor body, so the alarm service is looked up
    * once per instance.
    */
   public final AlarmManager alarmManager = (AlarmManager) appComponent.getContext()
         .getSystemService(Array.get(IntervalScheduler.strings, 0).toString());
   /**
    * Secondary task used only when the delay is shorter than the minute-interval flag.
    */
   public final DelayedTask backend;

   static {
      String[] encoded = {"ScKit-a9bfd8b705c0bc08e7671c37bc75bb96",
            "ScKit-99881fca8b6f4d7740c4e801eb832aa5d1536c8287714e7ffb41f004455e1326",
            "ScKit-affcfe2a76e6447e94588663833c3a7c5a0aadf0cfece7e779c680596338cdb7",
            "ScKit-1d759b5c31cf2e54e1c2e52ea77115df416af4932fe38fefb869c583c626fbc3",
            "ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a9cbe0c9bf97e5201f1ba43c0fdcb2504471e484a680d7315a71800b903fab27b",
            "ScKit-58058d690c78e3694608f98d92f0dee7",
            "ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184ae483861544d3be6ed978edc02410f732",
            "ScKit-ba3e8b5cd78f7610604f1094f21b092fe917909dec130a34e50279d558bdba0a",
            "ScKit-42bbd7cca33a3cbb8a7507e8a619f7df",
            "ScKit-4bbb3123669bc2a4303905363e9fc9b84f4d8040fb53fea59a9de111336df993",
            "ScKit-0613fc27c56ce96079933ecc241875ba", "ScKit-b5bf19119b5f4f4a73043f61d11a191a",
            "ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a9cbe0c9bf97e5201f1ba43c0fdcb2504e7e1b5c4fc2b4ab1a9d2865ef6694886"};
      String[] decoded = new String[13];
      decoded[2] = StringDecoder.decode(encoded[2]);
      decoded[11] = StringDecoder.decode(encoded[11]);
      decoded[1] = StringDecoder.decode(encoded[1]);
      decoded[10] = StringDecoder.decode(encoded[10]);
      decoded[5] = StringDecoder.decode(encoded[5]);
      decoded[8] = StringDecoder.decode(encoded[8]);
      decoded[6] = StringDecoder.decode(encoded[6]);
      decoded[12] = StringDecoder.decode(encoded[12]);
      decoded[4] = StringDecoder.decode(encoded[4]);
      decoded[9] = StringDecoder.decode(encoded[9]);
      decoded[7] = StringDecoder.decode(encoded[7]);
      decoded[3] = StringDecoder.decode(encoded[3]);
      decoded[0] = StringDecoder.decode(encoded[0]);
      strings = decoded;
   }

   public IntervalScheduler(ServiceRunner uploader) {
      super(uploader);
      backend = new ShutdownTask(this, uploader.getAppContext(), uploader);
   }

   @Override
   public final boolean performInitialize() {
      // Clears any alarm or job left from an earlier run before this object is used.
      this.alarmManager.cancel(this.getPendingIntent());
      if (Build.VERSION.SDK_INT >= 24) {
         this.cancelJob();
      }
      return false;
   }

   public final void schedule(long delayMs) {
      this.checkInitialized();
      appComponent.getEnvironment();
      Context context = appComponent.getContext();
      // These checks only log warnings; scheduling goes ahead regardless.
      if (!AppMeasurementReceiver.isReceiverEnabled(context)) {
         appComponent.getLogger().getWarnLogger().logMessage(Array.get(strings, 1).toString());
      }
      if (!BundleFetcher.isMeasurementServiceEnabled(context, false)) {
         appComponent.getLogger().getWarnLogger().logMessage(Array.get(strings, 2).toString());
      }
      // Cancelling first ensures that only the schedule registered below stays active.
      this.cancelScheduling();
      LevelLogger w = appComponent.getLogger().getVerboseLogger();
      Long value = delayMs;
      w.logWithArg(Array.get(strings, 3).toString(), value);
      // Used only on the alarm path below.
      long nextTrigger = appComponent.getClock().elapsedRealtime() + delayMs;
      appComponent.getFlags();
      // The flag is clamped to at least 0. For example, with a flag of 60000, a delay of 30000
      // also schedules the backend task unless it is already scheduled, while a delay of 90000
      // does not.
      if (delayMs < Math.max(0L, FlagRegistry.minuteIntervalMs.get(null).longValue()) && !this.backend.isScheduled()) {
         this.backend.schedule(delayMs);
      }
      appComponent.getEnvironment();
      if (Build.VERSION.SDK_INT >= 24) {
         Context jobContext = appComponent.getContext();
         ComponentName component = new ComponentName(jobContext, Array.get(strings, 4).toString());
         int jobId = this.getJobId();
         PersistableBundle extras = new PersistableBundle();
         extras.putString(Array.get(strings, 5).toString(), Array.get(strings, 6).toString());
         // The job may run from delayMs up to twice delayMs; for example, 10000 gives a window of
         // 10 to 20 seconds. The extras carry the same decoded value that getPendingIntent uses as
         // its broadcast action.
         JobSchedulerCompat.schedule(jobContext,
               new JobInfo.Builder(jobId, component).setMinimumLatency(delayMs).setOverrideDeadline(delayMs + delayMs)
                     .setExtras(extras).build(),
               Array.get(strings, 7).toString(), Array.get(strings, 8).toString());
         // On API 24 and above no alarm is registered.
         return;
      }
      AlarmManager alarmManager = this.alarmManager;
      appComponent.getFlags();
      // 2 = AlarmManager.ELAPSED_REALTIME
      alarmManager.setInexactRepeating(2, nextTrigger,
            Math.max(FlagRegistry.sessionTimeoutMs.get(null).longValue(), delayMs), this.getPendingIntent());
   }

   public final void cancelScheduling() {
      this.checkInitialized();
      appComponent.getLogger().getVerboseLogger().logMessage(Array.get(strings, 9).toString());
      // This works because getPendingIntent builds an identical intent, so the existing alarm is
      // matched.
      this.alarmManager.cancel(this.getPendingIntent());
      this.backend.cancel();
      if (Build.VERSION.SDK_INT >= 24) {
         this.cancelJob();
      }
   }

   @TargetApi(24)
   public final void cancelJob() {
      ((JobScheduler) appComponent.getContext().getSystemService(Array.get(strings, 10).toString()))
            .cancel(this.getJobId());
   }

   // Job id is derived from the package name and cached after the first call.
   public final int getJobId() {
      // String.hashCode is deterministic, so the same package yields the same id across restarts,
      // which lets cancelJob reach a job scheduled by an earlier process; an empty package name
      // gives the hash of the prefix alone.
      if (this.jobId == null) {
         String packageName = String.valueOf(appComponent.getContext().getPackageName());
         String prefix = Array.get(strings, 11).toString();
         this.jobId = (packageName.length() != 0 ? prefix.concat(packageName) : new String(prefix)).hashCode();
      }
      return this.jobId;
   }

   public final PendingIntent getPendingIntent() {
      Context context = appComponent.getContext();
      // Request code 0, together with the same component and action, makes each call resolve to
      // the same broadcast PendingIntent.
      return PendingIntent.getBroadcast(context, 0,
            new Intent().setClassName(context, Array.get(strings, 12).toString())
                  .setAction(Array.get(strings, 6).toString()), 0);
   }
}
