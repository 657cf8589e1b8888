/*
 * Immutable pair of two strings with value equality and parcel output.
 */
package cast.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.service.connection.Objects;
import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;

/**
 * Safe parcelable to represent a pair of strings.
 */
public class StringPair extends ParcelBase {
  public StringPair(String key, String value) {
    name = key;
    this.value = value;
  }

  /**
   * Gets the key as a string.
   */
  public String getName() {
    return name;
  }

  /**
   * Gets the value as a string.
   */
  public String getValue() {
    return value;
  }

  @Override
  public boolean equals(Object other) {
    if(this == other) {
      return true;
    }

    if(!(other instanceof StringPair)) {
      return false;
    }

    StringPair obj = (StringPair) other;

    // Both fields are compared with Objects.equal, so a pair built with null parts can still equal
    // another pair.
    return Objects.equal(name, obj.name) &&
        Objects.equal(value, obj.value);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, so equal pairs give equal hash codes.
    return Objects.hashAll(name, value);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Name goes under field id 1 and value under id 2, unlike the other types here, whose ids
    // start at 2.
    int pos = ParcelWriter.beginHeader(dest);
    ParcelWriter.writeString(dest, 1, getName(), false);
    ParcelWriter.writeString(dest, 2, getValue(), false);
    ParcelWriter.finishHeader(dest, pos);
  }

  public final String name;
  public final String value;

  /**
   * Parcel reading is done by NamePairCreator.
   */
  public static final Parcelable.Creator<StringPair> CREATOR = new NamePairCreator();

  private static String[] strings2;
}
