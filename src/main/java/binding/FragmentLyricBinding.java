/*
 * Gives typed access to the root and the thirteen child views of the fragment_lyric layout. These
 * are title and artist texts, a lyric text with an empty-state panel and two action texts, a seek
 * bar with two time labels, and four image controls. bind looks the children up one after another
 * below the root and stops at the first absent one, so a partly matching layout yields no object
 * at all. inflate creates the view tree from the layout and hands its root to bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.music.mp3.audio.musicplayer.R;

/** Binding of R.layout.fragment_lyric. */
public final class FragmentLyricBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvSongName;

  @NonNull
  public final AppCompatTextView tvSongArtist;

  @NonNull
  public final AppCompatImageView icMore;

  @NonNull
  public final AppCompatTextView tvLyric;

  /**
   * A nested ConstraintLayout. bind finds it and the texts tvSearchLyric and tvAddLocalLyric
   * separately by id below the root, so it does not rely on one containing the others.
   */
  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final AppCompatTextView tvSearchLyric;

  @NonNull
  public final AppCompatTextView tvAddLocalLyric;

  @NonNull
  public final AppCompatSeekBar progressSlider;

  @NonNull
  public final AppCompatTextView tvPlayingTime;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatImageView icPrevious;

  @NonNull
  public final AppCompatImageView icPlay;

  @NonNull
  public final AppCompatImageView icNext;

  /**
   * Fourteen parameters in the same order as the fields. Since bind is the only caller, reordering
   * them means updating the call at the end of bind too.
   */
  private FragmentLyricBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvSongName, @NonNull AppCompatTextView tvSongArtist, @NonNull AppCompatImageView icMore, @NonNull AppCompatTextView tvLyric, @NonNull ConstraintLayout clEmpty, @NonNull AppCompatTextView tvSearchLyric, @NonNull AppCompatTextView tvAddLocalLyric, @NonNull AppCompatSeekBar progressSlider, @NonNull AppCompatTextView tvPlayingTime, @NonNull AppCompatTextView tvDuration, @NonNull AppCompatImageView icPrevious, @NonNull AppCompatImageView icPlay, @NonNull AppCompatImageView icNext) {
    this.rootView = rootView;
    this.tvSongName = tvSongName;
    this.tvSongArtist = tvSongArtist;
    this.icMore = icMore;
    this.tvLyric = tvLyric;
    this.clEmpty = clEmpty;
    this.tvSearchLyric = tvSearchLyric;
    this.tvAddLocalLyric = tvAddLocalLyric;
    this.progressSlider = progressSlider;
    this.tvPlayingTime = tvPlayingTime;
    this.tvDuration = tvDuration;
    this.icPrevious = icPrevious;
    this.icPlay = icPlay;
    this.icNext = icNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLyricBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree: no parent is passed and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLyricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attaching off and adding by hand below keeps the returned view the layout's
    // own root rather than the parent, which is the view bind requires.
    View root = inflater.inflate(R.layout.fragment_lyric, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLyricBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Thirteen lookups follow in a fixed order; id is reassigned before each so the failure
      // branch after the block can report it.
      id = R.id.tvSongName;
      AppCompatTextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.tvSongArtist;
      AppCompatTextView tvSongArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvSongArtist == null) {
        break missingId;
      }

      id = R.id.icMore;
      AppCompatImageView icMore = ViewBindings.findChildViewById(rootView, id);
      if (icMore == null) {
        break missingId;
      }

      id = R.id.tvLyric;
      AppCompatTextView tvLyric = ViewBindings.findChildViewById(rootView, id);
      if (tvLyric == null) {
        break missingId;
      }

      // The empty-state container is looked up like any other view. No visibility is set here, so
      // which of it or tvLyric is shown is left to callers.
      id = R.id.clEmpty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.tvSearchLyric;
      AppCompatTextView tvSearchLyric = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchLyric == null) {
        break missingId;
      }

      id = R.id.tvAddLocalLyric;
      AppCompatTextView tvAddLocalLyric = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLocalLyric == null) {
        break missingId;
      }

      id = R.id.progressSlider;
      AppCompatSeekBar progressSlider = ViewBindings.findChildViewById(rootView, id);
      if (progressSlider == null) {
        break missingId;
      }

      id = R.id.tvPlayingTime;
      AppCompatTextView tvPlayingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingTime == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.icPrevious;
      AppCompatImageView icPrevious = ViewBindings.findChildViewById(rootView, id);
      if (icPrevious == null) {
        break missingId;
      }

      id = R.id.icPlay;
      AppCompatImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.icNext;
      AppCompatImageView icNext = ViewBindings.findChildViewById(rootView, id);
      if (icNext == null) {
        break missingId;
      }

      // Every local is non-null at this point, because each null case jumped out of the labelled
      // block.
      return new FragmentLyricBinding((ConstraintLayout) rootView, tvSongName, tvSongArtist, icMore, tvLyric, clEmpty, tvSearchLyric, tvAddLocalLyric, progressSlider, tvPlayingTime, tvDuration, icPrevious, icPlay, icNext);
    }
    // Example: with every view but icNext present, twelve lookups pass, id equals R.id.icNext, and
    // the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
