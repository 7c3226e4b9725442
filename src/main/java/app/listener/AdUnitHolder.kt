package app.listener

/**
 * What the SDK's no-show splash flow (ShowSplashConsentFlow) is handed: the splash's load, which
 * the flow's ad actions run once the consent step is settled.
 */
interface AdUnitHolder
