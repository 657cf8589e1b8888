package com.nst.supremekustomztvbox.model.callback;

/**
 * Body of the billing server's answer (Gson).
 */
public class BillingAddOrderCallback {
    private String result;
    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
