/*
 * Holds completion listeners in a FIFO queue that is created on first use, and delivers each of
 * them to a task. The lock guards both the queue and the running flag. Because of the flag, at
 * most one thread drains at a time.
 */
package app.tasks;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

public final class ListenerQueue<TResult>
{
  @GuardedBy("mLock")
  public Queue<CompleteListener<TResult>> pending;
  @GuardedBy("mLock")
  public boolean running;
  public final Object lock = new Object();
  
  private static String[] strings;
  
  public final void enqueue(CompleteListener<TResult> listener)
  {
    synchronized (lock)
    {
      if (pending == null) {
        pending = new ArrayDeque();
      }
      pending.add(listener);
    }
  }
  
  // Delivers queued listeners one by one; only one caller drains at a time.
  public final void drain(Task<TResult> task)
  {
    synchronized (lock)
    {
      // If another drain is already running, returning here is enough: that drain's loop picks up
      // any listener enqueued in the meantime.
      if ((pending == null) || (running))
      {
        return;
      }
      running = true;
    }
    while (true)
    {
      CompleteListener<TResult> next;
      synchronized (lock)
      {
        next = pending.poll();
        if (next == null)
        {
          running = false;
          return;
        }
      }
      // Runs outside the lock, so other threads can enqueue while a listener runs; the next poll
      // sees what they added.
      next.onComplete(task);
    }
  }
}
