package app.cast.media;

/**
 * Wraps the given task in a BundleTaskCallback and passes it, with args, to the service's
 * requestBundle.
 */
public final class ServiceRequest implements c.g.a.c.f.o.n.p {
    private static String[] decodedStrings;
    public final ApiClient client;
    public final String[] args;

    public ServiceRequest(ApiClient client, String[] args) {
        this.client = client;
        this.args = args;
    }

    @Override
    public final void accept(Object obj1, Object obj2) {
        ApiClient apiClient = this.client;
        String[] callbackHash = this.args;
        // The first argument must be a CastClient; otherwise this throws ClassCastException.
        CastClient castClient = (CastClient) obj1;
        c.g.a.c.o.j_2 resultTask = (c.g.a.c.o.j_2) obj2;

        BundleTaskCallback callback = new BundleTaskCallback(apiClient, resultTask);
        ((CastService2) castClient.getService()).requestBundle(callback, callbackHash);
    }

}
