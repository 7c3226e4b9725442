/*
 * Wires a call to a RequestDelegate over requestData and a ByteBodyResponse over bodyBytes,
 * assigning both in init so they are set once construction finishes.
 */
package app.network.client

import ik.b_2
import jk.c_2
import wc.q_2

/**
 * A call whose response body is served from [bodyBytes].
 */
class ByteBodyCall(
    client: io.ktor.client.a_2,
    requestData: b_2,
    responseSource: c_2,
    private val bodyBytes: ByteArray,
) : io.ktor.client.call.a_2(client) {
    private val reusable: Boolean = true
    override fun b(): Boolean = reusable
    override fun e(): Any = q_2.a(bodyBytes)

    init {
        c = RequestDelegate(this, requestData)
        d = ByteBodyResponse(this, bodyBytes, responseSource)
    }
}
