package com.nst.supremekustomztvbox.model.callback;

/**
 * Body of the billing server's answer to its call (Gson).
 */
public class BillingLoginClientCallback extends BillingCallback {
}
