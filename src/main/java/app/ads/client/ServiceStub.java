package app.ads.client;

import android.os.Parcel;

import java.lang.reflect.Array;

import cast.ui.ParcelUtils;
import cast.ui.TransactionBase;
import cast.model.SessionOptions;
import app.strings.StringDecoder;

public abstract class ServiceStub extends TransactionBase implements RequestOptions {
	private static String[] encodedStrings = {StringDecoder.decode((new String[]{"ScKit-ba3e8b5cd78f7610604f1094f21b092f34354ffa6fcd9604fbb0c10d161af745f81af43aa9dc23b67bd68fead175e86e9aeb0038033b9b27da496c334541cb01"})[0])};

	public ServiceStub() {
		super(Array.get(ServiceStub.encodedStrings, 0).toString());
	}

	/**
	 * The codes read here must match the senders, and each case must read its arguments in the
	 * order the sender wrote them. Unknown codes return false so the base class can handle them.
	 */
	@Override
	public final boolean dispatchTransaction(int num, Parcel in, Parcel out, int ver) {
		switch (num) {
			case 1: {
				this.onMessage(in.readString(), in.readString());
				break;
			}
			case 2: {
				this.onRequest(in.readString(), ParcelUtils.readParcelable(in, SessionOptions.CREATOR));
				break;
			}
			case 3: {
				this.onError(in.readString());
				break;
			}
			// Returns early so the reply gets one no-exception marker followed by the extra int.
			// Falling through would write the marker a second time.
			case 5: {
				this.onClose();
				out.writeNoException();
				out.writeInt(12451009);
				return true;
			}
			case 4: {
				this.setState(in.readInt());
				break;
			}
			default: {
				return false;
			}
		}
		out.writeNoException();
		return true;
	}
}
