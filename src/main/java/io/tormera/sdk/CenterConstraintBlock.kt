/*
 * Applied to a c_2 scope, it passes the scope and its parent to c_2.a.
 */
package io.tormera.sdk

import androidx.constraintlayout.compose.c_2

internal object CenterConstraintBlock : (c_2) -> Unit {
		override fun invoke(scope: c_2) {
				val parent = scope.c
				c_2.a(
						scope,
						parent
				)
		}
}
