/*
 * Gives the producing side a handle for completing one TaskImpl, while consumers get that same
 * object from getTask. Every method forwards to that task. The set methods go through checkNotDone
 * when the task is already complete, while the try methods ignore a second completion and drop its
 * boolean result.
 */
package app.tasks2;

public final class TaskCompletionSource<ResultT> {

    private static String[] strings;

    public final TaskImpl<ResultT> source = new TaskImpl<>();

    public TaskCompletionSource() {}

    public final void setResult(ResultT result) {
        this.source.setResult(result);
    }

    public final void setException(Exception e) {
        this.source.setException(e);
    }

    public final Task<ResultT> getTask() {
        return this.source;
    }

    public final void trySetException(Exception exception) {
        this.source.trySetException(exception);
    }

    public final void trySetResult(ResultT result) {
        this.source.trySetResult(result);
    }
}
