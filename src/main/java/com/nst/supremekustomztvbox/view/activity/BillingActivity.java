/*
 * Sends every billing request from onCreate through one BillingPresenter and prints each answer as
 * a line in one TextView. The activity is both the context and the BillingView that gets every
 * answer. Each BillingView callback turns its answer into one line, while every failure goes
 * through the single showError, so an error line does not say which request failed.
 */
package com.nst.supremekustomztvbox.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.nst.supremekustomztvbox.model.callback.BillingAddOrderCallback;
import com.nst.supremekustomztvbox.model.callback.BillingCheckGPACallback;
import com.nst.supremekustomztvbox.model.callback.BillingGetDevicesCallback;
import com.nst.supremekustomztvbox.model.callback.BillingIsPurchasedCallback;
import com.nst.supremekustomztvbox.model.callback.BillingLoginClientCallback;
import com.nst.supremekustomztvbox.model.callback.BillingUpdateDevicesCallback;
import com.nst.supremekustomztvbox.model.callback.RegisterClientCallback;

import app.tv.client.billing.BillingPresenter;
import app.tv.client.ui.views.BillingView;

/**
 * Sends every billing request once and shows one line per answer.
 */
public class BillingActivity extends Activity implements BillingView {
    private TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The TextView is the whole layout, and show appends to it, so lines pile up in the order
        // the callbacks run.
        text = new TextView(this);
        setContentView(text);
        // The activity is passed twice: once as the context and once as the view that receives
        // every answer.
        BillingPresenter billing = new BillingPresenter(this, this);
        // Every argument is a fixed sample value; addOrder and isPurchased take the same eight
        // values in the same order.
        billing.addOrder("user", "1.00", "USD", "product", "card", 1, "token", "order");
        billing.checkGpa("product", "order");
        billing.isPurchased("user", "1.00", "USD", "product", "card", 1, "token", "order");
        billing.getDevices("user", "device", "order", 1);
        billing.loginClient("user", "device", "order", "unpaid", "token");
        billing.registerClient("user", "device", "order", "unpaid", "token");
        billing.updateDevices("user", "device", 2, "order", "unpaid", "token");
    }

    /**
     * Appends one line ending in a newline; text must already be set, which onCreate does before
     * any request is sent.
     */
    private void show(String line) {
        text.append(line + "\n");
    }

    /**
     * Progress is ignored, so nothing on screen marks a request that is still running.
     */
    @Override public void showProgress() {}
    @Override public void showError(String message) { show("Error: " + message); }
    @Override public void showAddOrder(BillingAddOrderCallback callback) { show("Add order: " + callback.getResult()); }
    @Override public void showCheckGpa(BillingCheckGPACallback callback) { show("Check order: " + callback.getResult()); }
    @Override public void showIsPurchased(BillingIsPurchasedCallback callback) { show("Purchased: " + callback.getResult()); }
    @Override public void showDevices(BillingGetDevicesCallback callback) { show("Devices: " + callback.getResult()); }
    @Override public void showLogin(BillingLoginClientCallback callback) { show("Login: " + callback.getResult()); }
    @Override public void showRegister(RegisterClientCallback callback) { show("Register: " + callback.getResult()); }
    @Override public void showUpdateDevices(BillingUpdateDevicesCallback callback) { show("Update devices: " + callback.getResult()); }
}
