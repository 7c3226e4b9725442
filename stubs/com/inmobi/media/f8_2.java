// Stand-in for InMobi's video player internal (not served by any registry): only the completion and error handlers that app/dispatch4's media player listeners call; nothing in the build plays InMobi video, so they do nothing and leave an error unhandled.
package com.inmobi.media;

import android.media.MediaPlayer;

public class f8_2 {
    public static void a(f8_2 player, MediaPlayer mediaPlayer) {}

    public static boolean a(f8_2 player, MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }
}
