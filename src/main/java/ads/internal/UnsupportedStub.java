/*
 * A MessageInfo whose three methods each throw NullPointerException, because throw null raises
 * one.
 */
package ads.internal;

public final class UnsupportedStub implements MessageInfo {

    @Override
    public final MessageLite getSchema() {
        throw null;
    }

    @Override
    public final int getSyntax() {
        throw null;
    }

    @Override
    public final boolean isMessageSet() {
        throw null;
    }
}
