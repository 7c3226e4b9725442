/*
 * Applied to a c_2 scope, it links one scope anchor to the given reference and another to the
 * scope's parent, then passes the scope and parent to c_2.b.
 */
package io.tormera.sdk

import androidx.constraintlayout.compose.c_2
import constraints.LayoutReference
import layout.ImageLoader

internal class AnchorConstraintBlock(private val reference: LayoutReference) :
		(c_2) -> Unit {
		override fun invoke(scope: c_2) {
				val parent = scope.c
				ImageLoader.linkTo(
						scope.d,
						reference.d,
				)
				ImageLoader.linkTo(
						scope.f,
						parent.d,
				)
				c_2.b(
						scope,
						parent
				)
		}
}
