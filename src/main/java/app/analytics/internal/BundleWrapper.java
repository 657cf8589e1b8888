/*
 * Wraps an Android Bundle so it can be read by key, iterated over its keys and written into a
 * Parcel. The getters read the held bundle directly. writeToParcel writes a copy made by
 * copyBundle inside a header that ParcelWriter opens and closes. The static CREATOR is the object
 * Android's Parcelable machinery uses to build instances back from a parcel.
 */
package app.analytics.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Array;
import java.util.Iterator;

import app.strings.StringDecoder;
import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;

/**
 * Parcelable wrapper around a {@link Bundle}.
 */
public final class BundleWrapper extends ParcelBase implements Iterable<String> {

  public final Bundle bundle;

  public BundleWrapper(Bundle bundle) {
    this.bundle = bundle;
  }

  public final String getString(String str) {
    return bundle.getString(str);
  }

  public final Object get(String key) {
    return bundle.get(key);
  }

  // Encoded strings, decoded when the class is loaded.
  private static String[] keys =
          {
                  StringDecoder.decode(
                          "ScKit-f341dc03e852d2b19eb690837fbe80f1"),
          };

  // The argument is not used; the value is always read under a fixed key.
  public final Long getLong(String str) {
    // Bundle.getLong returns 0 for an absent key, and that primitive is boxed, so the result is
    // never null.
    return bundle.getLong(Array.get(keys, 0).toString());
  }

  public final Double getDouble(String str) {
    // Reads the same fixed key as getLong; an absent key yields 0.0 rather than null.
    return bundle.getDouble(Array.get(keys, 0).toString());
  }

  @Override
  public final Iterator<String> iterator() {
    return new KeyIterator(this);
  }

  public final int size() {
    return bundle.size();
  }

  @Override
  public final String toString() {
    return bundle.toString();
  }

  public final Bundle copyBundle() {
    return new Bundle(bundle);
  }

  public static final Parcelable.Creator<BundleWrapper> CREATOR = new BundleCreator();

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The value from beginHeader must be handed to finishHeader, and the bundle goes in as field 2
    // between those two calls, so the three steps must stay in this order.
    int beginHeader = ParcelWriter.beginHeader(parcel);
    ParcelWriter.writeBundle(parcel, 2, copyBundle(), false);
    ParcelWriter.finishHeader(parcel, beginHeader);
  }

  /**
   * Returns the held bundle itself rather than a copy, so a caller that changes it also changes
   * this wrapper's contents.
   */
  public static Bundle getBundle(BundleWrapper bundleWrapper) {
    Bundle bundle = bundleWrapper.bundle;

    return bundle;
  }
}
