/*
 * Declares the billing endpoints as Retrofit calls. Each method posts a form-encoded body to a
 * path relative to the Retrofit base URL. It returns an unstarted Call whose body is parsed into
 * the matching callback model, and the caller enqueues or executes it. Each value goes under its
 * annotation's field name, so the wire names, not the parameter order, decide what the server
 * receives.
 */
package app.tv.client.api.billing;

import com.nst.supremekustomztvbox.model.callback.BillingAddOrderCallback;
import com.nst.supremekustomztvbox.model.callback.BillingCheckGPACallback;
import com.nst.supremekustomztvbox.model.callback.BillingGetDevicesCallback;
import com.nst.supremekustomztvbox.model.callback.BillingIsPurchasedCallback;
import com.nst.supremekustomztvbox.model.callback.BillingLoginClientCallback;
import com.nst.supremekustomztvbox.model.callback.BillingUpdateDevicesCallback;
import com.nst.supremekustomztvbox.model.callback.RegisterClientCallback;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Requests of the billing server (BillingPresenter), for Retrofit. The parameters stand in the
 * order that BillingPresenter passes them; each is sent under its own name.
 */
public interface BillingApiService {
    /**
     * Sends the full order details, including the store purchase token and the order id; quantity
     * is sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("addorder")
    Call<BillingAddOrderCallback> addOrder(@Field("key0") String key0, @Field("userid") String userId, @Field("paymentmethod") String paymentMethod, @Field("key1") String key1, @Field("appkey") String appKey, @Field("productid") String productId, @Field("amount") String amount, @Field("command") String command, @Field("currency") String currency, @Field("quantity") int quantity, @Field("purchasetoken") String purchaseToken, @Field("orderid") String orderId);

    /**
     * Besides the two keys, the app key and the command, only the order and product ids identify
     * the purchase to check.
     */
    @FormUrlEncoded
    @POST("checkgpa")
    Call<BillingCheckGPACallback> checkGpa(@Field("key0") String key0, @Field("orderid") String orderId, @Field("productid") String productId, @Field("key1") String key1, @Field("appkey") String appKey, @Field("command") String command);

    /**
     * Takes the same fields as addOrder, in the same order, but posts them to ispurchased.
     */
    @FormUrlEncoded
    @POST("ispurchased")
    Call<BillingIsPurchasedCallback> isPurchased(@Field("key0") String key0, @Field("userid") String userId, @Field("paymentmethod") String paymentMethod, @Field("key1") String key1, @Field("appkey") String appKey, @Field("productid") String productId, @Field("amount") String amount, @Field("command") String command, @Field("currency") String currency, @Field("quantity") int quantity, @Field("purchasetoken") String purchaseToken, @Field("orderid") String orderId);

    /**
     * Identifies the device by deviceId and sends the device count as decimal text.
     */
    @FormUrlEncoded
    @POST("getdevices")
    Call<BillingGetDevicesCallback> getDevices(@Field("key0") String key0, @Field("userid") String userId, @Field("orderid") String orderId, @Field("key1") String key1, @Field("appkey") String appKey, @Field("deviceid") String deviceId, @Field("devicequantity") int deviceQuantity, @Field("command") String command);

    /**
     * Carries the payment status along with the purchase token and the device and order ids.
     */
    @FormUrlEncoded
    @POST("loginclient")
    Call<BillingLoginClientCallback> loginClient(@Field("key0") String key0, @Field("userid") String userId, @Field("purchasetoken") String purchaseToken, @Field("key1") String key1, @Field("appkey") String appKey, @Field("paymentstatus") String paymentStatus, @Field("deviceid") String deviceId, @Field("command") String command, @Field("orderid") String orderId);

    /**
     * Unlike the other calls, userid comes first and key0 third; the field names still put each
     * value under its own key.
     */
    @FormUrlEncoded
    @POST("registerclient")
    Call<RegisterClientCallback> registerClient(@Field("userid") String userId, @Field("purchasetoken") String purchaseToken, @Field("key0") String key0, @Field("appkey") String appKey, @Field("deviceid") String deviceId, @Field("key1") String key1, @Field("command") String command, @Field("orderid") String orderId, @Field("paymentstatus") String paymentStatus);

    /**
     * newQuantity is sent as decimal text, and the order and payment fields come after the command
     * here.
     */
    @FormUrlEncoded
    @POST("updatedevices")
    Call<BillingUpdateDevicesCallback> updateDevices(@Field("key0") String key0, @Field("userid") String userId, @Field("deviceid") String deviceId, @Field("key1") String key1, @Field("appkey") String appKey, @Field("newquantity") int newQuantity, @Field("command") String command, @Field("orderid") String orderId, @Field("paymentstatus") String paymentStatus, @Field("purchasetoken") String purchaseToken);
}
