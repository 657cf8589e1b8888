/*
 * Runnable that CountedWakeLock.acquire schedules for a positive timeout. When it runs, it
 * releases the owner's platform lock once if it is still held.
 */
package app.wakelock;

public final class ReleaseTask
  implements Runnable
{
  public final CountedWakeLock owner;
  
  private static String[] strings;
  
  public ReleaseTask(CountedWakeLock owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    CountedWakeLock.releaseFromTask(owner, 0);
  }
}
