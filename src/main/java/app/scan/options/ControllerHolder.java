package app.scan.options;

/**
 * Holds a {@link CallbackInterface} controller.
 */
public abstract class ControllerHolder {

    /**
     * Public and mutable. getController returns whatever was last assigned, possibly null.
     */
    public CallbackInterface controller;



    /**
     * Returns the controller currently associated with this holder.
     */
    public final CallbackInterface getController() {
        return controller;
    }


}
