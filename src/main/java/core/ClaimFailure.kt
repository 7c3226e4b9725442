package core

import app.ads4.RewardState

/**
 * The claim screen's state once a claim failed (the reward could not be saved claimed): the screen
 * shows its unavailable text and its button closes it (ClaimRewardErrorStateCoroutine).
 */
internal object ClaimFailure : RewardState()
