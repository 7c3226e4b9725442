/*
 * Holds four listeners assigned after construction. dispatchAll calls dispatch on advertising,
 * event, reward, then analytics, and throws if any of them is still unassigned.
 */
package app.ads4

internal class CompositeTracker(val container: LogConfig) : AdRepository2 {
    lateinit var advertising: DatabaseRewardRepository
    lateinit var event: AdvertisingStorage
    lateinit var reward: RewardStorage
    lateinit var analytics: AdEventTracker

    override fun dispatchAll() {
        for (listener in listOf<Listener>(this.advertising, this.event, this.reward, this.analytics)) {
            listener.dispatch()
        }
    }
}
