package presentation.songs.select;

/** A one-off event of the multi-select screen (a toast after an action), sent by SelectSongDetailViewModel. */
public interface Coroutines {
}
