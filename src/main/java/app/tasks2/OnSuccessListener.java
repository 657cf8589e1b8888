/*
 * Receives the result of a successful task, as Task.addOnSuccessListener registers it.
 */
package app.tasks2;

public interface OnSuccessListener<ResultT> {

    void onSuccess(ResultT result);
}
