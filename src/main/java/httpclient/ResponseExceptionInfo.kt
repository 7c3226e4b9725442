/*
 * Carries a status code, the request and an optional response. throwable is a plain parameter and
 * is not kept.
 */
package httpclient

import io.ktor.client.request.a_2
import response.NetworkResponse

class ResponseExceptionInfo(
    val statusCode: Int,
    val request: a_2,
    val response: NetworkResponse?,
    throwable: Throwable?
)
