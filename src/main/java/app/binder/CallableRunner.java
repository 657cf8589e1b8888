/*
 * A static helper that swaps the thread's StrictMode policy around a single call.
 */
package app.binder;

import android.os.StrictMode;

import java.util.concurrent.Callable;

/**
 * Runs a callable with the thread's StrictMode policy relaxed, so reading preferences from disk is
 * allowed, and puts the old policy back afterwards.
 */
public final class CallableRunner {

  public static <T> T run(Callable<T> callable) throws Exception {
      StrictMode.ThreadPolicy old = StrictMode.getThreadPolicy();
      try {
          StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
          return callable.call();
      } finally {
          // finally restores the old policy even when call throws, and the exception still reaches
          // the caller.
          StrictMode.setThreadPolicy(old);
      }
  }
}
