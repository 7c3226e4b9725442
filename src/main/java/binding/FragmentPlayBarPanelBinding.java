/*
 * Binds the fragment_play_bar_panel layout, a ConstraintLayout holding two image views, two texts,
 * three image controls and a ProgressBar. inflate builds the tree and calls bind. bind searches
 * below the root for each of the eight children in declaration order, then either returns the
 * filled holder or throws with the name of the first id it could not find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.music.mp3.audio.musicplayer.R;

/** Binding of R.layout.fragment_play_bar_panel. */
public final class FragmentPlayBarPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView playbackCover;

  @NonNull
  public final AppCompatImageView imvThumb;

  @NonNull
  public final AppCompatTextView playbackSong;

  @NonNull
  public final AppCompatTextView playbackInfo;

  @NonNull
  public final AppCompatImageView playbackPlayButton;

  @NonNull
  public final AppCompatImageView playbackPosition;

  @NonNull
  public final AppCompatImageView playbackQueue;

  /**
   * A plain android.widget.ProgressBar rather than a seek bar, so it displays progress but takes
   * no drag input of its own.
   */
  @NonNull
  public final ProgressBar playbackProgress;

  /**
   * Only bind calls this, after checking all eight children, so none of the public fields can be
   * null.
   */
  private FragmentPlayBarPanelBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView playbackCover, @NonNull AppCompatImageView imvThumb, @NonNull AppCompatTextView playbackSong, @NonNull AppCompatTextView playbackInfo, @NonNull AppCompatImageView playbackPlayButton, @NonNull AppCompatImageView playbackPosition, @NonNull AppCompatImageView playbackQueue, @NonNull ProgressBar playbackProgress) {
    this.rootView = rootView;
    this.playbackCover = playbackCover;
    this.imvThumb = imvThumb;
    this.playbackSong = playbackSong;
    this.playbackInfo = playbackInfo;
    this.playbackPlayButton = playbackPlayButton;
    this.playbackPosition = playbackPosition;
    this.playbackQueue = playbackQueue;
    this.playbackProgress = playbackProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayBarPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayBarPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off so the returned view is the panel root itself, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_play_bar_panel, parent, false);
    if (attachToParent) {
      // Attaches by hand. parent must be non-null whenever attachToParent is true, or this line
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayBarPanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The cover is checked before imvThumb, so this order decides which id is reported if both
      // are absent.
      id = R.id.playbackCover;
      AppCompatImageView playbackCover = ViewBindings.findChildViewById(rootView, id);
      if (playbackCover == null) {
        break missingId;
      }

      id = R.id.imvThumb;
      AppCompatImageView imvThumb = ViewBindings.findChildViewById(rootView, id);
      if (imvThumb == null) {
        break missingId;
      }

      id = R.id.playbackSong;
      AppCompatTextView playbackSong = ViewBindings.findChildViewById(rootView, id);
      if (playbackSong == null) {
        break missingId;
      }

      id = R.id.playbackInfo;
      AppCompatTextView playbackInfo = ViewBindings.findChildViewById(rootView, id);
      if (playbackInfo == null) {
        break missingId;
      }

      id = R.id.playbackPlayButton;
      AppCompatImageView playbackPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (playbackPlayButton == null) {
        break missingId;
      }

      id = R.id.playbackPosition;
      AppCompatImageView playbackPosition = ViewBindings.findChildViewById(rootView, id);
      if (playbackPosition == null) {
        break missingId;
      }

      id = R.id.playbackQueue;
      AppCompatImageView playbackQueue = ViewBindings.findChildViewById(rootView, id);
      if (playbackQueue == null) {
        break missingId;
      }

      id = R.id.playbackProgress;
      // The last check. If it fails, the seven earlier views were all found and only the progress
      // bar is reported missing.
      ProgressBar playbackProgress = ViewBindings.findChildViewById(rootView, id);
      if (playbackProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was handed a root that is not a
      // ConstraintLayout, even when all eight children exist.
      return new FragmentPlayBarPanelBinding((ConstraintLayout) rootView, playbackCover, imvThumb, playbackSong, playbackInfo, playbackPlayButton, playbackPosition, playbackQueue, playbackProgress);
    }
    // Resolves the failing numeric id to its resource name so the NullPointerException message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
