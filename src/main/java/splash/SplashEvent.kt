package splash

/** What the splash screen does next, sent by SplashViewModel. */
sealed interface SplashEvent

/** Open the main container (after the open ad, or when no ad is shown). */
data object NavigateToHome : SplashEvent

/** This session shows no open ad: the ad is only loaded, then home opens. */
data object NonShowAd : SplashEvent

/** This session shows the open ad. */
data object ShowAd : SplashEvent

/** This session shows the splash banner. */
data object InitBannerAds : SplashEvent
