package app.service.connection;

/** Marker type that sets apart the ConnectionHandler constructor. */
final class HandlerMarker {
}
