package app.scan.model;

/** An entry of a {@link ScanResultList}; the first commit reads none of its members. */
public abstract class ScanEntry {
}
