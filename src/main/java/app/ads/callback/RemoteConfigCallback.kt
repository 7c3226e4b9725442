/*
 * Turns a remote config result into parsed settings. On success it reads up to four string entries
 * from the map, parses each non-blank one with the store's Moshi adapter and writes the result
 * into a matching state holder on configStore. Only the app_ui entry is also sent to target, so a
 * success without it sends nothing there, while a failure sends null.
 */
package app.ads.callback

import app.listener.DataCallback
import app.logging.AppLog
import com.dortalor.android.sdk.data.dto.pub.IKError
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import com.music.mp3.audio.musicplayer.utils.AppSessionStateManager
import com.music.mp3.audio.musicplayer.utils.DataConfig
import com.music.mp3.audio.musicplayer.utils.InterMain
import com.music.mp3.audio.musicplayer.utils.InterMusicPlayer
import com.music.mp3.audio.musicplayer.utils.InterPlayMusic
import kotlinx.coroutines.channels.ProducerScope

internal class RemoteConfigCallback(
    private val target: ProducerScope<Any?>,
    private val configStore: AppSessionStateManager
) : DataCallback {
    override fun onSuccess(data: HashMap<String?, Any?>) {
        AppLog.d("getRemoteConfig: onSuccess")
        // A missing key gives null and skips the block; a value of any type other than
        // IKRemoteConfigValue makes the cast throw.
        val appUi = (data.get("app_ui") as IKRemoteConfigValue?)?.string
        if(!appUi.isNullOrBlank()) {
            val adapter = configStore.moshi.adapter<DataConfig>(DataConfig::class.java, emptySet(), null)
            // fromJson throws on malformed JSON, which ends onSuccess before the later keys are
            // read.
            val config = adapter.fromJson(appUi)
            configStore.remoteConfig.value = config
            // trySend does not suspend, and its result is ignored.
            target.trySend(config)
        }
        val interMain = (data.get("inter_main") as IKRemoteConfigValue?)?.string
        if (!interMain.isNullOrBlank()) {
            val adapter = configStore.moshi.adapter<InterMain>(InterMain::class.java, emptySet(), null)
            configStore.userSession.value =  adapter.fromJson(interMain)
        }

        val interMusicPlayer = (data.get("inter_music_player") as IKRemoteConfigValue?)?.string
        if (!interMusicPlayer.isNullOrBlank()) {
            val adapter = configStore.moshi.adapter<InterMusicPlayer>(InterMusicPlayer::class.java, emptySet(), null)
            configStore.deviceInfo.value = adapter.fromJson(interMusicPlayer)
        }

        val interPlayMusic = (data.get("inter_play_music") as IKRemoteConfigValue?)?.string
        if (!interPlayMusic.isNullOrBlank()) {
            val adapter = configStore.moshi.adapter<InterPlayMusic>(InterPlayMusic::class.java, emptySet(), null)
            configStore.purchaseState.value = adapter.fromJson(interPlayMusic)
        }
    }

    override fun onFail(e: IKError?) {
        AppLog.d("getRemoteConfig: onFail")
        target.trySend(null)
    }
}
