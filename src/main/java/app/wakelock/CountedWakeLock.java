/*
 * Wraps a platform PowerManager wake lock with per-tag reference counts, and registers a
 * WakeLockTracker event when a tag is first acquired and when it is finally released. acquire
 * updates heldCounts and refCount under lock, then acquires the platform lock, and for a positive
 * timeout schedules a ReleaseTask on the shared static scheduler. release undoes the bookkeeping,
 * then releases the platform lock once if it is held. When referenceCounted is off, refCount
 * alone, moving between 0 and 1, takes the place of the per-tag map.
 */
package app.wakelock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.PowerManager;
import android.os.WorkSource;
import android.text.TextUtils;
import android.util.Log;

import app.service.connection.Preconditions;
import com.google.android.gms.common.providers.PooledExecutorsProvider;
import com.google.android.gms.common.stats.StatsUtils;
import com.google.android.gms.common.stats.WakeLockTracker;
import app.security.util.StringUtils;
import app.security.util.WorkSourceUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.concurrent.ThreadSafe;

import app.strings.StringDecoder;

@ThreadSafe
public class CountedWakeLock
{
  /**
   * Set to a DefaultProvider when the class initializes.
   */
  public static volatile Provider provider;
  public final String defaultTag;
  public final Object lock;
  /**
   * Per-tag acquire counts. Each count is boxed in a one-element array, so it can be changed in
   * place without a second put.
   */
  public final Map<String, Integer[]> heldCounts;
  public final Set<Future<?>> futures;
  public final String secondaryTag;
  public final int wakeLockFlags;
  public final String tag;
  public final Context appContext;
  public WorkSource workSource;
  /**
   * Number of tags counted as held, or 0 or 1 in non-counted mode. Reset to 0 when the platform
   * lock turns out to be no longer held.
   */
  public int refCount;
  public boolean referenceCounted;
  public final PowerManager.WakeLock wakeLock;
  /**
   * Acquire calls minus release calls, whatever the tag. A value below zero after a release is
   * logged as an error.
   */
  public AtomicInteger acquireCount;
  
  private static String[] strings;
  
  // Decodes the protected string table, then installs the default provider.
  static
  {
    strings = new String[] { 
      "ScKit-b17362242b20273b01a4c8db9dc03d8fb8ea18ae76b7e97123d74459505d7c6ec4c3b36940162da6eafae11919ea39cb", "ScKit-57850616e665c7b51e3e05f44fef65bc4bae00ddec1ca9e8d5c5b334962db7a039d80eaefc175a1e0f60f0565c3c247f", "ScKit-ba3e8b5cd78f7610604f1094f21b092fe917909dec130a34e50279d558bdba0a", "ScKit-b10d325b784e9c264c7ab99605279903", "ScKit-1e23c1b8a5d3cbfc5445ef9f10a30175", "ScKit-05c81eb3ccaf9e56b081a2005067aff9", 
      "ScKit-c4e07dbaf9334d2bbf9ffd7c6e50a630cd5472b083dfdf4e9afbe15ba508d4a9806dce0c1def1c109194069548fb8f4a", "ScKit-ab83904afbac4ed643728098c20363b538d4c414663adaab5d4b9b169a4ed718" };
    String[] decoded = new String[8];
    decoded[7] = StringDecoder.decode(strings[7]);
    decoded[4] = StringDecoder.decode(strings[4]);
    decoded[1] = StringDecoder.decode(strings[1]);
    decoded[3] = StringDecoder.decode(strings[3]);
    decoded[6] = StringDecoder.decode(strings[6]);
    decoded[2] = StringDecoder.decode(strings[2]);
    decoded[0] = StringDecoder.decode(strings[0]);
    decoded[5] = StringDecoder.decode(strings[5]);
    strings = decoded;
    provider = new DefaultProvider();
  }
  
  /**
   * Shared by all instances. A constructor that finds it null creates a single-thread scheduler
   * from PooledExecutorsProvider.
   */
  public static ScheduledExecutorService scheduler;
  
  
  /**
   * Entry point for the scheduled ReleaseTask. Releases the platform lock once if it is held,
   * leaving heldCounts, refCount and acquireCount unchanged.
   */
  public static void releaseFromTask(CountedWakeLock target, int releaseFlags)
  {
    target.releaseIfHeld(0);
  }
  
