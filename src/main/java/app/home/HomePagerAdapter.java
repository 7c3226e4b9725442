/*
 * Supplies the home screen's ViewPager2 pages. The page count is the size of TabCategory.tabs.
 * Each position is looked up in that list, and the tab's enum ordinal then picks a fresh fragment.
 * Reordering the list reorders the pages without changing this adapter.
 */
package app.home;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.music.mp3.audio.musicplayer.presentation.album.AlbumFragment;
import com.music.mp3.audio.musicplayer.presentation.artist.ArtistFragment;
import com.music.mp3.audio.musicplayer.presentation.folder.FolderFragment;
import com.music.mp3.audio.musicplayer.presentation.home.TabCategory;
import com.music.mp3.audio.musicplayer.presentation.playlist.PlaylistFragment;
import com.music.mp3.audio.musicplayer.presentation.songs.SongFragment;

import kotlin.NoWhenBranchMatchedException;

public final class HomePagerAdapter extends FragmentStateAdapter {
    public HomePagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public final int getItemCount() {
        return TabCategory.tabs.size();
    }

    // Builds the page fragment for the tab at the given position.
    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        // The switch is on the enum ordinal, not the position. For example, a tab whose ordinal is
        // 3 yields an AlbumFragment wherever it sits in the list. A position outside the list
        // throws from get.
        switch (((TabCategory) TabCategory.tabs.get(position)).ordinal()) {
            case 0:
                // Only touches the Companion object and discards the result. Each page is still a
                // new instance from the plain constructor, so no fragment is reused between calls.
                SongFragment.Companion.getClass();
                return new SongFragment();
            case 1:
                PlaylistFragment.Companion.getClass();
                return new PlaylistFragment();
            case 2:
                FolderFragment.Companion.getClass();
                return new FolderFragment();
            case 3:
                AlbumFragment.Companion.getClass();
                return new AlbumFragment();
            case 4:
                ArtistFragment.Companion.getClass();
                return new ArtistFragment();
            default:
                // Reached only by a TabCategory ordinal above 4, meaning a tab constant with no
                // page mapped here.
                throw new NoWhenBranchMatchedException();
        }
    }
}
