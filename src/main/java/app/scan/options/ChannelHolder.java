/*
 * Serves record items from a Callbacks source and exposes them to other processes through a binder
 * stub. Each stub method forwards to the enclosing holder, so a subclass that overrides getItemAt
 * or getItemForVersion changes what binder callers receive.
 */
package app.scan.options;

import app.common.data.RecordItem;

import cast.model.Callbacks;

import app.wrapper.IObjectWrapper;
import app.wrapper.ObjectWrapper;

public class ChannelHolder {
    private static String[] strings;
    public final ImageProvider binder = new BinderStub();

    public final class BinderStub extends ImageProvider.ImageProviderStub {
        private static String[] strings;

        public BinderStub() {
        }

        @Override
        public final int getVersion() {
            return 12451009;
        }

        @Override
        public final RecordItem getImage(Callbacks parcelableRecord, int i) {
            return ChannelHolder.this.getItemAt(parcelableRecord, i);
        }

        @Override
        public final RecordItem getImageForType(Callbacks parcelableRecord, SessionVersion sessionVersion) {
            return ChannelHolder.this.getItemForVersion(parcelableRecord, sessionVersion);
        }

        @Override
        public final IObjectWrapper getWrapper() {
            // Wraps the holder itself, which ConnectionParams.getController later unwraps to get
            // this instance back from the binder.
            return ObjectWrapper.wrap(ChannelHolder.this);
        }
    }

    @Deprecated
    public RecordItem getItemAt(Callbacks parcelableRecord, int i) {
        if (parcelableRecord != null && parcelableRecord.hasItems()) {
            return (RecordItem) parcelableRecord.getItems().get(0);
        }
        return null;
    }

    public RecordItem getItemForVersion(Callbacks parcelableRecord, SessionVersion sessionVersion) {
        // Uses the version's major number as the index, so a null sessionVersion throws here.
        return getItemAt(parcelableRecord, sessionVersion.getMajor());
    }

    public final ImageProvider getBinder() {
        return this.binder;
    }
}
