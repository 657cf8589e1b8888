/*
 * Plain holder of a remote version, a local version and a selection, all starting at 0.
 */
package dynamite.loader;

public final class LoadResult {
    private static String[] resultLabels;
    public int remoteVersion = 0;
    public int localVersion = 0;
    public int selection = 0;
}
