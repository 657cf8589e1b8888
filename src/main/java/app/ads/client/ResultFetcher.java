/*
 * Asks a remote client interface for its view wrapper and turns a remote failure into a debug log
 * entry and a null result. Before any instance exists, a static block decodes three strings that
 * supply the logger tag and the message parts.
 */
package app.ads.client;

import android.os.RemoteException;

import java.lang.reflect.Array;

import app.cast.media.TaggedLogger;
import app.wrapper.IObjectWrapper;
import app.strings.StringDecoder;

public final class ResultFetcher {
	private static String[] encodedStrings;

	public static final TaggedLogger log;
	public final ClientInterface remote;

	// Decodes the obfuscated strings, then creates the logger from the first one.
	static {
		String[] encoded = {"ScKit-7378edf9fb14ba653f0c8bd954486f1f7cf41b734b71cc317c3a369c286f74df",
				"ScKit-8c210c2e635998ba8628ce164f925783",
				"ScKit-3898040575642d7f60a852a3d64d20abf5cfd91c62a0f955bb8a618be2b617bb"};
		String[] decoded = new String[3];
		decoded[2] = StringDecoder.decode(encoded[2]);
		decoded[1] = StringDecoder.decode(encoded[1]);
		decoded[0] = StringDecoder.decode(encoded[0]);
		encodedStrings = decoded;
		log = new TaggedLogger(Array.get(ResultFetcher.encodedStrings, 0).toString());
	}

	public ResultFetcher(ClientInterface remote2) {
		this.remote = remote2;
	}

	/**
	 * Returns whatever getView gives, which may itself be null, so a caller gets null both for a
	 * failed call and for a null view.
	 */
	public final IObjectWrapper fetchResult() {
		try {
			// Never runs; lets the catch below accept RemoteException.
			if (false) {
				throw (RemoteException) null;
			}
			return this.remote.getView();
		} catch (RemoteException e) {
			// The string at index 2 is the message. The string at index 1 and the interface's
			// simple name are its arguments.
			ResultFetcher.log.debugWithCause(e,
					Array.get(ResultFetcher.encodedStrings, 2).toString(),
					new Object[]{Array.get(ResultFetcher.encodedStrings, 1).toString(),
							ClientInterface.class.getSimpleName()});
			return null;
		}

	}
}
