package app.ads4

/**
 * What the claim-reward screen shows: EmptyState while offline, CurrentAppInfo for the reward at
 * the head of the list.
 */
abstract class RewardState
