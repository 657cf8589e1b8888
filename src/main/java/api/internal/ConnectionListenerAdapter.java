package api.internal;

public final class ConnectionListenerAdapter implements StateTracker.StateListener {
    private static String[] strings;
    public final ApiManager manager;

    public ConnectionListenerAdapter(ApiManager apiManager) {
        this.manager = apiManager;
    }

    @Override
    public final void onStateChanged(boolean state) {
        // Forwards the change as message 1 carrying a boxed Boolean, so it is handled on the
        // handler's thread.
        ApiManager.getHandler(this.manager).sendMessage(ApiManager.getHandler(this.manager).obtainMessage(1, Boolean.valueOf(state)));
    }
}
