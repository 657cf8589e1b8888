/*
 * Abstract holder whose single getter returns its entries as a List.
 */
package app.scan.model;

import java.util.List;

/** A list of entries ({@link ScanResultList}). */
public abstract class ScanResultListBase {
    public abstract List<ScanEntry> getItems();
}
