package util

import app.ads4.AdWithId
import app.ads4.Advertising
import io.tormera.sdk.Reward

/** The app sheet's product of [reward]: its ad's app, under the reward's id. */
internal fun toAppSheetProduct(reward: Reward): AdWithId = AdWithId(reward.id, reward.advertising)

/** The app sheet's product of [ad]: its app, under the ad's id. */
internal fun toAppSheetProduct(ad: Advertising): AdWithId = AdWithId(ad.id, ad)
