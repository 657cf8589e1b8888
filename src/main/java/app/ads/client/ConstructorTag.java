package app.ads.client;

/** Marker type taken by the tagged constructors of CastSession's inner classes. */
public final class ConstructorTag
{
}
