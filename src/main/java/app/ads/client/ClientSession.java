/*
 * Holds a cast options object, a remote manager and an API client, all set once in the
 * constructor, next to a logger tagged with a decoded string.
 */
package app.ads.client;

import java.lang.reflect.Array;

import app.cast.media.ApiClient;
import app.cast.media.TaggedLogger;
import app.strings.StringDecoder;

public class ClientSession {
	private static String[] encodedStrings = {StringDecoder.decode((new String[]{"ScKit-822d26bb97777592d07dede81081e1b7"})[0])};

	public final TaggedLogger logger = new TaggedLogger(Array.get(ClientSession.encodedStrings, 0).toString());
	public final CastOptions connection;
	public final RemoteManager session;
	public final ApiClient context;

	/**
	 * The CastOptions goes to connection, the RemoteManager to session and the ApiClient to
	 * context.
	 */
	public ClientSession(CastOptions context2, RemoteManager connection, ApiClient session) {
		this.connection = context2;
		this.session = connection;
		this.context = session;
	}
}
