package app.analytics.internal;

import ads.internal.ConfigBuilder3;
import ads.internal.ConfigProto;
import ads.internal.ItemListMessage;
import ads.internal.MessageBuilder2;

import java.util.concurrent.Callable;

/**
 * The service side of a raw batch request (EventService.fetchRawBatch), run on the worker: the
 * event is encoded as the one event of a bundle for the origin app, and the batch holding that
 * bundle is handed back as bytes.
 */
public final class UploadCallable implements Callable<byte[]> {
    public final EventService service;
    public final ParcelableEntry event;
    public final String origin;

    public UploadCallable(EventService service, ParcelableEntry event, String origin) {
        this.service = service;
        this.event = event;
        this.origin = origin;
    }

    @Override
    public final byte[] call() {
        ServiceRunner runner = EventService.getAppContext(service);
        runner.checkInitialized();
        AppEvent2 appEvent = new AppEvent2(runner.getAppContext(), event.tag, origin, event.name,
                event.timestamp, 0L, event.payload);
        ConfigBuilder3 bundle = ConfigProto.newBuilder();
        bundle.setFlagCount(1);
        bundle.setAccountName(origin);
        bundle.addFlag(runner.getEventHelper().buildEventParams(appEvent).toBuilder());
        MessageBuilder2 batch = ItemListMessage.newBuilder();
        batch.addItem(bundle);
        return ((ItemListMessage) batch.build()).toByteArray();
    }
}
