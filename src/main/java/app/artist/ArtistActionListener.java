/*
 * Callbacks for artist actions: three receive the artist URI string, and one receives the whole
 * artist model.
 */
package app.artist;

import com.dortalor.global.domain.model.ArtistWithSongAndAlbumCount;

public interface ArtistActionListener {

    void onPlaySongs(String artistUri);

    void onAddToQueue(String artistUri);

    void onShareArtist(String artistUri);

    void onArtistOptionsClick(ArtistWithSongAndAlbumCount artist);
}
