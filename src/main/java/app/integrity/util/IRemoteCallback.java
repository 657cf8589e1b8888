package app.integrity.util;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

/**
 * Answers of the store service; CallbackStub dispatches transaction codes 2 to 15 to them.
 */
public interface IRemoteCallback extends IInterface {

    // 2
    void onResult(int status, Bundle bundle);

    // 3
    void onStatus(int status);

    // 4
    void onStatusChanged(int status);

    // 5
    void onBundlesReceived(List<Bundle> bundles);

    // 6
    void onRequestHandled(Bundle bundle);

    // 7
    void onCallback(Bundle bundle);

    // 8
    void onRequestCompleted(Bundle bundle);

    // 10
    void onMessageHandled(Bundle bundle);

    // 11
    void onExtrasDelivered(Bundle first, Bundle second);

    // 12
    void onBundlesDelivered(Bundle first, Bundle second);

    // 13
    void onDataDelivered(Bundle first, Bundle second);

    // 14
    void onNotified();

    // 15
    void onCompleted();
}
