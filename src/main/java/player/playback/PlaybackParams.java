/*
 * Immutable value holder for an integer playback speed. Equality, hashing and the text form depend
 * only on that one field, so two instances with the same speed are interchangeable as map keys.
 */
package player.playback;

public final class PlaybackParams {
    public final int playbackSpeed;

    public PlaybackParams(int i) {
        this.playbackSpeed = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackParams)) {
            return false;
        }
        return playbackSpeed == ((PlaybackParams) obj).playbackSpeed;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so a speed of 3 hashes to 3.
        return Integer.hashCode(this.playbackSpeed);
    }

    @Override
    public final String toString() {
        return "PlaybackParams(playbackSpeed=" + playbackSpeed + ")";
    }
}
