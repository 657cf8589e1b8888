package app.ads.client;

import android.os.Bundle;

import app.tasks.SuccessListener;

public final class ResultForwarder implements SuccessListener<Bundle> {
    private static String[] DESCRIPTOR;

    public ResultForwarder(AdsClient adsClient) {
        this.forwarder = adsClient;
    }


    /**
     * The result is cast to Bundle, so a result of any other type throws ClassCastException.
     */
    @Override
    public final void onSuccess(Bundle object) {
        this.forwarder.initMeasurement(object);
    }

    public final AdsClient forwarder;
}
