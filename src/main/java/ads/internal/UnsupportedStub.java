package ads.internal;

/**
 * Every method here throws NullPointerException through throw null.
 */
public final class UnsupportedStub implements MessageInfo {

    @Override
    public final MessageLite getFormat() {
        throw null;
    }

    @Override
    public final int getCount() {
        throw null;
    }

    @Override
    public final boolean isReady() {
        throw null;
    }
}
