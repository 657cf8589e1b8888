package ads.internal;

/** One boolean flag. */
public interface RequestInfo {
    /**
     * Same shape as ProviderValue: a single isEnabled with no arguments.
     */
    boolean isEnabled();
}
