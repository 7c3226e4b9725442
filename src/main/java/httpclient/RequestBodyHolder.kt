/*
 * Pairs a request with a body. The request is only a constructor parameter and is not stored, so
 * only body can be read afterwards.
 */
package httpclient

import io.ktor.client.request.a_2
import response.NetworkResponse

class RequestBodyHolder(request: a_2, val body: NetworkResponse)
