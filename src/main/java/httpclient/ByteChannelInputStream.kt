/*
 * Passes reads and available straight to the wrapped stream. Closing closes that stream and then
 * passes a value taken from the call's context to a helper, so that step runs only after the
 * stream is closed.
 */
package httpclient

import java.io.IOException
import java.io.InputStream
import pipeline.TransformContext

class ByteChannelInputStream(
    stream: io.ktor.utils.io.jvm.javaio.f_2,
    val call: TransformContext
) : InputStream() {

    val channel: InputStream = stream

    @Throws(IOException::class)
    override fun read(): Int {
        return channel.read()
    }

    @Throws(IOException::class)
    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        return channel.read(buffer, offset, length)
    }

    @Throws(IOException::class)
    public override fun available(): Int {
        return channel.available()
    }

    /**
     * Closes the wrapped stream
     */
    @Throws(IOException::class)
    override fun close() {
        super.close()
        channel.close()
        // Throws ClassCastException if call.context is another type. It is skipped if
        // channel.close throws first.
        io.ktor.client.statement.a_2.c((call.context as io.ktor.client.call.a_2).d())
    }

}
