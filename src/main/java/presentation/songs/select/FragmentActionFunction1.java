package presentation.songs.select;

import android.content.IntentSender;
import android.view.View;

import com.music.mp3.audio.musicplayer.presentation.songs.select.SelectSongDetailFragment;

import kotlin.jvm.functions.Function1;

public final class FragmentActionFunction1 implements Function1 {
    public final int selector;
    public final SelectSongDetailFragment fragment;

    public FragmentActionFunction1(SelectSongDetailFragment selectSongDetailFragment, int selector) {
        this.selector = selector;
        this.fragment = selectSongDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selector 0 expects an IntentSender and every other selector expects a View; any other
        // argument type throws ClassCastException.
        switch (this.selector) {
            case 0:
                return SelectSongDetailFragment.onDeleteIntentSender(this.fragment, (IntentSender) obj);
            case 1:
                View root = (View) obj;
                return SelectSongDetailFragment.onPlayClick(this.fragment, root);
            case 2:
                View root2 = (View) obj;
                return SelectSongDetailFragment.onAddToPlaylistClick(this.fragment, root2);
            // Any selector other than 0, 1 or 2 reaches the delete click handler.
            default:
                View root3 = (View) obj;
                return SelectSongDetailFragment.onDeleteClick(this.fragment, root3);
        }
    }
}
