/*
 * Sends seven billing requests to a remote service through Retrofit and reports each outcome to a
 * BillingView. Every public method follows the same path: it calls view.showProgress, builds a
 * client with AppHelper.createClient, creates a BillingApiService, and enqueues one asynchronous
 * call. That call's arguments mix the caller's values, AppConfig.appKey and entries of the static
 * apiArgs table. The anonymous callback then hands a non-null successful body to the matching view
 * method, or passes one shared error string to showError. The only state shared across calls is
 * apiArgs, read-only after class initialization, and the view and context fields, which are read
 * when each callback runs.
 */
package app.tv.client.billing;

import android.content.Context;
import android.util.Log;

import com.nst.supremekustomztvbox.model.callback.BillingAddOrderCallback;
import com.nst.supremekustomztvbox.model.callback.BillingCheckGPACallback;
import com.nst.supremekustomztvbox.model.callback.BillingGetDevicesCallback;
import com.nst.supremekustomztvbox.model.callback.BillingIsPurchasedCallback;
import com.nst.supremekustomztvbox.model.callback.BillingLoginClientCallback;
import com.nst.supremekustomztvbox.model.callback.BillingUpdateDevicesCallback;
import com.nst.supremekustomztvbox.model.callback.RegisterClientCallback;

import app.tv.client.api.billing.BillingApiService;
import app.tv.client.core.AppConfig;
import app.tv.client.ui.views.BillingView;
import app.config.AppHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import app.strings.StringDecoder;

public class BillingPresenter {
    /**
     * Decoded once when the class is initialized, so every request reuses the same nine strings.
     * Entries 0 and 1 are passed by all seven methods. Each of entries 2 through 8 belongs to
     * exactly one method, in the order the methods appear: addOrder uses 2 and updateDevices uses
     * 8. Changing an index or the order of the array changes what each request sends.
     */
    private static String[] apiArgs = {
        StringDecoder.decode("ScKit-2be1c9aea4b9c2c8f784e037929dba44"),
        StringDecoder.decode("ScKit-39b082da4e9490d6733e17395f14bb227cf41b734b71cc317c3a369c286f74df"),
        StringDecoder.decode("ScKit-71ee033640c80dd2019650ef3976ae5f"),
        StringDecoder.decode("ScKit-40f7711ab72ca0567bc8c6cc5e60c533"),
        StringDecoder.decode("ScKit-db6fa50a7544391ee89201602706ed67"),
        StringDecoder.decode("ScKit-1803ee45599215a4494d2c252c94a9f1"),
        StringDecoder.decode("ScKit-e1ed7a36c5428a17fe7b0cfabbed3f67"),
        StringDecoder.decode("ScKit-d7b4f046b8ee048aca2abd3919541648"),
        StringDecoder.decode("ScKit-bc1b894bd70517de1fe5f50a946377df")
    };

    /**
     * Public and not final. The callbacks read this field when the response arrives, not when the
     * request starts, so assigning a different view while a call is pending sends the result to
     * the new view.
     */
    public BillingView view;
    public Context context;

