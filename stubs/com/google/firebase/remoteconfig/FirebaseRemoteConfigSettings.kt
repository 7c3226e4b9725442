// Stand-in for Firebase Remote Config's settings (com.google.firebase.remoteconfig, not served): the
// value that FirebaseRemoteConfig.setConfigSettingsAsync() takes. The stand-in's fetch reads a local
// asset, so no setting changes what it does.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor() {
    class Builder {
        /** How long a fetched config is kept before the next fetch, in seconds (the ktx builder's property). */
        var minimumFetchIntervalInSeconds: Long = 43200L

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings()
    }
}
