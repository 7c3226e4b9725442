/*
 * Deletes songs from device storage through the content resolver and reports either success or an
 * IntentSender the caller can launch so the user confirms a delete the app was refused with a
 * SecurityException. The single-item method runs on the io dispatcher and answers through a
 * callback. The list method suspends and returns a Pair on the caller's own context. The
 * IntentSender comes from a delete request on Android R and later, from a
 * RecoverableSecurityException on Q, and is null below Q.
 */
package com.music.mp3.audio.musicplayer.utils

import android.app.RecoverableSecurityException
import android.content.Context
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.coroutine.AppCoroutineDispatchers
import com.dortalor.global.domain.model.Song
import com.moloco.sdk.internal.publisher.h_2
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class MediaLocalUtil(private val dispatchers: AppCoroutineDispatchers) {

    suspend fun deleteFromDevice(
        context: Context,
        mediaId: String,
        callback: (success: Boolean, intentSender: IntentSender?) -> Unit
    ) {
        withContext(dispatchers.io) {
            try {
                // When h_2.z gives null for the id, nothing is deleted, yet the callback still
                // reports success.
                h_2.z(context, mediaId)?.let { context.contentResolver.delete(it, null, null) }
                callback(true, null)
            } catch (securityException: SecurityException) {
                // Without delete permission, hand back an IntentSender that asks the user to confirm
                callback(
                    false,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        MediaStore.createDeleteRequest(
                            context.contentResolver,
                            listOfNotNull(h_2.z(context, mediaId))
                        ).intentSender
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // On Q only a RecoverableSecurityException carries a user action; any
                        // other SecurityException yields a null sender.
                        val recoverableSecurityException = securityException as? RecoverableSecurityException
                        recoverableSecurityException?.userAction?.actionIntent?.intentSender
                    } else {
                        null
                    }
                )
            }
        }

    }

    /**
     * Deletes run on the calling thread, and the continuation is resumed exactly once in either
     * branch.
     */
    suspend fun deleteUrisFromDevice(list: List<Song>, context: Context): Pair<Boolean, IntentSender?> = suspendCancellableCoroutine { cont ->
        val urisToDelete = list.mapNotNull { song ->
            h_2.z(context, song.id)
        }
        fun deleteUri(uri: Uri) = context.contentResolver.delete(uri, null, null)
        try {
            // Deleting stops at the first SecurityException; URIs deleted before it stay deleted.
            for (uri in urisToDelete) {
                deleteUri(uri)
            }
            cont.resume(true to null)
        } catch (securityException: SecurityException) {
            val intentSender: IntentSender? = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                    // The request lists every resolved URI, including those already removed before
                    // the failure.
                    MediaStore.createDeleteRequest(context.contentResolver, urisToDelete).intentSender
                }

                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    val recoverableSecurityException = securityException as? RecoverableSecurityException
                    recoverableSecurityException?.userAction?.actionIntent?.intentSender
                }

                else -> null
            }

            cont.resume(false to intentSender)
        }
    }
}
