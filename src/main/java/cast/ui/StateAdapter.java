/*
 * Converter for AdaptedState values that declares no members of its own.
 */
package cast.ui;

public final class StateAdapter implements Converter<AdaptedState> {

}
