/*
 * Runs each submitted Runnable at once on the calling thread, with no queue and no thread switch.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class DirectExecutor
  implements Executor
{
  private static String[] strings;
  
  @Override
  public final void execute(Runnable runnable)
  {
    runnable.run();
  }
}
