/*
 * One collector class serves several flows, and `source` is cast differently per branch, so
 * caseIndex must match what is passed: 0 and 1 need a FlowCollector as source, any other index
 * needs a PlayerViewModel.
 */
package app.player

import com.dortalor.global.data.LocalPreferences
import com.music.mp3.audio.musicplayer.presentation.player.PlayerViewModel
import kotlinx.coroutines.flow.FlowCollector
import player.playback.PlaybackParams

/**
 * `PlayerViewModel`中各个Flow共用的收集器，按`caseIndex`区分：
 * 0：过滤掉值为1的元素，其余发送给下游；
 * 1：把`LocalPreferences.PlaybackParams`转换为`PlaybackParams`后发送给下游；
 * 其他：向`eventChannel`发送`OpenMiniPlayer`事件。
 */
class PlayerFlowCollector(
    val source: Any,
    val caseIndex: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?){
        when(caseIndex){
            0 ->{
                // A null or non-Int value makes this cast fail, so an emitted 1 is dropped while 2
                // is forwarded.
                if(value as Int != 1){
                    (source as FlowCollector<Any?>).emit(value)
                }
            }
            // Only playbackSpeed is carried into the new PlaybackParams.
            1 ->{
                (value as LocalPreferences.PlaybackParams).let{ params->
                    val uiPlaybackParams = PlaybackParams(params.playbackSpeed)

                    (source as FlowCollector<Any?>).emit(uiPlaybackParams)
                }
            }
            else ->{
                (source as PlayerViewModel).eventChannel.send(OpenMiniPlayer.INSTANCE)
            }
        }

    }
}
