package c.g.a.c.j.c;

import android.os.IInterface;

/** The cast module's callback for the routes of a media router; its callers name the type alone. */
public interface n_2 extends IInterface {
}
