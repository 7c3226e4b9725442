/*
 * Performs HTTP calls over OkHttp, timed through the Firebase Performance wrapper, and returns the
 * response body as a stream or a string. Both public fetch methods log the URL and go through one
 * shared execute step, which builds the request, sends it synchronously and maps failures. Network
 * I/O errors become GenericException with a readable reason. Non-2xx responses become
 * ConfigException carrying the status code. A successful response without a body becomes
 * EnumReasonException.
 */
package app.ads4

import app.tasks.HttpRequest
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import io.tormera.sdk.BaseSdkException.ConfigException
import io.tormera.sdk.BaseSdkException.EnumReasonException
import io.tormera.sdk.BaseSdkException.GenericException
import io.tormera.sdk.SerializationError
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import java.io.IOException
import java.io.InputStream
import java.io.InterruptedIOException

internal class HttpClient2(
    networkMonitor: NetworkMonitor2,
    private val logger: LogConfig,
    private val client: OkHttpClient,
) : EventSender {

    suspend fun fetchBytes(request: HttpRequest): InputStream {
        ("makeFileRequest - url = " + request.url) logg logger

        // The caller owns the returned stream and must close it to release the connection.
        return execute(request)
            .let { response -> response.byteStream() }
    }

    suspend fun fetchString(request: HttpRequest): String {
        ("makeRequest - url = " + request.url) logg logger
        // string() reads the whole body into memory and closes it.
        return execute(request)
            .let { response -> response.string() }
    }

    /**
     * Blocks the calling thread until the response arrives; neither fetch method switches
     * dispatchers before calling it.
     */
    private fun execute(request: HttpRequest): ResponseBody {
        ("createRequest - headers = " + request.headers) logg logger

        val httpRequest = Request.Builder()
            .apply {
                // Header names and values are trimmed and validated
                headers(request.headers.toHeaders())
            }
            .apply {
                url(request.url)
            }
            .apply {
                // Only a TaggedUrlRequest gets a POST body, which is its tag sent as JSON; every
                // other request keeps the builder's default GET.
                if (request is TaggedUrlRequest) {
                    post(
                        request.tag
                            .toRequestBody(
                                contentType = "application/json; charset=utf-8"
                                    .toMediaTypeOrNull()
                            )
                    )
                }
            }
            .build()

        // InterruptedIOException, which covers timeouts, is a subclass of IOException. Its catch
        // must stay first, or a timeout would be reported as a generic IOException.
        val response = try {
            FirebasePerfOkHttpClient.execute(
                client
                    .newCall(httpRequest)
            )
        } catch (exception: InterruptedIOException) {
            val errorDescriptions = listOf(
                "Failed to connect to backend.example",
            )

            throw describeError(
                exceptionMessage = "Connection timed out",
                exception = exception,
                errorDescriptions = errorDescriptions
            )
                .let { GenericException(it) }
        } catch (exception: IOException) {
            val errorDescriptions = listOf(
                "Unable to resolve host \"backend.example\"",
                "Failed to connect to backend.example",
                "SSL handshake aborted",
                "Failure in SSL library, usually a protocol error error:10000458:SSL routines:OPENSSL_internal:TLSV1_ALERT_UNRECOGNIZED_NAME"
            )

            throw describeError(
                exceptionMessage = "IOException",
                exception = exception,
                errorDescriptions = errorDescriptions
            )
                .let { GenericException(it) }
        }

        val isSuccessful = response.isSuccessful
        val statusCode = response.code
        val responseBody = response.body

        // Applies the same mapping as for the call itself, for I/O errors raised while the
        // response is checked. Any other exception passes through unchanged.
        return try {
            when {
                isSuccessful -> {
                    responseBody
                        ?: throw EnumReasonException(SerializationError.INPUT_DATA_NULL_OR_ZERO_LENGTH, null)
                }

                else -> {
                    ("execute - not successful, statusCode = " + statusCode) logg logger
                    // The body of an unsuccessful response is closed here because the caller never
                    // receives it, which releases its connection. For a 404 the thrown
                    // ConfigException carries "404".
                    responseBody?.let { it.close() }
                    throw ConfigException(statusCode.toString())
                }
            }
        } catch (exception: InterruptedIOException) {
            val errorDescriptions = listOf(
                "Failed to connect to backend.example",
            )

            throw describeError(
                exceptionMessage = "Connection timed out",
                exception = exception,
                errorDescriptions = errorDescriptions
            )
                .let { GenericException(it) }
        } catch (exception: IOException) {
            val errorDescriptions = listOf(
                "Unable to resolve host \"backend.example\"",
                "Failed to connect to backend.example",
                "SSL handshake aborted",
                "Failure in SSL library, usually a protocol error error:10000458:SSL routines:OPENSSL_internal:TLSV1_ALERT_UNRECOGNIZED_NAME"
            )

            throw describeError(
                exceptionMessage = "IOException",
                exception = exception,
                errorDescriptions = errorDescriptions
            )
                .let { GenericException(it) }
        }
    }

    companion object {
        /**
         * Builds exceptionMessage plus a reason: the first known description found, ignoring case,
         * inside the exception message, or else the raw message. If the exception has no message,
         * it returns exceptionMessage alone. For example, a message containing "SSL handshake
         * aborted" with exceptionMessage "IOException" yields "IOException: SSL handshake
         * aborted".
         */
        private fun describeError(
            exceptionMessage: String,
            exception: IOException,
            errorDescriptions: List<String>
        ): String {
            val pattern = exception.message
                ?.lowercase()
                ?: return exceptionMessage
            val errorDescription = errorDescriptions
                .find { desc -> pattern.contains(desc.lowercase()) }

            return exceptionMessage.plus(": ").plus(errorDescription ?: exception.message)
        }
    }
}
