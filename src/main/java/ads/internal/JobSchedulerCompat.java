/*
 * Schedules a JobInfo, preferring a JobScheduler method found by reflection that takes the job, a
 * String, an int user id and another String, and otherwise using the public schedule(JobInfo). The
 * static initializer resolves that method and a no-argument UserHandle method once, on API 24 and
 * up, leaving either null when missing. schedule checks both on every call. Lookup and invoke
 * failures are logged at error level, not thrown.
 */
package ads.internal;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;
import android.os.UserHandle;
import android.util.Log;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.strings.StringDecoder;

@TargetApi(Build.VERSION_CODES.N)
public final class JobSchedulerCompat {

    public final JobScheduler scheduler;
    private static String[] schedulerStrings = {
            StringDecoder.decode("ScKit-6ac0203ddc93db074acd5ddcae7cbf51dc3e751d84ee948fc3872e3613468d0a"),
            StringDecoder.decode("ScKit-f75216cd70e6097755b066be3c877310d5b2a65a40515eb4ab9c403335ca1b69"),
            StringDecoder.decode("ScKit-0d350017898d0a4a0f3b8f217bbfef9aeec7e67c1f168646477188b892b6072d9aa5f2e861dfee4c11daf07544b09a57678900dd50ba29016d05d361df682ce1"),
            StringDecoder.decode("ScKit-80b49eb40cad5212d2d692c90eb9adff"),
            StringDecoder.decode("ScKit-72fc79b8a11c0e5283e35be854f5ba202c7591c89aeecd24f2f234cffb543710"),
            StringDecoder.decode("ScKit-0613fc27c56ce96079933ecc241875ba"),
            StringDecoder.decode("ScKit-9884c5bdc103f1be901c43ab4a5d77ef01d65a0c3dc3c1f081e2a7d520261722e71f0a795927bee092bd99430f2e7c32"),
            StringDecoder.decode("ScKit-a941c89507cb51636111f1bfdeb38cfb1abf6650df91acb498b7349578617347"),
            StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092fe917909dec130a34e50279d558bdba0a"),
            StringDecoder.decode("ScKit-42bbd7cca33a3cbb8a7507e8a619f7df"),
            StringDecoder.decode("ScKit-04ab177a0ea78faafb771cd59f712f12c037f7a7387830c810ba034eda641086")
    };

    /**
     * Null below API 24 or when the method is not declared; schedule then uses the public path.
     */
    public final static Method scheduleMethod;
    /**
     * Null below API 24 or when not declared; the user id then stays 0.
     */
    public final static Method userIdMethod;

    static {
        Method method = null;
        String tag = Array.get(schedulerStrings, 0).toString();
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                method = JobScheduler.class.getDeclaredMethod(Array.get(schedulerStrings, 1).toString(), new Class[]{JobInfo.class, String.class, int.class, String.class});
            } catch (NoSuchMethodException e) {
                // Priority 6 is Log.ERROR, so the message is written only when the tag is loggable
                // at that level.
                if (Log.isLoggable(tag, 6)) {
                    Log.e(tag, Array.get(schedulerStrings, 2).toString());
                }
            }
        }
        scheduleMethod = method;
        Method method2 = null;
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                method2 = UserHandle.class.getDeclaredMethod(Array.get(schedulerStrings, 3).toString(), new Class[0]);
            } catch (NoSuchMethodException e2) {
                if (Log.isLoggable(tag, 6)) {
                    Log.e(tag, Array.get(schedulerStrings, 4).toString());
                }
            }
        }
        userIdMethod = method2;
    }

    public JobSchedulerCompat(JobScheduler scheduler) {
        this.scheduler = scheduler;
    }

    // Uses the reflective schedule call when available and permitted, else a plain schedule.
    public static int schedule(Context context, JobInfo info, String tag, String parameters) {
        // The cast assumes the service named in the string table is the job scheduler.
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Array.get(schedulerStrings, 5).toString());
        // getClass acts as a null check, so a missing service fails here with
        // NullPointerException.
        scheduler.getClass();
        // checkSelfPermission returns 0 only when the permission is granted. Without it, or
        // without the reflected method, the public schedule result code is returned directly.
        if (scheduleMethod == null || context.checkSelfPermission(Array.get(schedulerStrings, 6).toString()) != 0) {
            return scheduler.schedule(info);
        }
        JobSchedulerCompat schedulerCompat = new JobSchedulerCompat(scheduler);
        // Stays 0 when the user id method is missing, throws or returns null.
        int userId = 0;
        if (userIdMethod != null) {
            try {
                Integer uid = (Integer) userIdMethod.invoke(UserHandle.class, new Object[0]);
                if (uid != null) {
                    userId = uid;
                }
            } catch (IllegalAccessException | InvocationTargetException e) {
                ReflectiveOperationException exception = e;
                String tag2 = Array.get(schedulerStrings, 0).toString();
                if (Log.isLoggable(tag2, 6)) {
                    Log.e(tag2, Array.get(schedulerStrings, 7).toString(), exception);
                }
            }
        }
        try {
            // Arguments follow the reflected signature: the job, a fixed string, the user id and a
            // second fixed string.
            Integer jobId = (Integer) scheduleMethod.invoke(schedulerCompat.scheduler, new Object[]{info, Array.get(schedulerStrings, 8).toString(), Integer.valueOf(userId), Array.get(schedulerStrings, 9).toString()});
            // A null result is reported as 0.
            return jobId != null ? jobId : 0;
        } catch (IllegalAccessException | InvocationTargetException e2) {
            ReflectiveOperationException exception2 = e2;
            Log.e(Array.get(schedulerStrings, 9).toString(), Array.get(schedulerStrings, 10).toString(), exception2);
            // A failed reflective call falls back to the public API, so the caller still gets a
            // normal result code.
            return schedulerCompat.scheduler.schedule(info);
        }
    }
}
