/*
 * Base for a single request sent to the service. It holds the request code, kind and argument
 * bundle, plus a TaskCompletionSource that callers observe. A subclass reads the response bundle
 * in handle and finishes by calling succeed or fail, which complete that source. isStrict is a
 * per-subclass flag that appears in toString.
 */
package app.ipc;

import android.os.Bundle;
import android.util.Log;

import app.strings.StringDecoder;
import app.tasks.TaskCompletionSource;

public abstract class ServiceRequest<T> {

    /**
     * Created together with the request, so a caller can take its task before any response
     * arrives.
     */
    public final TaskCompletionSource<T> completion = new TaskCompletionSource<>();

    public final Bundle args;

    public final int requestCode;

    public final int serviceKind;

    public ServiceRequest(int requestCode, int serviceKind, Bundle args) {
        this.requestCode = requestCode;
        this.serviceKind = serviceKind;
        this.args = args;
    }

    public abstract void handle(Bundle bundle);

    public final void fail(ServiceException serviceException) {
        // Level 3 is Log.DEBUG. The message is built only when debug logging is enabled for the
        // tag, so the string work is skipped otherwise.
        if (Log.isLoggable(StringDecoder.decode("ScKit-049e1968e246e377e761063752b5e68d3be0355357ea8363197e44895a612524"), 3)) {
            String requestText = String.valueOf(this);
            String errorText = String.valueOf(serviceException);
            StringBuilder sb = new StringBuilder(requestText.length() + 14 + errorText.length());
            sb.append(StringDecoder.decode("ScKit-6c3411a425d90d83e029b17e8ea0a9b8"));
            sb.append(requestText);
            sb.append(StringDecoder.decode("ScKit-848695a1e06431ed4cdbc60b75b4d978"));
            sb.append(errorText);
            Log.d(StringDecoder.decode("ScKit-049e1968e246e377e761063752b5e68d3be0355357ea8363197e44895a612524"), sb.toString());
        }
        // The source is completed after the logging step, whether or not a log line was written.
        this.completion.setException(serviceException);
    }

    public final void succeed(T t) {
        if (Log.isLoggable(StringDecoder.decode("ScKit-049e1968e246e377e761063752b5e68d3be0355357ea8363197e44895a612524"), 3)) {
            String requestText = String.valueOf(this);
            String resultText = String.valueOf(t);
            // The fixed 16 plus both text lengths only presizes the builder; the resulting text is
            // unaffected.
            StringBuilder sb = new StringBuilder(requestText.length() + 16 + resultText.length());
            sb.append(StringDecoder.decode("ScKit-3c0b54cd053eccde876c288db275efed"));
            sb.append(requestText);
            sb.append(StringDecoder.decode("ScKit-848695a1e06431ed4cdbc60b75b4d978"));
            sb.append(resultText);
            Log.d(StringDecoder.decode("ScKit-049e1968e246e377e761063752b5e68d3be0355357ea8363197e44895a612524"), sb.toString());
        }
        this.completion.setResult(t);
    }

    public abstract boolean isStrict();

    @Override
    public String toString() {
        int kind = this.serviceKind;
        int code = this.requestCode;
        boolean isStrict = isStrict();
        // 55 is an initial capacity; the builder grows if the kind, code and flag text need more
        // room.
        StringBuilder sb = new StringBuilder(55);
        sb.append(StringDecoder.decode("ScKit-1282774ecd8146bff436e5a7869993af"));
        sb.append(kind);
        sb.append(StringDecoder.decode("ScKit-867c2061f32b15fba4696ffec838b7e6"));
        sb.append(code);
        sb.append(StringDecoder.decode("ScKit-e35b9f231f46b41d9cfe81449508a15f"));
        sb.append(isStrict);
        sb.append(StringDecoder.decode("ScKit-4ceedc94d2e9e5efde7e0700fe146f9b"));
        return sb.toString();
    }
}
