package app.service.connection;

/** Marker type that sets apart the ToStringHelper constructor. */
final class ConstructorMarker {
}
