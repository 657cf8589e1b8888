/*
 * Holds encoded text for MessengerClient and decodes each entry once, when the class initializes,
 * into a parallel array that callers read by position, such as the log tag at index 0.
 */
package app.ipc;

import app.strings.StringDecoder;

// Decoded strings used by MessengerClient.
final class Strings {

	/**
	 * Order matters: MessengerClient reads entries by fixed index, so inserting or removing one
	 * shifts every later lookup.
	 */
	private static String[] values
	= {
		"ScKit-049e1968e246e377e761063752b5e68d3be0355357ea8363197e44895a612524",
		"ScKit-0df7ae78d4376e762a68cd954de7ddd486003cdca90a6e6e96146cbfc0ddce78",
		"ScKit-56d9716fee44824ce21c89cbec2ce7dc447610b6567fb22b5c7ec4291cba3cbf",
		"ScKit-1f018c41dae25656fec0f9bd551e6105",
		"ScKit-73a5cd5416b345200153b9e9ffc8e66a",
		"ScKit-85a1aa525914604927660e1852eb579ad5b2a65a40515eb4ab9c403335ca1b69",
		"ScKit-53692c1400a030de8dbefbd7373999f11c42405f30bad25d761c53a4b4512aec",
		"ScKit-53692c1400a030de8dbefbd7373999f1ead66e4bf4cd4908404757eb331c3d469399cec186ca497ff17b0f960f4a0617",
		"ScKit-107ee3936f1a012d0e5198a197227698",
		"ScKit-addaacff8fd721e2e97b13bb365d8eaa9aff58a919cff4f1b8bf06ae8c865824",
		"ScKit-d1cee68f7907ffb9ecde0ae8bcd89e099aff58a919cff4f1b8bf06ae8c865824",
		"ScKit-ba3e8b5cd78f7610604f1094f21b092f2fb31e6f98704f916f22202c8a31a133d49c6477b6e7afcbe65ca4d79e38d39f",
		"ScKit-ba3e8b5cd78f7610604f1094f21b092fe917909dec130a34e50279d558bdba0a",
		"ScKit-05157c607b61ff705ae137415d6e0731aa56d2ab60b6bc1888e36751192226d8",
		"ScKit-a02c5ed12682b24d8b5a3c2dd6853070901a4605505b1fd7d25bccdc4644239ce6b06eb2fec7cc74e5031321ec786f29",
		"ScKit-7e72fad569a3ee1350fdc4232a54db353471eaff87bb5eb5021c4caa6f582712",
		"ScKit-73c24886cecfa9caf88933c58e4f5bc5eb23857af36a30c842cc3f8574b4044d",
		"ScKit-df3f41ec454486970e7b536bde091da14f69b8d1084f86f9b495327a3ef80d52"
	};

	/**
	 * Sized from values, which works because static initializers run in textual order, so values
	 * is assigned before this line and the decoding loop.
	 */
	static final Object[]
		strings
		= new Object[values.length];

	static {
		for (int index = 0; index < values.length; index++)
			strings[index] = StringDecoder.decode(values[index]);
	}
}
