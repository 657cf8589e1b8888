package c.g.a.c.j.c;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The app's media router as the cast module asks it (k_2 reads the calls off its binder): route
 * selectors come as Bundles, routes by id.
 */
public interface l_2 extends IInterface {
    /** Adds callback for the routes that selector picks, at once. */
    void p2(Bundle selector, n_2 callback) throws RemoteException;

    /** Adds the registered callback for selector, with flags. */
    void K(Bundle selector, int flags) throws RemoteException;

    /** Removes the callbacks for selector. */
    void X(Bundle selector) throws RemoteException;

    /** Whether a route that selector picks is there, by flags. */
    boolean j(Bundle selector, int flags) throws RemoteException;

    /** Selects the route with this id. */
    void T1(String routeId) throws RemoteException;

    /** Selects the default route. */
    void B2() throws RemoteException;

    /** Whether the default route is the one selected. */
    boolean p1() throws RemoteException;

    /** The extras of the route with this id. */
    Bundle T(String routeId) throws RemoteException;

    /** The id of the route selected. */
    String J1() throws RemoteException;

    /** The interface's version; the stub answers with its own. */
    void c() throws RemoteException;

    /** Removes every callback. */
    void z0() throws RemoteException;
}
