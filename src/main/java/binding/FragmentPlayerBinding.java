/*
 * Holds the twenty child views of the fragment_player layout. They are a MotionLayout, two texts,
 * a cover image, a FrameLayout container, a countdown text, a seek bar with a progress label, and
 * twelve AppCompatImageView controls. inflate creates the tree and calls bind, which looks each
 * child up by id in a fixed order. The object exists only if all twenty are found; otherwise bind
 * throws, naming the first one missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.music.mp3.audio.musicplayer.R;

/** Binding of R.layout.fragment_player. */
public final class FragmentPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A MotionLayout, a ConstraintLayout subclass that can animate between constraint sets; here it
   * is only stored, and any animation is left to callers.
   */
  @NonNull
  public final MotionLayout songInfo;

  @NonNull
  public final AppCompatTextView songName;

  @NonNull
  public final AppCompatTextView songArtist;

  @NonNull
  public final AppCompatImageView playerCover;

  /**
   * Only the container itself is bound; whatever is placed inside it is not referenced by this
   * class.
   */
  @NonNull
  public final FrameLayout flContainerAds;

  @NonNull
  public final AppCompatTextView tvTimeCountDown;

  /**
   * Same id name as the seek bar in fragment_lyric. Because R.id values are shared by name, both
   * bindings look up the same constant, each under its own root.
   */
  @NonNull
  public final AppCompatSeekBar progressSlider;

  @NonNull
  public final AppCompatTextView tvProgressLabel;

  @NonNull
  public final AppCompatImageView icShuffle;

  @NonNull
  public final AppCompatImageView icPrevious;

  @NonNull
  public final AppCompatImageView btnRewind;

  @NonNull
  public final AppCompatImageView icPlay;

  @NonNull
  public final AppCompatImageView btnForward;

  @NonNull
  public final AppCompatImageView icNext;

  @NonNull
  public final AppCompatImageView icRepeat;

  @NonNull
  public final AppCompatImageView icFavorite;

  @NonNull
  public final AppCompatImageView icTimeSleep;

  @NonNull
  public final AppCompatImageView btnEqualizer;

  @NonNull
  public final AppCompatImageView btnListQueue;

  @NonNull
  public final AppCompatImageView btnAddPlaylist;

  /**
   * Twenty-one parameters matching the field order. bind passes them by position, so any
   * reordering here must be mirrored in its return statement.
   */
  private FragmentPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull MotionLayout songInfo, @NonNull AppCompatTextView songName, @NonNull AppCompatTextView songArtist, @NonNull AppCompatImageView playerCover, @NonNull FrameLayout flContainerAds, @NonNull AppCompatTextView tvTimeCountDown, @NonNull AppCompatSeekBar progressSlider, @NonNull AppCompatTextView tvProgressLabel, @NonNull AppCompatImageView icShuffle, @NonNull AppCompatImageView icPrevious, @NonNull AppCompatImageView btnRewind, @NonNull AppCompatImageView icPlay, @NonNull AppCompatImageView btnForward, @NonNull AppCompatImageView icNext, @NonNull AppCompatImageView icRepeat, @NonNull AppCompatImageView icFavorite, @NonNull AppCompatImageView icTimeSleep, @NonNull AppCompatImageView btnEqualizer, @NonNull AppCompatImageView btnListQueue, @NonNull AppCompatImageView btnAddPlaylist) {
    this.rootView = rootView;
    this.songInfo = songInfo;
    this.songName = songName;
    this.songArtist = songArtist;
    this.playerCover = playerCover;
    this.flContainerAds = flContainerAds;
    this.tvTimeCountDown = tvTimeCountDown;
    this.progressSlider = progressSlider;
    this.tvProgressLabel = tvProgressLabel;
    this.icShuffle = icShuffle;
    this.icPrevious = icPrevious;
    this.btnRewind = btnRewind;
    this.icPlay = icPlay;
    this.btnForward = btnForward;
    this.icNext = icNext;
    this.icRepeat = icRepeat;
    this.icFavorite = icFavorite;
    this.icTimeSleep = icTimeSleep;
    this.btnEqualizer = btnEqualizer;
    this.btnListQueue = btnListQueue;
    this.btnAddPlaylist = btnAddPlaylist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree whose root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attaching off lets the inflater use the parent for layout params while
    // still returning the player's own root, not the parent.
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    if (attachToParent) {
      // NullPointerException here if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each result is cast to the local's declared type on assignment, so an id that points to a
      // different widget class throws ClassCastException rather than being reported as missing.
      id = R.id.songInfo;
      MotionLayout songInfo = ViewBindings.findChildViewById(rootView, id);
      if (songInfo == null) {
        break missingId;
      }

      // The title and artist are searched from the root as well, not from inside songInfo, so
      // where they sit in the tree does not matter to bind.
      id = R.id.songName;
      AppCompatTextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.songArtist;
      AppCompatTextView songArtist = ViewBindings.findChildViewById(rootView, id);
      if (songArtist == null) {
        break missingId;
      }

      id = R.id.playerCover;
      AppCompatImageView playerCover = ViewBindings.findChildViewById(rootView, id);
      if (playerCover == null) {
        break missingId;
      }

      // The container is required like every other child; a layout without it makes bind throw
      // even if the rest are present.
      id = R.id.flContainerAds;
      FrameLayout flContainerAds = ViewBindings.findChildViewById(rootView, id);
      if (flContainerAds == null) {
        break missingId;
      }

      id = R.id.tvTimeCountDown;
      AppCompatTextView tvTimeCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCountDown == null) {
        break missingId;
      }

      id = R.id.progressSlider;
      AppCompatSeekBar progressSlider = ViewBindings.findChildViewById(rootView, id);
      if (progressSlider == null) {
        break missingId;
      }

      id = R.id.tvProgressLabel;
      AppCompatTextView tvProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressLabel == null) {
        break missingId;
      }

      id = R.id.icShuffle;
      AppCompatImageView icShuffle = ViewBindings.findChildViewById(rootView, id);
      if (icShuffle == null) {
        break missingId;
      }

      id = R.id.icPrevious;
      AppCompatImageView icPrevious = ViewBindings.findChildViewById(rootView, id);
      if (icPrevious == null) {
        break missingId;
      }

      id = R.id.btnRewind;
      AppCompatImageView btnRewind = ViewBindings.findChildViewById(rootView, id);
      if (btnRewind == null) {
        break missingId;
      }

      // icPlay is the twelfth of twenty lookups, so a failure here means the eleven before it were
      // found.
      id = R.id.icPlay;
      AppCompatImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.btnForward;
      AppCompatImageView btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.icNext;
      AppCompatImageView icNext = ViewBindings.findChildViewById(rootView, id);
      if (icNext == null) {
        break missingId;
      }

      id = R.id.icRepeat;
      AppCompatImageView icRepeat = ViewBindings.findChildViewById(rootView, id);
      if (icRepeat == null) {
        break missingId;
      }

      id = R.id.icFavorite;
      AppCompatImageView icFavorite = ViewBindings.findChildViewById(rootView, id);
      if (icFavorite == null) {
        break missingId;
      }

      id = R.id.icTimeSleep;
      AppCompatImageView icTimeSleep = ViewBindings.findChildViewById(rootView, id);
      if (icTimeSleep == null) {
        break missingId;
      }

      id = R.id.btnEqualizer;
      AppCompatImageView btnEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (btnEqualizer == null) {
        break missingId;
      }

      id = R.id.btnListQueue;
      AppCompatImageView btnListQueue = ViewBindings.findChildViewById(rootView, id);
      if (btnListQueue == null) {
        break missingId;
      }

      // The final lookup. Passing it means all twenty children were found and control reaches the
      // constructor call.
      id = R.id.btnAddPlaylist;
      AppCompatImageView btnAddPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPlaylist == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type is only detected after all twenty lookups
      // succeed.
      return new FragmentPlayerBinding((ConstraintLayout) rootView, songInfo, songName, songArtist, playerCover, flContainerAds, tvTimeCountDown, progressSlider, tvProgressLabel, icShuffle, icPrevious, btnRewind, icPlay, btnForward, icNext, icRepeat, icFavorite, icTimeSleep, btnEqualizer, btnListQueue, btnAddPlaylist);
    }
    // Example: if only btnEqualizer is absent, the first seventeen lookups pass and id holds
    // R.id.btnEqualizer for the message. The lookups for btnListQueue and btnAddPlaylist never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
