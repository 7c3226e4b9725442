package com.music.mp3.audio.musicplayer

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.dortalor.global.language.MultiLanguages
import com.dortalor.sdk.ik_sdk.bootstrap.InitAdsTask
import com.dortalor.sdk.ik_sdk.bootstrap.InitRemoteDataTask
import com.music.mp3.audio.musicplayer.utils.AppSessionStateManager
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltAndroidApp
class ShowCaseApplication : InjectableApplication() {
    /**
     * The base context is wrapped before anything else, so resources read through the application
     * use the chosen language.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(MultiLanguages.attach(base))
    }

    @Inject
    lateinit var processAppSession: AppSessionStateManager

    override fun onCreate() {
        super.onCreate()
        MultiLanguages.init(this)

        // The process lifecycle reports the whole app entering foreground or background, not any
        // single activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(processAppSession)

        // The IK SDK starts with the process through its start task (InitAdsTask): its start
        // tasks (config and remote config, ad networks, Adjust, the SDK's holders) run in the
        // process scope.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            InitAdsTask(this@ShowCaseApplication).invoke()
        }
        // Beside it, the SDK's FCM start (InitRemoteDataTask: the device's push token).
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            InitRemoteDataTask(this@ShowCaseApplication).invoke()
        }
    }
}
