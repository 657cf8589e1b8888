package cast.model;

/**
 * A {@link Runnable} that evicts the given index from the controller's cache manager.
 */
public final class CacheEvictTask implements Runnable {
    public final CastDeviceListener store;
    public final int tempIndex;

    public CacheEvictTask(
            CastDeviceListener handler, int index) {
        this.store = handler;
        this.tempIndex = index;
    }

    @Override
    public final void run() {
        // Fields are copied to locals, and the eviction goes through the controller held by the
        // listener.
        CastDeviceListener controller = store;
        int temp = tempIndex;
        CastClientImpl.getPendingCallback(controller.controller).b(temp);
    }
}
