package api.internal;

// Marker type passed as an extra constructor argument.
public final class ApiKeyHelper {
}
