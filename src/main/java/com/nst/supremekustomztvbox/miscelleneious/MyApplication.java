package com.nst.supremekustomztvbox.miscelleneious;

import android.app.Application;

/**
 * The app's Application: it keeps itself so that code without a Context of its own can reach one.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ads.internal.Flag2.init(this);
    }
}
