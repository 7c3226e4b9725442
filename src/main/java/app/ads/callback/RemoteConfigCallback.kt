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
import xm.n_2
import xm.o_2

internal class RemoteConfigCallback(
    private val target: o_2,
    private val configStore: AppSessionStateManager
) : DataCallback {
    /**
     * Each key is parsed only when its value is present and not blank. A missing key leaves the
     * stored value it feeds unchanged. A value that is not IKRemoteConfigValue throws
     * ClassCastException.
     */
    override fun onSuccess(data: HashMap<String?, Any?>) {
        AppLog.d("getRemoteConfig: onSuccess")
        val appUi = (data.get("app_ui") as IKRemoteConfigValue?)?.string
        // [target] is notified only when app_ui is present. The other keys update the store
        // silently.
        if(!appUi.isNullOrBlank()) {
            val adapter = configStore.moshi.c<DataConfig>(DataConfig::class.java, gi.c_2.a, null)
            val config = adapter.b(appUi)
            configStore.remoteConfig.value = config
            (target as n_2).g(config)
        }
        val interMain = (data.get("inter_main") as IKRemoteConfigValue?)?.string
        if (!interMain.isNullOrBlank()) {
            val adapter = configStore.moshi.c<InterMain>(InterMain::class.java, gi.c_2.a, null)
            configStore.userSession.value =  adapter.b (interMain)
        }

        val interMusicPlayer = (data.get("inter_music_player") as IKRemoteConfigValue?)?.string
        if (!interMusicPlayer.isNullOrBlank()) {
            val adapter = configStore.moshi.c<InterMusicPlayer>(InterMusicPlayer::class.java, gi.c_2.a, null)
            configStore.deviceInfo.value = adapter.b (interMusicPlayer)
        }

        val interPlayMusic = (data.get("inter_play_music") as IKRemoteConfigValue?)?.string
        if (!interPlayMusic.isNullOrBlank()) {
            val adapter = configStore.moshi.c<InterPlayMusic>(InterPlayMusic::class.java, gi.c_2.a, null)
            configStore.purchaseState.value = adapter.b (interPlayMusic)
        }
    }

    /**
     * [target] receives null here, so it also runs when no config could be loaded.
     */
    override fun onFail(e: IKError?) {
        AppLog.d("getRemoteConfig: onFail")
        (target as n_2).g(null)
    }
}
