package app.cast.media;

import android.os.Bundle;

/**
 * Passes each result bundle to the task given at construction; the client argument is not stored.
 */
public final class BundleResultCallback extends BundleCallbackBase {
    private static String[] decodedStrings;
    public final c.g.a.c.o.j_2 task;

    public BundleResultCallback(ApiClient client, c.g.a.c.o.j_2 task) {
        this.task = task;
    }

    @Override
    public final void onResult(Bundle result) {
        task.c(result);
    }

}
