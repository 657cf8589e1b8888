/*
 * Helpers that validate one UTF-8 sequence and decode it into a char array at a given index. A
 * caller classifies the lead byte with isOneByte, isTwoByte and isThreeByte tested in that order,
 * since each check only excludes higher lead bytes. It then calls the matching decode method,
 * which throws InvalidProtocolException on a bad continuation byte or a forbidden sequence.
 */
package ads.internal;

public final class Utf8Decoder {
	public static boolean isOneByte(byte by)
	{
		return by >= 0;
	}

	public static boolean isTwoByte(byte by)
	{
		return by < -32;
	}

	public static void decodeTwoBytes(byte by, byte by2, char[] cs, int n) throws InvalidProtocolException
	{
		// -62 is 0xC2, so the overlong leads 0xC0 and 0xC1 are rejected.
		if (by < -62 || Utf8Decoder.isNotTrailingByte(by2))
		{
			throw InvalidProtocolException.createBadArgument();
		}
		cs[n] = (char) ((by & 0x1f) << 6 | by2 & 0x3f);
	}

	public static boolean isThreeByte(byte by)
	{
		return by < -16;
	}

	public static void decodeThreeBytes(byte by, byte by2, byte by3, char[] cs, int n) throws InvalidProtocolException
	{
		// Rejects overlong encodings (0xE0 lead) and UTF-16 surrogates (0xED lead).
		if (Utf8Decoder.isNotTrailingByte(by2) || (by == -32 && by2 < -96 || by == -19 && by2 >= -96 || Utf8Decoder.isNotTrailingByte(by3)))
		{
			throw InvalidProtocolException.createBadArgument();
		}
		cs[n] = (char) ((by & 0xf) << 12 | (by2 & 0x3f) << 6 | by3 & 0x3f);
	}

	public static void decodeFourBytes(byte by, byte by2, byte by3, byte by4, char[] cs, int n) throws InvalidProtocolException
	{
		// The shifted sum rejects overlong forms and code points above U+10FFFF.
		if (Utf8Decoder.isNotTrailingByte(by2) || (by << 28) + (by2 + 112) >> 30 != 0 || Utf8Decoder.isNotTrailingByte(by3) || Utf8Decoder.isNotTrailingByte(by4))
		{
			throw InvalidProtocolException.createBadArgument();
		}
		// Example: F0 9F 98 80 gives 0x1F600, stored as 0xD83D then 0xDE00.
		int n2 = (by & 7) << 18 | (by2 & 0x3f) << 12 | (by3 & 0x3f) << 6 | by4 & 0x3f;
		// Split the code point into a high and a low surrogate.
		cs[n] = (char) ((n2 >>> 10) + 55232);
		cs[n + 1] = (char) ((n2 & 0x3FF) + 56320);
	}

	public static boolean isNotTrailingByte(byte by)
	{
		// True for any byte outside the continuation range 0x80..0xBF, ASCII included.
		return by > -65;
	}


}
