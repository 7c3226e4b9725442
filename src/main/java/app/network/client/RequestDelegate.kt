/*
 * Lets a ByteBodyCall or an hk.a_2 present another request as its own. The getters hold no copies,
 * so each read of url, method, context or attributes gives the delegate's current value.
 */
package app.network.client

import ik.b_2

/**
 * Forwards every request property to [delegate].
 */
class RequestDelegate : b_2 {
    private val delegate: b_2

    constructor(call: ByteBodyCall, delegate: b_2) {
        this.delegate = delegate
    }

    constructor(call: hk.a_2, delegate: b_2) {
        this.delegate = delegate
    }

    override fun a() = delegate.a()
    override val url get() = delegate.url
    override val method get() = delegate.method
    override val coroutineContext get() = delegate.coroutineContext
    override val attributes get() = delegate.attributes
}
