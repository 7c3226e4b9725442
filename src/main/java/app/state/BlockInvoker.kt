package app.state

import app.ads4.ClaimCallbacks

class BlockInvoker(@JvmField val block: () -> Unit) :
    ClaimCallbacks {
    // The variant flag does not change behaviour.
    constructor(block: () -> Unit, kind: Int) : this(block)

    /**
     * Only a claim runs block; a dismissal does nothing.
     */
    override fun onClaimed() {
        block()
    }

    override fun onDismissed() {
    }
}
