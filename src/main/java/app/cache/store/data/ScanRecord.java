/*
 * Mutable bean with a getter and setter per field and no checks, so every field starts null and
 * any string, null included, is accepted.
 */
package app.cache.store.data;

/**
 * One row of the record store: a scanned value with its name, EAN code, date and either a type
 * (main table) or a label (second table).
 */
public class ScanRecord {
    private String value;
    private String name;
    private String ean;
    /**
     * The date is kept as text; no format is parsed or enforced here.
     */
    private String date;
    /**
     * type and label are independent fields, and nothing here keeps only one of them set.
     */
    private String type;
    private String label;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEan() {
        return ean;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
