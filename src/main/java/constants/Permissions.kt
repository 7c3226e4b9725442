package constants

import android.Manifest
import android.os.Build

/** The permission that reads the device's audio files: READ_MEDIA_AUDIO from Android 13 on. */
val AUDIO_MEDIA_PERMISSIONS: Array<String> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
    } else {
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
