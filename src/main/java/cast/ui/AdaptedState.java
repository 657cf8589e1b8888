package cast.ui;

/** A state that StateAdapter converts; its callers name the type alone. */
public final class AdaptedState {
}
