/*
 * A single field, result, that Gson fills from the JSON field of the same name and getResult
 * returns; it stays null when the answer lacks it. Every billing answer class extends this one.
 */
package com.nst.supremekustomztvbox.model.callback;

/**
 * Body of the billing server's answer (Gson), the same for every billing call.
 */
public class BillingCallback {
    private String result;

    public String getResult() {
        return result;
    }
}
