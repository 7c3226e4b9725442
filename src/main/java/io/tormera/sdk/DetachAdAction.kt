/*
 * Zero-argument action that closes the given host activity through the claim-reward view model
 * when invoked.
 */
package io.tormera.sdk

import app.ads4.ClaimRewardViewModel
import app.ads4.HostActivity

internal class DetachAdAction(private val target: ClaimRewardViewModel, private val argument: HostActivity) : Function0<Unit> {
    override fun invoke() { target.closeActivity(argument) }
}
