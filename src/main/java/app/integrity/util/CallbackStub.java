/*
 * Receives incoming callback transactions and turns each transaction code into a call on one
 * IRemoteCallback method, reading that method's arguments from the parcel. BaseStub.onTransact
 * checks the interface descriptor for codes up to 0xFFFFFF and then calls dispatchTransact, which
 * is final here, so subclasses only implement the callback methods.
 */
package app.integrity.util;

import android.os.Bundle;
import android.os.Parcel;
import ipc.binder.ParcelUtils;

import app.strings.StringDecoder;

/**
 * Base implementation for {@link IRemoteCallback} implementations as an {@link BaseStub} subclass.
 * 
 */
public abstract class CallbackStub extends BaseStub implements IRemoteCallback
{
	/**
	 * Registers this object under the decoded descriptor held in DUE; BaseStub's enforceInterface
	 * check then compares each incoming parcel against it.
	 */
	public CallbackStub()
	{
		super(DUE[0].toString());
	}

	// -----------------------------------------------------------------------
	//	BASESTUB
	// -----------------------------------------------------------------------
	@Override
	public final boolean dispatchTransact(final int code, final Parcel data)
	{
		// Starts true so every listed code reports handled; only the default branch turns it to
		// false.
		boolean result = true;

		// Arguments must be read in the same order and types the sender wrote them, since a Parcel
		// is read sequentially.
		switch (code) {
			case 13:
				onDataDelivered(ParcelUtils.readTypedObject(data, Bundle.CREATOR), ParcelUtils.readTypedObject(data, Bundle.CREATOR));
				break;
			case 2:
				onResult(data.readInt(), ParcelUtils.readTypedObject(data, Bundle.CREATOR));
				break;
			case 3: {
				// The trailing bundle is read but not passed on
				final int status = data.readInt();
				ParcelUtils.readTypedObject(data, Bundle.CREATOR);
				onStatus(status);
				break;
			}
			case 4: {
				final int status = data.readInt();
				ParcelUtils.readTypedObject(data, Bundle.CREATOR);
				onStatusChanged(status);
				break;
			}
			case 12:
				onBundlesDelivered(ParcelUtils.readTypedObject(data, Bundle.CREATOR), ParcelUtils.readTypedObject(data, Bundle.CREATOR));
				break;
			case 15:
				ParcelUtils.readTypedObject(data, Bundle.CREATOR);
				onCompleted();
				break;
			case 11:
				onExtrasDelivered(ParcelUtils.readTypedObject(data, Bundle.CREATOR), ParcelUtils.readTypedObject(data, Bundle.CREATOR));
				break;
			case 6: {
				// Only the first of the two bundles is passed on
				final Bundle bundle = ParcelUtils.readTypedObject(data, Bundle.CREATOR);
				ParcelUtils.readTypedObject(data, Bundle.CREATOR);
				onRequestHandled(bundle);
				break;
			}
			case 5:
				onBundlesReceived(data.createTypedArrayList(Bundle.CREATOR));
				break;
			case 7:
				onCallback(ParcelUtils.readTypedObject(data, Bundle.CREATOR));
				break;
			// Both bundles are consumed, but onNotified takes no arguments.
			case 14:
				ParcelUtils.readTypedObject(data, Bundle.CREATOR);
				ParcelUtils.readTypedObject(data, Bundle.CREATOR);
				onNotified();
				break;
			case 8: {
				final Bundle bundle = ParcelUtils.readTypedObject(data, Bundle.CREATOR);
				ParcelUtils.readTypedObject(data, Bundle.CREATOR);
				onRequestCompleted(bundle);
				break;
			}
			case 10: {
				final Bundle bundle = ParcelUtils.readTypedObject(data, Bundle.CREATOR);
				ParcelUtils.readTypedObject(data, Bundle.CREATOR);
				onMessageHandled(bundle);
				break;
			}
			// Codes 1, 9 and anything outside 2 to 15 land here. For example, code 9 returns
			// false, and since 9 is below 0xFFFFFF BaseStub never tried the superclass handler, so
			// the transaction counts as unhandled.
			default:
				result = false;
				break;
		}

		return result;
	}
	// -----------------------------------------------------------------------

	// -----------------------------------------------------------------------
	//	[STRINGS]
	// -----------------------------------------------------------------------
	private static String[] DUE = {StringDecoder.decode((new String[]{"ScKit-ba3e8b5cd78f7610604f1094f21b092f044fe4302f63f747e91040a69f4988230443efc72b19dd297d6fc5dad2207eb61e27ea3d075c30fd401543b3214bc6b82a2f7a905caab3ca0b76de145d4bffa5"})[0])};
	// -----------------------------------------------------------------------
}
