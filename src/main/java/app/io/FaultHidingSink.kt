package app.io

import okio.Buffer
import okio.ForwardingSink
import okio.Sink
import java.io.IOException

/**
 * In mode 0, flush and close are still forwarded after a failure;
 * in any other mode they are skipped once an error was seen.
 */
class FaultHidingSink(
    delegate: Sink,
    val onError: (IOException) -> Unit,
    val mode: Int,
) : ForwardingSink(delegate) {
    /**
     * Set by the first IOException from write, flush or close, and never cleared.
     */
    var hasErrors: Boolean = false

    override fun write(source: Buffer, byteCount: Long) {
        if (hasErrors) {
            // After a failure the bytes are still consumed, so the caller's buffer drains as if
            // written.
            source.skip(byteCount)
            return
        }

        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            hasErrors = true
            // The error is reported, not rethrown, so the caller's write returns normally.
            onError(e)
        }
    }

    override fun flush() {
        if (mode != 0 && hasErrors) return

        try {
            super.flush()
        } catch (e: IOException) {
            hasErrors = true
            onError(e)
        }
    }

    override fun close() {
        if (mode != 0 && hasErrors) return

        try {
            super.close()
        } catch (e: IOException) {
            hasErrors = true
            onError(e)
        }
    }
}
