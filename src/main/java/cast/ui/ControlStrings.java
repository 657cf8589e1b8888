/*
 * CastUtils sends each constant's name as the event text, so renaming a constant changes the
 * recorded data.
 */
package cast.ui;

/** The framework features that the cast analytics count when an app uses them. */
public enum ControlStrings {
    MEASUREMENT_EVENT,
    LIVE_STATUS,
    PROGRESS_CONTROL,
    IMAGE_BUTTON_CONTROL,
    SEEK_BAR_CONTROL
}
