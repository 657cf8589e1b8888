/*
 * Declares the three calls the module answers. ServiceStubBase gives callers either the in-process
 * object or a proxy that parcels each call.
 */
package app.service.connection;

import android.os.IInterface;
import android.os.RemoteException;

import app.common.LoadRequest;
import app.common.PackageVerification;
import app.common.SignatureResult;
import app.wrapper.IObjectWrapper;

/**
 * The certificates module's interface, as ModuleLoader calls it.
 */
public interface RemoteModule extends IInterface {
    SignatureResult queryPackage(LoadRequest request) throws RemoteException;

    boolean isEnabled() throws RemoteException;

    /**
     * The package manager is sent as its binder, or as null.
     */
    boolean verifyPackage(PackageVerification verification, IObjectWrapper packageManager) throws RemoteException;
}
