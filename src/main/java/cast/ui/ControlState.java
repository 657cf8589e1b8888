/*
 * Lets a seek bar pause position updates while the user drags and report the dragged position.
 */
package cast.ui;

/** A control that follows the playback position, paused while the user drags the seek bar. */
public interface ControlState {
    void setProgressUpdates(boolean enabled);

    void onSeekProgress(long position);
}
