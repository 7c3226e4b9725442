/*
 * Holds a fragment, an argument and a kind number as a FragmentCallback; the shown code only
 * stores them in final fields.
 */
package app.album.support;

import callback.FragmentCallback;
import com.music.mp3.audio.musicplayer.base.BaseFragment;

public final class FragmentArgHolder implements FragmentCallback {
    public final int kind;
    public final BaseFragment fragment;
    public final Object arg;

    public FragmentArgHolder(BaseFragment baseFragment, Object obj, int i) {
        this.kind = i;
        this.fragment = baseFragment;
        this.arg = obj;
    }
}
