package cast.ipc;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The advertising-id service as its client sees it: the id and the limit-tracking flag.
 */
public interface f_2 extends IInterface {

    /** The advertising id. */
    String l() throws RemoteException;

    /** Whether ad tracking is limited; the argument is the value sent along with the request. */
    boolean U(boolean flag) throws RemoteException;
}
