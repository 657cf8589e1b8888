/*
 * Keeps one set of counters and limits for an event name and origin as a value object. Every field
 * is public and final, and every change goes through a with* method that builds a new instance
 * through the same constructor. Each copy therefore passes the name, origin and sign checks again,
 * and a with* call can fail on values it did not touch.
 */
package app.analytics.internal;

import app.service.connection.Preconditions;

/**
 * Immutable counters for one name and origin; each with* method returns a copy with some fields
 * replaced.
 */
public final class EventStats {
  public final String name;
  public final String origin;
  public final long count;
  public final long sum;
  /**
   * Boxed and unchecked, so it may be null, unlike the primitive maxValue.
   */
  public final Long minValue;
  public final long maxValue;
  public final Long maxTime;
  public final Long lastTime;
  /**
   * The constructor keeps false as given; only withExtras turns false into null.
   */
  public final Boolean flag;
  public final long maxValue2;
  public final long maxValue3;

  /**
   * Parameter order differs from field order, with maxValue2 and maxValue3 before maxValue. count,
   * sum, maxValue2 and maxValue must be non-negative; maxValue3 is unchecked.
   */
  public EventStats(String name, String origin, long count, long sum, long maxValue2, long maxValue3, long maxValue, Long minValue, Long maxTime, Long lastTime, Boolean flag) {
    Preconditions.checkNotEmpty(name);
    Preconditions.checkNotEmpty(origin);
    Preconditions.checkArgument(count >= 0);
    Preconditions.checkArgument(sum >= 0);
    Preconditions.checkArgument(maxValue2 >= 0);
    Preconditions.checkArgument(maxValue >= 0);
    this.name = name;
    this.origin = origin;
    this.count = count;
    this.sum = sum;
    this.maxValue2 = maxValue2;
    this.maxValue3 = maxValue3;
    this.maxValue = maxValue;
    this.minValue = minValue;
    this.maxTime = maxTime;
    this.lastTime = lastTime;
    this.flag = flag;
  }

  public final EventStats withSum(long l1) {
    // l1 replaces maxValue3, the one long whose sign is not checked.
    EventStats novoBatcher = new EventStats(this.name, this.origin, this.count, this.sum, this.maxValue2, l1, maxValue, minValue, maxTime, lastTime, flag);
    return novoBatcher;
  }

  /**
   * rangeMax is boxed into minValue, so that field is never null after this call; everything else
   * is carried over.
   */
  public final EventStats withRange(long rangeMin, long rangeMax) {
    // rangeMin fills maxValue and rangeMax fills minValue, by constructor position; rangeMin must
    // be non-negative.
    EventStats novoBatcher = new EventStats(this.name, this.origin, this.count, this.sum, this.maxValue2, this.maxValue3, rangeMin, rangeMax, this.maxTime, this.lastTime, this.flag);
    return novoBatcher;
  }

  public final EventStats withExtras(Long num1, Long num2, Boolean bool) {
    // A false value is stored as null; only true is kept.
    Boolean flagValue = (bool != null && !bool) ? null : bool;
    // num1 lands in maxTime and num2 in lastTime; for bool TRUE the stored flag is TRUE, and for
    // FALSE or null it is null.
    EventStats novoBatcher = new EventStats(this.name, this.origin, this.count, this.sum, this.maxValue2, this.maxValue3, this.maxValue, this.minValue, num1, num2, flagValue);
    return novoBatcher;
  }
}
