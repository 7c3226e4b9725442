// Stand-in for Smaato's VAST system media player (not served by any registry): only the completion and error handlers that app/dispatch4's media player listeners call; nothing in the build plays Smaato video, so they do nothing and leave an error unhandled.
package com.smaato.sdk.video.vast.vastplayer.system;

import android.media.MediaPlayer;

public class SystemMediaPlayer {
    public static void e(SystemMediaPlayer player, MediaPlayer mediaPlayer) {}

    public static boolean f(SystemMediaPlayer player, MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }
}
