/*
 * Holds the title view and radio button of one TrackListAdapter row, which the adapter keeps as
 * the row's tag. The four-argument constructor delegates to the three-argument one.
 */
package app.scan.options;

import android.widget.RadioButton;
import android.widget.TextView;

/** Holds the views of one {@link TrackListAdapter} row. */
public final class TrackViewHolder {
  private static String[] stringKeys;
  public final TextView title;
  public final RadioButton radioButton;

  public TrackViewHolder(TrackListAdapter adapter, TextView title, RadioButton radioButton) {
    this.title = title;
    this.radioButton = radioButton;
  }

  public TrackViewHolder(
      TrackListAdapter adapter, TextView title, RadioButton radioButton, TrackConstants marker) {
    this(adapter, title, radioButton);
  }
}
