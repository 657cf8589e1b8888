/*
 * Has one show method per BillingApiService request, each taking the parsed response body, plus
 * showProgress and showError for the shared start and failure states.
 */
package app.tv.client.ui.views;

import com.nst.supremekustomztvbox.model.callback.BillingAddOrderCallback;
import com.nst.supremekustomztvbox.model.callback.BillingCheckGPACallback;
import com.nst.supremekustomztvbox.model.callback.BillingGetDevicesCallback;
import com.nst.supremekustomztvbox.model.callback.BillingIsPurchasedCallback;
import com.nst.supremekustomztvbox.model.callback.BillingLoginClientCallback;
import com.nst.supremekustomztvbox.model.callback.BillingUpdateDevicesCallback;
import com.nst.supremekustomztvbox.model.callback.RegisterClientCallback;

/**
 * Receives the outcome of each BillingPresenter request.
 */
public interface BillingView {
    void showProgress();

    /**
     * Takes only a message text; it is the one method here that receives no response model.
     */
    void showError(String message);

    void showAddOrder(BillingAddOrderCallback callback);

    void showCheckGpa(BillingCheckGPACallback callback);

    void showIsPurchased(BillingIsPurchasedCallback callback);

    void showDevices(BillingGetDevicesCallback callback);

    void showLogin(BillingLoginClientCallback callback);

    void showRegister(RegisterClientCallback callback);

    /**
     * Pairs with updateDevices, as showDevices pairs with getDevices.
     */
    void showUpdateDevices(BillingUpdateDevicesCallback callback);
}
