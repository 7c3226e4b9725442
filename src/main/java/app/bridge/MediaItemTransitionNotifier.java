/*
 * Carries one MediaItem and an int that serves as both its mode and the transition reason. It
 * delivers the item in three ways: adding it to a session, announcing a transition to a player
 * listener, or setting it on a controller callback.
 */
package app.bridge;

import com.google.common.collect.ImmutableList;

import media.MediaItem;
import media.PlayerListener;
import util.ListenerEvent;

public final class MediaItemTransitionNotifier implements SessionTask, ListenerEvent, ControllerEvent {
    public final MediaItem mediaItem;
    public final int mode;

    public MediaItemTransitionNotifier(MediaItem mediaItem, int reason) {
        this.mode = reason;
        this.mediaItem = mediaItem;
    }

    @Override
    public final Object notifyPlayer(SessionImpl player, ControllerInfo recommendedCommands, int reason) {
        // All three branches add the single item the same way, and neither mode nor the reason
        // argument changes the result.
        switch (this.mode) {
            case 0:
                return player.handleAddMediaItems(recommendedCommands, ImmutableList.of(this.mediaItem));
            case 1:
                return player.handleAddMediaItems(recommendedCommands, ImmutableList.of(this.mediaItem));
            default:
                return player.handleAddMediaItems(recommendedCommands, ImmutableList.of(this.mediaItem));
        }
    }

    @Override
    public final void invoke(Object obj) {
        ((PlayerListener) obj).onMediaItemTransition(this.mediaItem, this.mode);
    }

    @Override
    public final void sendTo(ControllerCallback listener, int event) {
        listener.setMediaItem(this.mediaItem);
    }
}
