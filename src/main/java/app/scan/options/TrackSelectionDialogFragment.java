package app.scan.options;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;

import androidx.fragment.app.DialogFragment;

import app.ads.client.AdsClient;
import app.ads.client.CastSession;
import cast.model.MediaQueueItem3;

import app.ads.client.l_2;
import app.ads.client.m_2;
import app.ads.client.n_2;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.strings.StringDecoder;

/** Fragment for showing a {@link Dialog} to allow track selection. */
public class TrackSelectionDialogFragment
    extends DialogFragment {

  private static String[] stringKeys;

  static {
    String[] encoded = {"ScKit-ade3ef550b86fc93823c272258b61531", "ScKit-25b152ab7e872b3cfc83bdb7368cb9df"};
    stringKeys = new String[] {StringDecoder.decode(encoded[0]), StringDecoder.decode(encoded[1])};
  }

  public RemoteMediaClient mediaSession;
  public List<MediaTrack> textTracks;
  public List<MediaTrack> audioTracks;
  public long[] activeTrackIds;
  public MediaInfo mediaInfo;
  public long[] initialTrackIds;
  public Dialog dialog;
  public boolean ready;

/** Creates a new instance of TrackSelectionDialogFragment. */
  @Deprecated
  public TrackSelectionDialogFragment() {}

/** Creates a new instance of TrackSelectionDialogFragment. */
  public static TrackSelectionDialogFragment newInstance() {
    return new TrackSelectionDialogFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // ready starts true and is cleared on every early return. onConfirm then only dismisses the
    // dialog and sends no ids.
    ready = true;
    // These are set before any early return, so w() and onConfirm never see null lists or ids.
    textTracks = new ArrayList<>();
    audioTracks = new ArrayList<>();
    activeTrackIds = new long[0];
    CastSession castSession = AdsClient.getOrCreate(getContext()).getVolumeSource().getTypedClient();
    if (castSession != null && castSession.isConnected()) {
      mediaSession = castSession.getMediaPlayer();
    } else {
      ready = false;
      return;
    }
    if (mediaSession != null && mediaSession.hasMediaSession() && mediaSession.getMediaInfo() != null) {
      // initialTrackIds, when set, take precedence over the ids from the session's l() item.
      if (initialTrackIds != null) {
        activeTrackIds = initialTrackIds;
      } else {
        MediaQueueItem3 item = mediaSession.getMediaStatus();
        if (item != null) {
          activeTrackIds = item.getTrackIds();
        }
      }
      // mediaInfo, when set, takes precedence over the session's j().
      MediaInfo info = (mediaInfo != null) ? mediaInfo : mediaSession.getMediaInfo();
      if (info == null) {
        ready = false;
        return;
      }
      List<MediaTrack> tracks = info.O();
      if (tracks == null) {
        ready = false;
        return;
      }
      textTracks = filterTracksByType(tracks, 2);
      audioTracks = filterTracksByType(tracks, 1);
      if (!audioTracks.isEmpty()) {
        // Entry with id -1, which onConfirm leaves out of the selected ids.
        MediaTrack trackOff =
            new MediaTrack.a_2(
                -1L, 1)
                .c(requireActivity().getString(n_2.z))
                .d(2)
                .b("")
                .a();
        // The off entry goes at index 0 and is added only when real audio tracks exist. The audio
        // fallback index 0 in w() then selects it.
        audioTracks.add(0, trackOff);
      }
    } else {
      ready = false;
      return;
    }
  }

  @Override
  public void onDestroyView() {
    if (getDialog() != null && getRetainInstance()) {
      getDialog().setDismissMessage(null);
    }
    super.onDestroyView();
  }

  /**
   * Filters tracks to distinguish between audio and text (caption) tracks, since they must be
   * listed in separate tabs.
   */
  public static ArrayList<MediaTrack> filterTracksByType(
      List<MediaTrack> tracks, int type) {
    // Never returns null. A null input gives an empty list, and input order is kept.
    ArrayList<MediaTrack> filteredTracks = new ArrayList<>();
    if (tracks == null) {
      return filteredTracks;
    }
    for (MediaTrack track : tracks) {
      if (track.O() == type) {
        filteredTracks.add(track);
      }
    }
    return filteredTracks;
  }

  /** Constructs dialog to control tracks for active media. */
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Audio falls back to index 0, the off entry. Text falls back to -1, meaning no text track is
    // selected.
    int selectedAudioTrack = indexOfActiveTrack(audioTracks, activeTrackIds, 0);
    TrackListAdapter audioAdapter =
        new TrackListAdapter(requireActivity(), audioTracks, selectedAudioTrack);

    int selectedTextTrack = indexOfActiveTrack(textTracks, activeTrackIds, -1);
    TrackListAdapter textAdapter =
        new TrackListAdapter(requireActivity(), textTracks, selectedTextTrack);

    AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
    View view = requireActivity().getLayoutInflater().inflate(m_2.c, null);
    ListView audioList = view.findViewById(l_2.S);
    ListView textList = view.findViewById(l_2.h);
    TabHost tabHost = view.findViewById(l_2.Q);

    tabHost.setup();
    // An empty audio list is hidden and gets no tab.
    if (audioAdapter.getCount() == 0) {
      audioList.setVisibility(View.INVISIBLE);
    } else {
      audioList.setAdapter(audioAdapter);
      TabHost.TabSpec audioTab = tabHost.newTabSpec(Array.get(stringKeys, 0).toString());
      audioTab.setContent(l_2.S);
      audioTab.setIndicator(requireActivity().getString(n_2.B));
      tabHost.addTab(audioTab);
    }

    // The text tab needs at least two entries. With exactly one, it is hidden, unlike audio.
    if (textAdapter.getCount() <= 1) {
      textList.setVisibility(View.INVISIBLE);
    } else {
      textList.setAdapter(textAdapter);
      TabHost.TabSpec textTab = tabHost.newTabSpec(Array.get(stringKeys, 1).toString());
      textTab.setContent(l_2.h);
      textTab.setIndicator(requireActivity().getString(n_2.v));
      tabHost.addTab(textTab);
    }

    builder
        .setView(view)
        .setPositiveButton(
            requireActivity().getString(n_2.A),
            new TrackDialogClickListener(this, audioAdapter, textAdapter))
        .setNegativeButton(
            n_2.w,
            new CancelDialogListener(this));
    // Any earlier dialog is cancelled first, so the field holds only the newest one.
    if (dialog != null) {
      dialog.cancel();
      dialog = null;
    }

    dialog = builder.create();
    return dialog;
  }

  /**
   * Returns the index of first occurrence of an active track within the provided {@link List} of
   * tracks. In this case tracks refers to text (caption) and audio tracks. Active tracks are those
   * which have ids present in the provided {@code long[] ids} argument.
   *
   * <p>If active id is not present {@code fallbackIndex} is returned instead. If there are more
   * than one active track ids only the first index will be returned.
   */
  public static int indexOfActiveTrack(
      List<MediaTrack> tracks, long[] ids, int fallbackIndex) {
    // The outer loop runs over tracks, so the lowest list index wins regardless of id order. For
    // example, track ids [5, 7] with ids [7, 5] give 0.
    if (ids != null && tracks != null) {
      for (int i = 0; i < tracks.size(); i++) {
        for (long id : ids) {
          if (id == tracks.get(i).K()) {
            return i;
          }
        }
      }
    }
    return fallbackIndex;
  }

  /** Returns the fragment's dialog. */
  public static Dialog dialogOf(TrackSelectionDialogFragment fragment) {
    return fragment.dialog;
  }

  /** Clears the fragment's dialog handle; the passed dialog is not used. */
  public static Dialog clearDialog(TrackSelectionDialogFragment fragment, Dialog dialog) {
    fragment.dialog = null;
    return null;
  }

  /** Applies the selections of both adapters through the fragment. */
  public static void confirm(
      TrackSelectionDialogFragment fragment,
      TrackListAdapter audioAdapter,
      TrackListAdapter textAdapter) {
    fragment.onConfirm(audioAdapter, textAdapter);
  }

  /** Handle user input. Updates tracks accordingly. */
  public final void onConfirm(TrackListAdapter audioAdapter, TrackListAdapter textAdapter) {
    // When ready is false, mediaSession may be null. The short-circuit keeps p() from being called
    // then.
    if (!ready || !mediaSession.hasMediaSession()) {
      dismissDialog();
      return;
    }
    List<Long> ids = new ArrayList<>();
    MediaTrack selectedTrack;

    selectedTrack = audioAdapter.getSelectedTrack();
    // The off entry's id -1 is left out, so choosing it sends no audio id.
    if (selectedTrack != null && selectedTrack.K() != -1L) {
      ids.add(Long.valueOf(selectedTrack.K()));
    }
    selectedTrack = textAdapter.getSelectedTrack();
    if (selectedTrack != null) {
      ids.add(Long.valueOf(selectedTrack.K()));
    }

    // Active ids that match no listed audio or text track are carried over, so confirming keeps
    // them.
    if (activeTrackIds != null && activeTrackIds.length > 0) {
      HashSet<Long> trackIds = new HashSet<>();
      for (MediaTrack track : textTracks) {
        trackIds.add(track.K());
      }
      for (MediaTrack track : audioTracks) {
        trackIds.add(track.K());
      }
      for (long id : activeTrackIds) {
        if (!trackIds.contains(id)) {
          ids.add(Long.valueOf(id));
        }
      }
    }

    // This local shadows the field, and the field is not updated here.
    long[] activeTrackIds = new long[ids.size()];
    for (int i = 0; i < ids.size(); i++) {
      activeTrackIds[i] = ids.get(i);
    }
    // The ids are sent in ascending order.
    Arrays.sort(activeTrackIds);
    mediaSession.setActiveMediaTracks(activeTrackIds);
    dismissDialog();
  }

  // Dismisses dialog and clears handle to it.
  public final void dismissDialog() {
    if (dialog != null) {
      dialog.cancel();
      dialog = null;
    }
  }
}
