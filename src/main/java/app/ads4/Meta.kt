package app.ads4

/** The SDK's current switches: whether it is enabled, and whether it is allowed to run. */
class Meta(val enabled: Boolean, val allowed: Boolean)
