/*
 * A single lambda class that builds one of many objects from target, chosen by type. Most branches
 * pass target to the create function of a matching class. Others build a lifecycle-bound holder, a
 * flow over a channel, or a binding for the loading layout. Each branch casts target to the type
 * it expects, so a wrong pairing fails with ClassCastException when invoke runs. Types 23 and 24
 * have no branch of their own.
 */
package app.ui.listeners

import android.view.View
import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.adjust.sdk.AdjustAttribution
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.dortalor.android.sdk.activity.IkmInterAdActivity
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto
import com.dortalor.global.data.datasource.datastore.invokeDefaultInstance
import com.dortalor.sdk.ik_sdk.bootstrap.AdController
import com.dortalor.sdk.ik_sdk.remoteconfig.FetchInterConfigSuspend
import com.dortalor.sdk.ik_sdk.remoteconfig.MrecConfigLoader
import com.dortalor.sdk.ik_sdk.remoteconfig.NativeConfigLoader
import com.dortalor.sdk.ik_sdk.remoteconfig.NativeFullScreenConfigLoader
import com.dortalor.sdk.ik_sdk.remoteconfig.OpenDataLoader
import com.dortalor.sdk.ik_sdk.remoteconfig.RewardDataLoader
import com.dortalor.sdk.ik_sdk.remoteconfig.RemoteConfigUpdateListener
import com.dortalor.sdk.ik_sdk.remoteconfig.RemoteConfigListener2
import com.dortalor.sdk.ik_sdk.remoteconfig.NclDataLoader
import com.dortalor.sdk.ik_sdk.remoteconfig.OpenDataLoader2
import com.dortalor.sdk.ik_sdk.remoteconfig.RewardDataLoader3
import com.dortalor.sdk.ik_sdk.remoteconfig.WidgetDataLoader
import com.dortalor.sdk.ik_sdk.remoteconfig.BackupAdSaver
import com.dortalor.sdk.ik_sdk.remoteconfig.BannerLoadTask
import com.dortalor.sdk.ik_sdk.remoteconfig.BannerCollapseLoadTask
import com.dortalor.sdk.ik_sdk.remoteconfig.BannerInlineConfigLoader2
import com.dortalor.sdk.ik_sdk.ads3.InitCallback
import com.dortalor.sdk.ik_sdk.startup.ActivityState
import com.dortalor.sdk.ik_sdk.startup.AdjustInitializer
import com.dortalor.sdk.ik_sdk.banner.CollapseAdsShowJob
import com.dortalor.sdk.ik_sdk.ads7.AdMobController
import com.dortalor.sdk.ik_sdk.ads7.CoreAdLoadLambda
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.base.EventChannel
import com.music.mp3.audio.musicplayer.base.LoadingDialog
import com.music.mp3.audio.musicplayer.presentation.album.AddToPlaylistAlbumBottomSheet
import com.music.mp3.audio.musicplayer.presentation.album.AlbumFragment
import app.listener.DataCallback
import binding.SimpleRootBinding
import ads.AdJobHolder
import io.tormera.sdk.InitError
import kotlinx.coroutines.flow.receiveAsFlow

class ModuleFactory(
    val target: Any,
    val type: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                val activity = target as IkmInterAdActivity
                // AdJobHolder gets the activity's Lifecycle, not the activity itself.
                AdJobHolder(activity.lifecycle)
            }
            // Here target is a Class object rather than an instance.
            1 -> invokeDefaultInstance(target as Class<*>)
            // From here to type 25, each branch casts target to one DTO, callback or platform type
            // and hands it to that class's create function.
            2 -> AdController.create(target as AdController)
            3 -> RemoteConfigUpdateListener.create(target as FirebaseRemoteConfigException)
            4 -> FetchInterConfigSuspend.create(target as IKSdkInterDto)
            5 -> MrecConfigLoader.create(target as IKSdkMRECDto)
            6 -> NativeConfigLoader.create(target as IKSdkNativeDto)
            7 -> NativeFullScreenConfigLoader.create(target as IKSdkNativeFullScreenDto)
            8 -> OpenDataLoader.create(target as IKSdkOpenDto)
            9 -> RewardDataLoader.create(target as IKSdkRewardDto)
            10 -> RemoteConfigListener2.create(target as DataCallback)
            11 -> NclDataLoader.create(target as IKSdkCustomNCLDto)
            12 -> OpenDataLoader2.create(target as IKSdkProdOpenDto)
            13 -> RewardDataLoader3.create(target as IKSdkProdRewardDto)
            14 -> WidgetDataLoader.create(target as IKSdkProdWidgetDto)
            15 -> BackupAdSaver.create(target as IKSdkBackupAdDto)
            16 -> BannerLoadTask.create(target as IKSdkBannerDto)
            17 -> BannerCollapseLoadTask.create(target as IKSdkBannerCollapseDto)
            18 -> BannerInlineConfigLoader2.create(target as IKSdkBannerInlineDto)
            19 -> InitCallback.create(target as InitError)
            20 -> ActivityState.create(target as Activity)
            21 -> AdjustInitializer.create(target as AdjustAttribution)
            22 -> CollapseAdsShowJob.create(target as IKSdkProdWidgetDetailDto)
            25 -> AdMobController.create(target as CoreAdLoadLambda)
            // receiveAsFlow hands each channel element to only one collector, even when several
            // collect the flow.
            26 -> (target as EventChannel).channel.receiveAsFlow()
            27 -> {
                val dialog = target as LoadingDialog
                // Inflated with no parent and without attaching, so the root gets no layout params
                // from a container.
                val view = dialog.layoutInflater.inflate(R.layout.layout_loading, null, false)
                // The required Lottie child must exist before the binding is built; a view with
                // that ID but another class fails the cast with ClassCastException.
                if ((ViewBindings.findChildViewById<View>(view, R.id.lottie_loading) as LottieAnimationView?) == null) {
                    // The message names the missing view by its resource name rather than its
                    // numeric ID.
                    throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.lottie_loading)
                    )
                }
                // The layout root must be a ConstraintLayout, or this cast throws.
                val layout = view as ConstraintLayout
                SimpleRootBinding(layout)
            }
            // Type 28 and every unlisted type, including 23, 24 and any value above 28, fall
            // through to the next line, which treats target as an AlbumFragment.
            28 -> AddToPlaylistAlbumBottomSheet.create(target as AddToPlaylistAlbumBottomSheet)
            else -> AlbumFragment.create(target as AlbumFragment)
        }
    }
}
