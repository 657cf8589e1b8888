package c.g.a.c.j.h;

/**
 * Implements getUserProperties asynchronously.
 */
public final class n_2 extends v
{
	public final e0 j;
	public final String f;
	public final String g;
	public final boolean h;
	public final va i;

	public n_2(final e0 service,
			final String origin, final String propertyName,
			final boolean includeInternal, final va callback)
	{
		// The service is passed to the superclass together with true, and is also kept in j for
		// a().
		super(service, true);
		this.j = service;
		this.f = origin;
		this.g = propertyName;
		this.h = includeInternal;
		this.i = callback;
	}

	@Override
	public final void a()
	{
		e0.m(j)
				.getUserProperties(f, g, h, i);
	}

	@Override
	public final void b()
	{
		// Answers the callback with null instead of a property bundle.
		i.v1(null);
	}
}