  public CountedWakeLock(Context context, int wakeLockFlags, String tag) {
    // A null context is passed on as is, so the precondition check in the full constructor sees
    // it.
    this(context, wakeLockFlags, tag, null, context == null ? null : context.getPackageName());
  }
  
  public CountedWakeLock(Context context, int wakeLockFlags, String tag, String secondaryTag, String packageName) {
    this(context, wakeLockFlags, tag, null, packageName, null);
  }
  
  @SuppressLint({"UnwrappedWakeLock"})
  public CountedWakeLock(Context context, int wakeLockFlags, String tag, String secondaryTag, String packageName, String alternateTag) {
    this.lock = this;
    this.referenceCounted = true;
    this.heldCounts = new HashMap();
    this.futures = Collections.synchronizedSet(new HashSet());
    this.acquireCount = new AtomicInteger(0);
    // Both checks run before any field that depends on context or tag is set.
    Preconditions.checkNotNullMessage(context, strings[0].toString());
    Preconditions.checkNotEmptyMessage(tag, strings[1].toString());
    this.wakeLockFlags = wakeLockFlags;
    this.defaultTag = null;
    this.secondaryTag = null;
    this.appContext = context.getApplicationContext();
    // If the context's package differs from strings[2], the stored tag gets the strings[3] prefix.
    // The platform lock below still gets the tag without the prefix.
    if (!strings[2].toString().equals(context.getPackageName())) {
      String prefix = strings[3].toString();
      String suffix = String.valueOf(tag);
      this.tag = suffix.length() != 0 ? prefix.concat(suffix) : new String(prefix);
    } else {
      this.tag = tag;
    }
    // strings[4] names the system service, which is cast to PowerManager. The lock uses the
    // caller's flags.
    this.wakeLock = ((PowerManager)context.getSystemService(strings[4].toString())).newWakeLock(wakeLockFlags, tag);
    // A work source is set only when WorkSourceUtil reports the needed permission. A blank
    // packageName falls back to the context's own package.
    if (WorkSourceUtil.hasRequiredPermission(context)) {
      WorkSource source = WorkSourceUtil.createWorkSource(context, StringUtils.isBlank(packageName) ? context.getPackageName() : packageName);
      this.workSource = source;
      if ((source != null) && (WorkSourceUtil.hasRequiredPermission(this.appContext))) {
        if (this.workSource != null) {
          this.workSource.add(source);
        } else {
          this.workSource = source;
        }
        WorkSource current = this.workSource;
        try
        {
          this.wakeLock.setWorkSource(current);
        }
        catch (IllegalArgumentException|ArrayIndexOutOfBoundsException exception)
        {
          String message = exception.toString();
          Log.wtf(strings[5].toString(), message);
        }
      }
    }
    if (scheduler == null) {
      scheduler = PooledExecutorsProvider.getInstance().newSingleThreadScheduledExecutor();
    }
  }
  
