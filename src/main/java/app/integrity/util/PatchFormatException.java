/*
 * Checked I/O error raised when a patch header is not recognised.
 */
package app.integrity.util;

import java.io.IOException;

public final class PatchFormatException extends IOException {
    public PatchFormatException(String message) {
        super(message);
    }
}
