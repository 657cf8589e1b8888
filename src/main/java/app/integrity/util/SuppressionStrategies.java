/*
 * Picks one ThrowableSuppressor once, during class initialisation, and routes every static
 * addSuppressed call to it. A static integer field is read by reflection from a named class. A
 * value of 19 or more picks NativeStrategy. Otherwise a boolean system property decides: unset or
 * false picks CachingStrategy, and true picks DisabledStrategy.
 */
package app.integrity.util;

import java.lang.reflect.Field;

import app.strings.StringDecoder;

public final class SuppressionStrategies
{
	public static final ThrowableSuppressor strategy;

	static
	{
		Integer fieldValue = null;
		ThrowableSuppressor strat;
		try
		{
			// A failed lookup only logs. fieldValue stays null, so selection goes on to the
			// property check.
			try
			{
				Class<?> targetClass = Class.forName(StringDecoder.decode("ScKit-5ec56495fa3d0fcf1c93750613e73004dfce5270216019b7f2c26feb04747b04"));
				Field intField = targetClass.getField(StringDecoder.decode("ScKit-3e55a1f2bc956667b60ef9b48e789350"));
				fieldValue = (Integer) intField.get(null);
			}
			catch (Exception e)
			{
				System.err.println(StringDecoder.decode("ScKit-8b3edcecc0e833ab6f7216cba578a23968f34bf098e72e0667affdd45a0136985104f71ae0947b5658fd415f312b4eb42081b5f06b907220041c14202e21096ef5a29f9e42f63935e85994b494bcc6a7975c1f4b5354902657dc8b99b2e13247"));
				e.printStackTrace(System.err);
			}

			if (fieldValue != null && fieldValue >= 19)
			{
				strat = new NativeStrategy();
			}
			else if (!Boolean.getBoolean(StringDecoder.decode("ScKit-d8caec14a80c69bc2f520a724e5f44aa5b0de08b265c2018026b602fad3dee682195bfb5a8b4f6f2dc20f48c27c420757e2a77be197b1167ef9fa329ef5940b1d54d464aaea5bbf16d3fc09ac39ac83a")))
			{
				strat = new CachingStrategy();
			}
			else
			{
				strat = new DisabledStrategy();
			}
		}
		catch (Throwable exception)
		{
			System.err.println(StringDecoder.decode("ScKit-2f63f96fcf57c29cae785ebd4864584dc32224bbc4f3cf72131c93441fac497d4e571b28335dc5571b87e11f69253f30cdf05a64fb417767559a29bb59a898b3e408442339b4b3d18f879f4846d069f9022248336abed914cfa04d19c078b39b82e1951683c0d422565c2ce742d860f1")
					+ DisabledStrategy.class.getName()
					+ StringDecoder.decode("ScKit-312af30ec182bbe9a1eba0d12c25ade529a61409a55f3805a5e099ca1dcebbac"));
			exception.printStackTrace(System.err);
			strat = new DisabledStrategy();
		}
		strategy = strat;
		if (fieldValue != null)
		{
			fieldValue.intValue();
		}
	}

	public static void addSuppressed(Throwable throwable, Throwable suppressed)
	{
		strategy.addSuppressed(throwable, suppressed);
	}
}
