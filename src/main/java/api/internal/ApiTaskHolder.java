package api.internal;

import app.tasks.TaskCompletionSource;

/**
 * Pairs an API key with its own task source, which is created together with the holder.
 */
public final class ApiTaskHolder {
    private static String[] strings;
    public final ApiKey<?> apiKey;
    public final TaskCompletionSource<Boolean> taskSource = new TaskCompletionSource<>();

    public ApiTaskHolder(ApiKey<?> apiKey) {
        this.apiKey = apiKey;
    }

    /**
     * Gets the key held by this object.
     */
    public final ApiKey<?> getApiKey() {
        return apiKey;
    }

    /**
     * Gets the task source held by this object.
     */
    public final TaskCompletionSource<Boolean> getTaskSource() {
        return taskSource;
    }
}