  /**
   * Example: two acquires in a row leave that tag's count at 2 and refCount at 1, and log one
   * tracker event; the platform lock is acquired on both calls.
   */
  public void acquire(long timeout)
  {
    this.acquireCount.incrementAndGet();
    // With a null argument, resolveTag returns defaultTag in both modes, so every call here uses
    // the same map key.
    String target = resolveTag(null);
    synchronized (lock) {
      // Drop stale bookkeeping if the underlying lock is no longer held.
      if ((!heldCounts.isEmpty()) || (refCount > 0)) {
        if (!wakeLock.isHeld())
        {
          heldCounts.clear();
          refCount = 0;
        }
      }
      if (referenceCounted)
      {
        Integer[] val = heldCounts.get(target);
        boolean acquire = val == null;
        if (acquire) {
          heldCounts.put(target, new Integer[] { Integer.valueOf(1) });
        } else {
          val[0] = Integer.valueOf(val[0].intValue() + 1);
        }
        if (acquire)
        {
          // Registered only when a tag is acquired for the first time, and before refCount grows.
          WakeLockTracker.getInstance().registerEvent(appContext, StatsUtils.getEventKey(wakeLock, target),
                                    7, tag, target, null, wakeLockFlags, getWorkSourceTags(), timeout);
          refCount += 1;
        }
      }
      else if (refCount == 0)
      {
        WakeLockTracker.getInstance().registerEvent(appContext, StatsUtils.getEventKey(wakeLock, target),
                                  7, tag, target, null, wakeLockFlags, getWorkSourceTags(), timeout);
        refCount += 1;
      }
    }
    // Runs outside the synchronized block, after the bookkeeping is done.
    wakeLock.acquire();
    if (timeout > 0L) {
      // After timeout milliseconds the task releases the platform lock once but leaves heldCounts
      // alone. The stale check in a later acquire clears them if the lock is free by then.
      scheduler.schedule(new ReleaseTask(this), timeout, TimeUnit.MILLISECONDS);
    }
  }
  
  
  /**
   * Mirrors acquire. The tracker event and the refCount decrement happen only when a tag's count
   * goes from 1 to 0; going from 2 to 1 keeps the entry and logs nothing.
   */
  public void release()
  {
    // A negative count means there were more releases than acquires. It is logged with strings[6],
    // and the release still goes ahead.
    if (acquireCount.decrementAndGet() < 0) {
      Log.e(strings[5].toString(), String.valueOf(tag).concat(strings[6].toString()));
    }
    String target = resolveTag(null);
    synchronized (lock) {
      if (referenceCounted)
      {
        Integer[] counts = (Integer[])heldCounts.get(target);
        boolean lastRelease = counts != null;
        if (lastRelease) {
          if (counts[0].intValue() == 1)
          {
            heldCounts.remove(target);
            lastRelease = true;
          }
          else
          {
            counts[0] = Integer.valueOf(counts[0].intValue() - 1);
            lastRelease = false;
          }
        }
        else {
          // A missing entry, such as one removed by the stale clear in acquire, does not count as
          // a last release.
          lastRelease = false;
        }
        if (lastRelease)
        {
          WakeLockTracker.getInstance().registerEvent(appContext, StatsUtils.getEventKey(wakeLock, target), 8, tag, target, null, wakeLockFlags, getWorkSourceTags());
          refCount -= 1;
        }
      }
      else if (refCount == 1)
      {
        WakeLockTracker.getInstance().registerEvent(appContext, StatsUtils.getEventKey(wakeLock, target), 8, tag, target, null, wakeLockFlags, getWorkSourceTags());
        refCount -= 1;
      }
    }
    // Runs whatever the bookkeeping found, releasing the platform lock once if it is held.
    releaseIfHeld(0);
  }
  
  public void setReferenceCounted(boolean referenceCounted)
  {
    // The mode is applied both to the platform lock and to the bookkeeping that acquire and
    // release use.
    wakeLock.setReferenceCounted(referenceCounted);
    this.referenceCounted = referenceCounted;
  }
  
  public final String resolveTag(String requested) {
    // In counted mode, an empty or null request falls back to defaultTag. In non-counted mode,
    // every request maps to defaultTag.
    return this.referenceCounted ? (TextUtils.isEmpty(requested) ? this.defaultTag : requested) : this.defaultTag;
  }
  
  public final List<String> getWorkSourceTags() {
    // Package names from the current work source, passed along with each tracker event.
    return WorkSourceUtil.toPackageNames(this.workSource);
  }
  
  /**
   * Releases the platform lock at most once and does not touch heldCounts or refCount.
   */
  public final void releaseIfHeld(int releaseFlags)
  {
    if (wakeLock.isHeld()) {
      try {
        wakeLock.release();
      } catch (RuntimeException e) {
        // Only a plain RuntimeException (lock under-locked) is tolerated.
        if (!e.getClass().equals(RuntimeException.class)) {
          throw e;
        }
        // The message joins the wrapper's tag with strings[7], and strings[5] is the log tag.
        String newConcat = String.valueOf(tag).concat(strings[7].toString());
        Log.e(strings[5].toString(), newConcat, e);
      }
      wakeLock.isHeld();
    }
  }
  
  /**
   * Declares no methods, so an implementation such as DefaultProvider only marks a type.
   */
  public static abstract interface Provider {}
  
}