    /**
     * Neither argument is checked; with a null view the first method call fails at showProgress.
     */
    public BillingPresenter(Context context, BillingView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Api Call for add order
     */
    public void addOrder(String userId, String amount, String currency, String productId, String paymentMethod, int quantity, String purchaseToken, String orderId) {
        // The progress indicator is shown before the client is built, so the view sees it even
        // when no request follows.
        view.showProgress();
        Retrofit client = AppHelper.createClient(context);
        // When createClient returns null the method ends here: no request is sent, and the view
        // receives no result or error after showProgress.
        if (client != null) {
            // Create an instance of our API interface.
            BillingApiService apiService = client.create(BillingApiService.class);
            // Read on each call, so a change to AppConfig.appKey applies to the next request
            // rather than to ones already enqueued.
            String appDataKey = AppConfig.appKey;
            // Java binds these arguments by position, so their order must match the parameters of
            // BillingApiService.addOrder. Swapping two String arguments such as userId and
            // paymentMethod would still compile but send the wrong values. enqueue returns at
            // once, and one of onFailure or onResponse runs later.
            apiService.addOrder(apiArgs[0].toString(), userId, paymentMethod, apiArgs[1].toString(), appDataKey, productId, amount, apiArgs[2].toString(), currency, quantity, purchaseToken, orderId).enqueue(new Callback<BillingAddOrderCallback>() {

                @Override
                public void onFailure(Call<BillingAddOrderCallback> call, Throwable t) {
                    // Reached when no usable response was obtained, for example on a network error
                    // or when the body could not be converted. All seven methods log the same
                    // fixed tag and message here, and t is not included in the log.
                    Log.e(StringDecoder.decode("ScKit-77d2a1a454caaa7fb9984747f2b587aa"), StringDecoder.decode("ScKit-b98c5f635a593597a57380d2f7f8bba9"));
                    // The same resource id is used by every failure path in the class, so the
                    // message shown does not depend on which request or which error occurred.
                    view.showError(context.getResources().getString(2132018547));
                }

                @Override
                public void onResponse(Call<BillingAddOrderCallback> call, Response<BillingAddOrderCallback> response) {
                    // The result reaches showAddOrder only when body() is non-null and isSuccessful() holds. Any
                    // other response goes to showError, so the view never gets a null result.
                    if (response.body() != null && response.isSuccessful()) {
                        view.showAddOrder(response.body());
                    } else {
                        view.showError(context.getResources().getString(2132018547));
                    }
                }
            });
        }

    }

    /**
     * Api Call for check GPA
     */
    public void checkGpa(String productId, String orderId) {
        view.showProgress();
        // A new Retrofit client and service instance are built for every call, and nothing is
        // cached between requests. Two calls started back to back run independently and may
        // complete in either order, each reporting to the view on its own.
        Retrofit client = AppHelper.createClient(context);
        if (client != null) {
            // Create an instance of our API interface.
            BillingApiService apiService = client.create(BillingApiService.class);
            String appDataKey = AppConfig.appKey;
            // Unlike the other requests, this one carries no user id. It sends only the order and
            // product ids, the shared key, and apiArgs entries 0, 1 and 3.
            apiService.checkGpa(apiArgs[0].toString(), orderId, productId, apiArgs[1].toString(), appDataKey, apiArgs[3].toString()).enqueue(new Callback<BillingCheckGPACallback>() {

                @Override
                public void onFailure(Call<BillingCheckGPACallback> call, Throwable t) {
                    Log.e(StringDecoder.decode("ScKit-77d2a1a454caaa7fb9984747f2b587aa"), StringDecoder.decode("ScKit-b98c5f635a593597a57380d2f7f8bba9"));
                    view.showError(context.getResources().getString(2132018547));
                }

                @Override
                public void onResponse(Call<BillingCheckGPACallback> call, Response<BillingCheckGPACallback> response) {
                    // A 2xx response with an empty body, such as 204, gives a null body and takes
                    // the error branch. A 4xx or 5xx response also takes it, because Retrofit
                    // leaves body() null for those.
                    if (response.body() != null && response.isSuccessful()) {
                        view.showCheckGpa(response.body());
                    } else {
                        view.showError(context.getResources().getString(2132018547));
                    }
                }
            });
        }

    }

    /**
     * Api Call for is purchased
     */
    public void isPurchased(String userId, String amount, String currency, String productId, String paymentMethod, int quantity, String purchaseToken, String orderId) {
        view.showProgress();
        Retrofit client = AppHelper.createClient(context);
        if (client != null) {
            // Create an instance of our API interface.
            BillingApiService apiService = client.create(BillingApiService.class);
            String appDataKey = AppConfig.appKey;
            // isPurchased takes the same eight parameters as addOrder and builds an identical
            // argument list, except that apiArgs[4] replaces apiArgs[2]. The two requests differ
            // only in that entry and in the service method called.
            apiService.isPurchased(apiArgs[0].toString(), userId, paymentMethod, apiArgs[1].toString(), appDataKey, productId, amount, apiArgs[4].toString(), currency, quantity, purchaseToken, orderId).enqueue(new Callback<BillingIsPurchasedCallback>() {

                @Override
                public void onFailure(Call<BillingIsPurchasedCallback> call, Throwable t) {
                    Log.e(StringDecoder.decode("ScKit-77d2a1a454caaa7fb9984747f2b587aa"), StringDecoder.decode("ScKit-b98c5f635a593597a57380d2f7f8bba9"));
                    view.showError(context.getResources().getString(2132018547));
                }

                @Override
                public void onResponse(Call<BillingIsPurchasedCallback> call, Response<BillingIsPurchasedCallback> response) {
                    if (response.body() != null && response.isSuccessful()) {
                        view.showIsPurchased(response.body());
                    } else {
                        view.showError(context.getResources().getString(2132018547));
                    }
                }
            });
        }
    }


    /**
     * Api Call for get devices
     */
    public void getDevices(String userId, String deviceId, String orderId, int deviceQuantity) {
        view.showProgress();
        Retrofit client = AppHelper.createClient(context);
        if (client != null) {
            // Create an instance of our API interface.
            BillingApiService apiService = client.create(BillingApiService.class);
            String appDataKey = AppConfig.appKey;
            // deviceQuantity is passed as an int, unlike the String amount in addOrder. This
            // request's own apiArgs entry is 5, and it sends eight arguments in all.
            apiService.getDevices(apiArgs[0].toString(), userId, orderId, apiArgs[1].toString(), appDataKey, deviceId, deviceQuantity, apiArgs[5].toString()).enqueue(new Callback<BillingGetDevicesCallback>() {

                @Override
                public void onFailure(Call<BillingGetDevicesCallback> call, Throwable t) {
                    Log.e(StringDecoder.decode("ScKit-77d2a1a454caaa7fb9984747f2b587aa"), StringDecoder.decode("ScKit-b98c5f635a593597a57380d2f7f8bba9"));
                    view.showError(context.getResources().getString(2132018547));
                }

                @Override
                public void onResponse(Call<BillingGetDevicesCallback> call, Response<BillingGetDevicesCallback> response) {
                    if (response.body() != null && response.isSuccessful()) {
                        view.showDevices(response.body());
                    } else {
                        view.showError(context.getResources().getString(2132018547));
                    }
                }
            });
        }
    }


    /**
     * Api Call for login client
     */
    public void loginClient(String userId, String deviceId, String orderId, String paymentStatus, String purchaseToken) {
        view.showProgress();
        Retrofit client = AppHelper.createClient(context);
        if (client != null) {
            // Create an instance of our API interface.
            BillingApiService apiService = client.create(BillingApiService.class);
            String appDataKey = AppConfig.appKey;
            // loginClient and registerClient take the same five parameters, but the service
            // methods place them differently. Here apiArgs[0] leads and userId follows, whereas
            // registerClient puts userId first.
            apiService.loginClient(apiArgs[0].toString(), userId, purchaseToken, apiArgs[1].toString(), appDataKey, paymentStatus, deviceId, apiArgs[6].toString(), orderId).enqueue(new Callback<BillingLoginClientCallback>() {

                @Override
                public void onFailure(Call<BillingLoginClientCallback> call, Throwable t) {
                    Log.e(StringDecoder.decode("ScKit-77d2a1a454caaa7fb9984747f2b587aa"), StringDecoder.decode("ScKit-b98c5f635a593597a57380d2f7f8bba9"));
                    view.showError(context.getResources().getString(2132018547));
                }

                @Override
                public void onResponse(Call<BillingLoginClientCallback> call, Response<BillingLoginClientCallback> response) {
                    // A successful login body goes only to showLogin; the presenter keeps no copy,
                    // so later calls cannot read it back from here.
                    if (response.body() != null && response.isSuccessful()) {
                        view.showLogin(response.body());
                    } else {
                        view.showError(context.getResources().getString(2132018547));
                    }
                }
            });
        }
    }


    /**
     * Api Call for register client
     */
    public void registerClient(String userId, String deviceId, String orderId, String paymentStatus, String purchaseToken) {
        view.showProgress();
        Retrofit client = AppHelper.createClient(context);
        if (client != null) {
            // Create an instance of our API interface.
            BillingApiService apiService = client.create(BillingApiService.class);
            String appDataKey = AppConfig.appKey;
            // This is the only request where apiArgs[0] is not the first argument. It comes third,
            // after userId and purchaseToken, and apiArgs[1] comes after deviceId, so reordering
            // must follow BillingApiService.registerClient exactly.
            apiService.registerClient(userId, purchaseToken, apiArgs[0].toString(), appDataKey, deviceId, apiArgs[1].toString(), apiArgs[7].toString(), orderId, paymentStatus).enqueue(new Callback<RegisterClientCallback>() {

                @Override
                public void onFailure(Call<RegisterClientCallback> call, Throwable t) {
                    Log.e(StringDecoder.decode("ScKit-77d2a1a454caaa7fb9984747f2b587aa"), StringDecoder.decode("ScKit-b98c5f635a593597a57380d2f7f8bba9"));
                    view.showError(context.getResources().getString(2132018547));
                }

                @Override
                public void onResponse(Call<RegisterClientCallback> call, Response<RegisterClientCallback> response) {
                    // Same rule as the other handlers: only a non-null body from a successful
                    // response reaches showRegister, and everything else becomes the shared error
                    // message.
                    if (response.body() != null && response.isSuccessful()) {
                        view.showRegister(response.body());
                    } else {
                        view.showError(context.getResources().getString(2132018547));
                    }
                }
            });
        }
    }


    /**
     * Api Call for update devices
     */
    public void updateDevices(String userId, String deviceId, int newQuantity, String orderId, String paymentStatus, String purchaseToken) {
        view.showProgress();
        Retrofit client = AppHelper.createClient(context);
        if (client != null) {
            // Create an instance of our API interface.
            BillingApiService apiService = client.create(BillingApiService.class);
            String appDataKey = AppConfig.appKey;
            // Sends ten values: apiArgs entries 0, 1 and 8, the shared key, and six caller values
            // including paymentStatus and purchaseToken. Only addOrder and isPurchased send more,
            // with twelve each.
            apiService.updateDevices(apiArgs[0].toString(), userId, deviceId, apiArgs[1].toString(), appDataKey, newQuantity, apiArgs[8].toString(), orderId, paymentStatus, purchaseToken).enqueue(new Callback<BillingUpdateDevicesCallback>() {

                @Override
                public void onFailure(Call<BillingUpdateDevicesCallback> call, Throwable t) {
                    Log.e(StringDecoder.decode("ScKit-77d2a1a454caaa7fb9984747f2b587aa"), StringDecoder.decode("ScKit-b98c5f635a593597a57380d2f7f8bba9"));
                    view.showError(context.getResources().getString(2132018547));
                }

                @Override
                public void onResponse(Call<BillingUpdateDevicesCallback> call, Response<BillingUpdateDevicesCallback> response) {
                    if (response.body() != null && response.isSuccessful()) {
                        // The view receives the decoded BillingUpdateDevicesCallback directly.
                        // Callers that need the updated device state must wait for
                        // showUpdateDevices, since this presenter stores no responses.
                        view.showUpdateDevices(response.body());
                    } else {
                        view.showError(context.getResources().getString(2132018547));
                    }
                }
            });
        }
    }


}
