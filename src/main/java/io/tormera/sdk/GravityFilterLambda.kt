package io.tormera.sdk

import android.widget.FrameLayout

internal class GravityFilterLambda(private val params: FrameLayout.LayoutParams) : (Int) -> Boolean {
    // True when every bit of the given gravity is set on the layout params
    override operator fun invoke(it: Int): Boolean {
        // Infix and binds tighter than ==. An argument of 0 always returns true.
        return params.gravity and it == it
    }
}
