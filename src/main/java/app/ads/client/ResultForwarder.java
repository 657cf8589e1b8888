package app.ads.client;

import android.os.Bundle;

import app.tasks.CompleteListener;

public final class ResultForwarder implements CompleteListener {
    private static String[] DESCRIPTOR;

    public ResultForwarder(AdsClient adsClient) {
        this.forwarder = adsClient;
    }


    /**
     * The result is cast to Bundle, so a result of any other type throws ClassCastException.
     */
    @Override
    public final void onComplete(Object object) {
        this.forwarder.initMeasurement((Bundle) object);
    }

    public final AdsClient forwarder;
}
