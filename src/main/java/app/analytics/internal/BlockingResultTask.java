package app.analytics.internal;

import java.util.concurrent.atomic.AtomicReference;

/** Stores a flag value in the shared reference and wakes up the thread waiting on it. */
public final class BlockingResultTask implements Runnable {
  private static String[] keys;
  public final AtomicReference result;
  public final EventManager source;

  public BlockingResultTask(EventManager eventManager, AtomicReference atomicReference) {
    this.source = eventManager;
    this.result = atomicReference;
  }

  @Override
  public final void run() {
    // The waiting thread must wait on this same reference. Because notify sits in finally, the
    // waiter wakes even when reading the flag throws and the reference stays unset.
    synchronized (result) {
      try {
        MetadataFlags flags = source.appComponent.getFlags();

        result.set(flags.getFlagValue(source.appComponent.getAppInfoProvider().getAppPackageName(), FlagRegistry.debugEnabled));
      } finally {
        // notify wakes only one thread waiting on the reference.
        result.notify();
      }
    }
  }
}
