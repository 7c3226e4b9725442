// Stand-in for Firebase In-App Messaging's InstallationIdResult (not served): an installation id
// with its token, made by create(id, token) (app.ads4.ValueAdapter's type 3).
package com.google.firebase.inappmessaging.internal

import com.google.firebase.installations.InstallationTokenResult

class InstallationIdResult private constructor(
    val installationId: String,
    val installationTokenResult: InstallationTokenResult,
) {
    companion object {
        @JvmStatic
        fun create(installationId: String, installationTokenResult: InstallationTokenResult) =
            InstallationIdResult(installationId, installationTokenResult)
    }
}
