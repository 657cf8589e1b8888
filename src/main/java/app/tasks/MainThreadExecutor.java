/*
 * Posts each Runnable to a handler bound to the main looper, so the work runs later on the main
 * thread, in posting order.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import app.ui.handler.LooperHandler;

public final class MainThreadExecutor
  implements Executor
{
  public final Handler handler = new LooperHandler(Looper.getMainLooper());
  
  private static String[] strings;
  
  @Override
  public final void execute(Runnable runnable)
  {
    handler.post(runnable);
  }
}
