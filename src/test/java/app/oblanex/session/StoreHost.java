/*
 * Clears the cached FileDigest instance and returns the current StoreAssetService, so each test
 * builds its graph afresh against that store.
 */
package app.oblanex.session;

/**
 * The store's asset-pack service that the start registered for this test's application, with the
 * asset-pack graph started anew.
 */
final class StoreHost {
    private StoreHost() {
    }

    static StoreAssetService store() {
        FileDigest.instance = null;
        return StoreAssetService.current();
    }
}
