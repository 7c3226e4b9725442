package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import androidx.compose.foundation.layout.o_2
import androidx.compose.runtime.d_2
import kotlin.jvm.internal.Lambda
import s0.g_2

/**
 * Invokes the wrapped content with a modifier derived from the default modifier.
 */
class ScaffoldContentLambda(
    private val content: (s0.h_2, g0.h_2, Int) -> Any?
) : Lambda<Unit>(2), (g0.h_2, Int) -> Unit {
    /**
     * Checks only the bits masked by 0xb; for example, changed 2 gives 2 and may skip, while
     * changed 3 gives 3 and always renders.
     */
    override fun invoke(composer: g0.h_2, changed: Int) {
        // Skips the content while the composer reports nothing to recompose.
        if ((changed and 0xb) == 2 && (composer as d_2).z()) {
            composer.N()
        } else {
            // Passes 6 as the changed mask, so the content gets a fixed mask whatever this call
            // received.
            content(o_2.c(g_2.b), composer, 6)
        }
    }
}

/**
 * Wraps the content in the theme composable.
 */
class ThemedContentLambda(
    content: androidx.compose.runtime.internal.a_2
) : Lambda<Unit>(2), (g0.h_2, Int) -> Unit {
    /**
     * This assignment requires a_2 to implement the three-argument content type.
     */
    private val content: (s0.h_2, g0.h_2, Int) -> Any? = content

    override fun invoke(composer: g0.h_2, changed: Int) {
        if ((changed and 0xb) == 2 && (composer as d_2).z()) {
            composer.N()
        } else {
            // A new ScaffoldContentLambda is built on each run of this branch.
            androidx.compose.material.a_2.b(
                null,
                null,
                null,
                o0.a_2.b(composer, -1783088154, ScaffoldContentLambda(content)),
                composer,
                3072,
                7
            )
        }
    }
}
