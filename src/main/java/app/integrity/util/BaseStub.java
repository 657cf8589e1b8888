package app.integrity.util;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for {@code Binder} subclasses.
 * 
 */
public class BaseStub extends Binder implements IInterface
{
	/**
	 * Constructor that makes this instance a local binder of the containing interface.
	 * @param descriptor the interface fully qualified package and class name.
	 */
	public BaseStub(final String descriptor)
	{
		// Attaching this object under the descriptor lets queryLocalInterface on this binder
		// return it directly to in-process callers.
		this.attachInterface(this, descriptor);
	}

	/**
	 * Dispatches a transaction to the appropriate sub-interface methods. Extending classes override this;
	 * the base implementation throws a {@code NullPointerException}.
	 * @param code the transaction code.
	 * @param data the transaction input data.
	 * @return true if the transaction was handled, false otherwise.
	 */
	public boolean dispatchTransact(final int code, final Parcel data)
	{
		throw null;
	}

	// -----------------------------------------------------------------------
	//	IINTERFACE
	// -----------------------------------------------------------------------
	@Override
    public final IBinder asBinder()
    {
    	return this;
    }
	// -----------------------------------------------------------------------
    @Override
    public final boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException
    {
    	boolean result = false;
    	
    	// Codes above 0xFFFFFF are the platform's own transactions and go to Binder first. Codes
    	// up to 0xFFFFFF must start with the matching interface token, or enforceInterface throws
    	// SecurityException.
    	if (code > 0xFFFFFF) {
    		result = super.onTransact(code, data, reply, flags);
    	}
    	else {
    		data.enforceInterface(this.getInterfaceDescriptor());
    	}
    	// Runs only when Binder did not handle the code. Nothing is ever written to the reply
    	// here.
    	result = result || this.dispatchTransact(code, data);
    	
    	return result;
    }
	// -----------------------------------------------------------------------
}
