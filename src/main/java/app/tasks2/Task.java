/*
 * Each add method takes the executor its listener runs on and returns a task, so calls can be
 * chained. isComplete and isSuccessful tell whether getResult or getException holds the outcome.
 */
package app.tasks2;

import java.util.concurrent.Executor;

/**
 * A result that may not be ready yet. TaskImpl is the only implementation.
 */
public abstract class Task<ResultT> {

    public abstract Task<ResultT> addOnSuccessListener(Executor executor,
            OnSuccessListener<? super ResultT> listener);

    public abstract Task<ResultT> addOnFailureListener(Executor executor, OnFailureListener listener);

    public abstract Exception getException();

    public abstract ResultT getResult();

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();
}
