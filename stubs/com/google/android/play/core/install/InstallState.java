/*
 * Stand-in for the in-app update library's InstallState value type (outside code, not served).
 * Only the accessors that app.install.InstallStateImpl overrides: b bytes downloaded, c error
 * code, d status, e package name, f total bytes.
 */
package com.google.android.play.core.install;

public abstract class InstallState {
    public abstract long b();

    public abstract int c();

    public abstract int d();

    public abstract String e();

    public abstract long f();
}
