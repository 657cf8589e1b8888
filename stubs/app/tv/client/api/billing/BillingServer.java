package app.tv.client.api.billing;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stands in for the maker's billing server, which can't be had here: every request that reaches
 * it is answered at once, without network, with "unpaid".
 */
public class BillingServer implements Interceptor {
    public static final String ANSWER = "{\"result\":\"unpaid\",\"message\":\"unpaid\"}";

    @Override
    public Response intercept(Chain chain) throws IOException {
        return new Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .body(ResponseBody.create(MediaType.get("application/json"), ANSWER))
                .build();
    }
}
