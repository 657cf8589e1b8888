package app.scan.options;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import app.ads.client.l_2;
import app.ads.client.m_2;
import app.ads.client.n_2;

import com.google.android.gms.cast.MediaTrack;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import app.strings.StringDecoder;

/** Provides track selection options. */
public final class TrackListAdapter extends ArrayAdapter<MediaTrack> implements View.OnClickListener {
  private static String[] lookupNames = new String[] {StringDecoder.decode("ScKit-53f2abcd4369827d50d077e727aeb166")};
/** Context passed to {@link ArrayAdapter} constructor. */
  public final Context context;

/**
   * Zero based, indicates the currently selected track. If index is out of bounds of {@link
   * ArrayAdapter}, no selection is assumed.
   */
  public int selectedIndex = -1;

/** Creates instance. */
  public TrackListAdapter(Context context, List<MediaTrack> tracks, int selectedIndex) {
    // A null track list becomes an empty list, so getCount() is 0 and getSelectedTrack() returns
    // null.
    super(context, m_2.d, tracks == null ? new ArrayList<MediaTrack>() : tracks);
    this.context = context;
    this.selectedIndex = selectedIndex;
  }

/** Returns currently selected track or null if no selection exists. */
  public final MediaTrack getSelectedTrack() {
    // Any index outside 0 to getCount() - 1, including the default -1, means no selection.
    return selectedIndex >= 0 && selectedIndex < getCount() ? getItem(selectedIndex) : null;
  }

/** Returns list view item based on {@link MediaTrack} information. */
  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    View v = convertView;
    TrackViewHolder holder = null;
    // Only a freshly inflated row gets a new holder stored as its tag. A recycled row reuses the
    // holder already on it.
    if (convertView == null) {
      LayoutInflater inflater = (LayoutInflater) context.getSystemService(Array.get(lookupNames, 0).toString());
      v = inflater.inflate(m_2.d, parent, false);
      TextView title = (TextView) v.findViewById(l_2.R);
      RadioButton radio = (RadioButton) v.findViewById(l_2.L);
      holder = new TrackViewHolder(this, title, radio, null);
      v.setTag(holder);
    } else {
      holder = (TrackViewHolder) convertView.getTag();
    }
    if (holder == null) {
      return null;
    }

    // Rows are recycled across positions, so the current position is stored on the radio button
    // each time for onClick to read back.
    holder.radioButton.setTag(Integer.valueOf(position));
    holder.radioButton.setChecked(selectedIndex == position);
    v.setOnClickListener(this);
    MediaTrack track = getItem(position);
    String name = track.getName();
    // Name fallback order is the track name, then a fixed string when N() is 2, then the display
    // language from L(), then a 1-based numbered label. For example, the third row gets 3.
    if (TextUtils.isEmpty(name)) {
      if (track.N() == 2) {
        name = context.getString(n_2.x);
      } else {
        if (!TextUtils.isEmpty(track.L())) {
          name = MediaUtils.getTrackLocale(track).getDisplayLanguage();
          if (TextUtils.isEmpty(name)) {
            name = context.getString(n_2.y, position + 1);
          }
        } else {
          name = context.getString(n_2.y, position + 1);
        }
      }
    }
    holder.title.setText(name);
    return v;
  }

/*
   * Called when a row of the list is clicked; selects the track of that row.
   */
  @Override
  public final void onClick(View v) {
    TrackViewHolder holder = (TrackViewHolder) v.getTag();
    // This tag holds the row position set in getView. The redraw then checks only that row's radio
    // button.
    selectedIndex = (Integer) holder.radioButton.getTag();
    this.notifyDataSetChanged();
  }
}
