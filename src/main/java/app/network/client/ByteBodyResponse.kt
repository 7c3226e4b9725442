/*
 * Builds a response that copies status, version, request and response times and headers from
 * another response once, at construction. Its content comes from a given byte array, and it
 * reports the ByteBodyCall passed in as its call. The coroutine context is the original's plus the
 * value from k3_2.f().
 */
package app.network.client

import coroutines.context.h_2
import jk.c_2
import app.http.headers.k_2
import app.http.headers.r_2
import app.http.headers.s_2
import app.util.date.b_2
import vm.i1_2
import wc.q_2
import app.ads4.k3_2

class ByteBodyResponse(
    private val call: ByteBodyCall,
    bs: ByteArray,
    original: c_2
) : c_2() {

    private val headers: k_2
    override val coroutineContext: h_2
    private val content: io.ktor.utils.io.a_2
    private val requestTime: b_2
    private val responseTime: b_2
    private val status: s_2
    private val version: r_2

    init {
        val dispatcher: i1_2 = k3_2.f()

        status = original.f()
        version = original.g()
        requestTime = original.d()
        responseTime = original.e()
        headers = original.a()
        val originCtx = original.coroutineContext
        coroutineContext = originCtx.plus(dispatcher)
        // Content is built once here, so c() hands back the same object on every call.
        content = q_2.a(bs)
    }

    override fun a(): k_2 = headers
    override fun b(): io.ktor.client.call.a_2 = call
    override fun c(): io.ktor.utils.io.e_2 = content
    override fun d(): b_2 = requestTime
    override fun e(): b_2 = responseTime
    override fun f(): s_2 = status
    override fun g(): r_2 = version
}
