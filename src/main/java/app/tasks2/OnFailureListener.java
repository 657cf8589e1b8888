/*
 * Receives the exception of a failed task, as Task.addOnFailureListener registers it.
 */
package app.tasks2;

public interface OnFailureListener {

    void onFailure(Exception exception);
}
