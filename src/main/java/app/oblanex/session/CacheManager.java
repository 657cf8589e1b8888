/*
 * Has two member-injection methods, one per service type. Each receives a service object that
 * already exists and does not create one.
 */
package app.oblanex.session;

import com.google.android.play.core.assetpacks.AssetPackExtractionService;
import com.google.android.play.core.assetpacks.ExtractionForegroundService;

/**
 * The asset-pack component graph as the two services see it: each service has its fields filled
 * from the graph when it is created.
 */
public interface CacheManager {
    void injectForegroundService(ExtractionForegroundService extractionForegroundService);

    void injectExtractionService(AssetPackExtractionService assetPackExtractionService);
}
