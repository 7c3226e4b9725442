package com.dortalor.sdk.ads

import android.os.Binder

/** Hands a loaded full-screen house ad to its screen through the intent's extras. */
class AdBinder(val fullScreenAd: DortaLorFullScreenAd?) : Binder()
