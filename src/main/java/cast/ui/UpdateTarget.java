/*
 * Single-method interface: implementers do their refresh work in performUpdate.
 */
package cast.ui;

/** Something that UpdateTask brings up to date when it runs. */
public interface UpdateTarget {
    void performUpdate();
}
