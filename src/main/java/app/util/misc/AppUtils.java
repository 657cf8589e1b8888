/*
 * Android helpers: one resolves the application context, and one hashes bytes into a compact
 * URL-safe Base64 string.
 */
package app.util.misc;

import android.content.Context;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.strings.StringDecoder;

public final class AppUtils
{
	public static Context applicationContext(Context context)
	{
		Context delegate = context.getApplicationContext();
		if (delegate != null) return delegate;
		return context;
	}

	public static String digest(byte[] data)
	{
		MessageDigest digest;
		try
		{
			digest = MessageDigest.getInstance(StringDecoder.decode("ScKit-00559ea8c733f451c413558f732769d5"));
		}
		catch (NoSuchAlgorithmException e)
		{
			// An unavailable algorithm gives an empty string rather than an exception.
			return "";
		}
		digest.update(data);
		// These flags use the URL-safe alphabet with no trailing padding and no line breaks, so
		// the result is a single token.
		return Base64.encodeToString(digest.digest(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
	}
}
