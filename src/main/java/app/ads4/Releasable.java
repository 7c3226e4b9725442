package app.ads4;

/**
 * An object that can be released.
 */
public interface Releasable {
    /**
     * Single member; the empty interfaces in this package extend this to gain it.
     */
    void release();
}
