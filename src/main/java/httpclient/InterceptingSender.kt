/*
 * Puts an interceptor in front of another sender. execute hands the next sender and the request to
 * the interceptor and returns whatever it returns.
 */
package httpclient

import coroutines.FragmentArgs
import io.ktor.client.request.a_2

class InterceptingSender(
    val interceptor: FragmentArgs,
    val nextSender: HttpSender,
) : HttpSender {
    override suspend fun execute(request: a_2): Any {
        return interceptor(nextSender, request)
    }
}
