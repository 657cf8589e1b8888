package app.billing;

import android.content.Context;

import app.view.StreamView;

import o.b_2;
import o.l_2;
import o.m_2;

import app.strings.StringDecoder;
import app.config.AppHelper;
import app.api.BillingApiService;

public class StreamLoader
{
    public Context context;
    public StreamView view;
    // Request parameters, stored encoded and decoded once at class load
    private static String[] keys = new String[]{StringDecoder.decode("ScKit-f196da7e35a0f293c0e5243559f556b48f0dae2d506d088e7fa29901477099b1eb23857af36a30c842cc3f8574b4044d"), StringDecoder.decode("ScKit-e146d711c5066abe4bcaa6190f4dbbb1")};


    public StreamLoader(Context context, StreamView view)
    {
        this.context = context;
        this.view = view;
    }

    /**
     * Unlike the other loaders, this uses createApiClient and never calls onRequestStart. A null
     * client makes the call do nothing.
     */
    public void loadStream(String movieId, String lang, String chnlType)
    {
        m_2 client = AppHelper.createApiClient(context);
        if (client != null)
        {
            client.d(BillingApiService.class).getStream(keys[0], movieId, lang, keys[1], chnlType)
                    .x(new o.d_2<c.g.d.j_2>()
                    {
                        private static String[] streamKey;

                        @Override
                        public void a(b_2<c.g.d.j_2> call, Throwable t)
                        {
                            // All three callbacks get the same message, which may be null.
                            view.onRequestFinish();
                            view.onFailed(t.getMessage());
                            view.onStreamFailed(t.getMessage());
                        }

                        @Override
                        public void b(b_2<c.g.d.j_2> call, l_2<c.g.d.j_2> response)
                        {
                            // A null response.a() produces no view call. The success path never
                            // calls onRequestFinish.
                            if (response.a() != null)
                            {
                                view.onStreamLoaded(response.a());
                            }
                        }
                    });
        }
    }
}
