/*
 * Parser type for ScanConfig that declares no methods of its own.
 */
package ads.internal;

public final class ScanRecordSchema implements Parser<ScanConfig> {
    private static String[] strings;
}
