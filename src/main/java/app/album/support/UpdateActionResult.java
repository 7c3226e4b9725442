package app.album.support;

/** An outcome of an album action that the albums tab shows to the user. */
public interface UpdateActionResult {
}
