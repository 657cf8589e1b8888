/*
 * Task run on a MeasurementService that asks the service's proxy for the cached app instance id
 * and passes the BundleWaiter along to receive the result. If the task fails, the waiter is sent
 * null instead.
 */
package c.g.a.c.j.h;

import ads.internal.BundleWaiter;
import ads.internal.MeasurementService;
import ads.internal.TaskRunnable;

public final class j_2 extends TaskRunnable {
    public final BundleWaiter f;
    public final MeasurementService g;
    private static String[] strings;

    public j_2(MeasurementService host, BundleWaiter listener) {
        super(host, true);
        this.g = host;
        this.f = listener;
    }

    @Override
    public final void execute() {
        MeasurementService.getProxy(this.g).getCachedAppInstanceId(this.f);
    }

    @Override
    public final void onFailure() {
        this.f.send(null);
    }
}
