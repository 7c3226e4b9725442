/*
 * Function that creates a new FullScreenAdShower on each invocation.
 */
package com.dortalor.sdk.ads

object DefaultFactory : Function0<FullScreenAdShower> {
    override fun invoke():FullScreenAdShower = FullScreenAdShower()
}
