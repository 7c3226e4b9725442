/*
 * Builds the playback notification's actions: media3's default provider adds its playback buttons,
 * then a like action and a close action are appended. Each extra action is a broadcast
 * PendingIntent limited to this app's package that carries its action string under the
 * "audio_control" extra. The like icon reads the current song's favourite flag from the queue
 * manager at the moment the actions are built.
 */
package com.music.mp3.audio.musicplayer.service

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.media3.session.CommandButton
import androidx.media3.session.DefaultMediaNotificationProvider
import androidx.media3.session.MediaNotification
import androidx.media3.session.MediaSession
import com.google.common.collect.ImmutableList
import player.playback.PlayQueueManager

/**
 * The playback notification: media3's, with two more actions that go to AudioControlReceiver,
 * like (the heart shows whether the current song is a favourite) and close.
 */
class NotificationProvider(
    private val context: Context,
    private val queueService: PlayQueueManager
) : DefaultMediaNotificationProvider(context) {

    override fun addNotificationActions(
        mediaSession: MediaSession,
        mediaButtons: ImmutableList<CommandButton>,
        builder: NotificationCompat.Builder,
        actionFactory: MediaNotification.ActionFactory
    ): IntArray {
        // Media3 adds its own buttons first and returns the indices of those shown in the compact
        // view, so the two actions below come after them.
        val compactViewIndices = super.addNotificationActions(mediaSession, mediaButtons, builder, actionFactory)
        // When there is no current song the flag is false, so the heart is drawn unfilled.
        val isFavourite = queueService.currentSong.value?.isFavourite == true
        builder.addAction(
            if (isFavourite) androidx.media3.session.R.drawable.media3_icon_heart_filled
            else androidx.media3.session.R.drawable.media3_icon_heart_unfilled,
            "Like",
            broadcast(REQUEST_LIKE, ACTION_LIKE)
        )
        builder.addAction(
            androidx.media3.session.R.drawable.media3_icon_stop,
            "Close",
            broadcast(REQUEST_CANCEL, ACTION_CANCEL)
        )
        // The returned indices point only at media3's buttons, so like and close appear only in
        // the expanded notification.
        return compactViewIndices
    }

    /**
     * Both intents share their action and package and differ only in extras, which PendingIntent
     * matching ignores, so the separate request codes (1007, 1008) keep one from replacing the
     * other.
     */
    private fun broadcast(requestCode: Int, action: String): PendingIntent =
        PendingIntent.getBroadcast(
            context,
            requestCode,
            Intent("com.music.mp3.audio.musicplayer").setPackage(context.packageName)
                .putExtra("audio_control", action),
            PendingIntent.FLAG_IMMUTABLE
        )

    private companion object {
        const val ACTION_LIKE = "com.music.mp3.audio.musicplayer.ACTION_LIKE"
        const val ACTION_CANCEL = "com.music.mp3.audio.musicplayer.ACTION_CANCEL"
        const val REQUEST_LIKE = 1007
        const val REQUEST_CANCEL = 1008
    }
}
