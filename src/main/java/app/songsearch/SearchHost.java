package app.songsearch;

import com.music.mp3.audio.musicplayer.presentation.songsearch.SongSearchFragment;

/**
 * What SearchAdapter and its view holders reach the search screen through.
 */
public interface SearchHost {
    SongSearchFragment getFragment();
}
