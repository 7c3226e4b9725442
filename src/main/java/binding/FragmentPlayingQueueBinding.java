/*
 * Binds the fragment_playing_queue layout: a toolbar, two image views, a count text, a song list
 * and an empty-state ConstraintLayout. bind resolves the six children under the root in that order
 * and builds the holder only when every one is found. inflate creates the tree first and then
 * defers to bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.music.mp3.audio.musicplayer.R;

/** Binding of R.layout.fragment_playing_queue. */
public final class FragmentPlayingQueueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatImageView imvRepeat;

  @NonNull
  public final AppCompatImageView imvShuffle;

  @NonNull
  public final AppCompatTextView tvPlaylistCount;

  @NonNull
  public final RecyclerView rcvSongs;

  /**
   * Held alongside rcvSongs. This class sets no visibility on either, so switching between the
   * list and the empty panel is up to the caller.
   */
  @NonNull
  public final ConstraintLayout clEmpty;

  /**
   * Called only from bind, with every argument already checked for null.
   */
  private FragmentPlayingQueueBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull AppCompatImageView imvRepeat, @NonNull AppCompatImageView imvShuffle, @NonNull AppCompatTextView tvPlaylistCount, @NonNull RecyclerView rcvSongs, @NonNull ConstraintLayout clEmpty) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.imvRepeat = imvRepeat;
    this.imvShuffle = imvShuffle;
    this.tvPlaylistCount = tvPlaylistCount;
    this.rcvSongs = rcvSongs;
    this.clEmpty = clEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayingQueueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayingQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept off here so the returned view is the queue layout's root, which is what
    // bind expects to cast.
    View root = inflater.inflate(R.layout.fragment_playing_queue, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayingQueueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup so the code after the labelled block knows which one failed.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.imvRepeat;
      AppCompatImageView imvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (imvRepeat == null) {
        break missingId;
      }

      id = R.id.imvShuffle;
      AppCompatImageView imvShuffle = ViewBindings.findChildViewById(rootView, id);
      if (imvShuffle == null) {
        break missingId;
      }

      id = R.id.tvPlaylistCount;
      AppCompatTextView tvPlaylistCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaylistCount == null) {
        break missingId;
      }

      id = R.id.rcvSongs;
      RecyclerView rcvSongs = ViewBindings.findChildViewById(rootView, id);
      if (rcvSongs == null) {
        break missingId;
      }

      // Checked last. If the layout lacks only this panel, the five earlier lookups pass and the
      // exception names clEmpty.
      id = R.id.clEmpty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      // ClassCastException if the root view is not a ConstraintLayout.
      return new FragmentPlayingQueueBinding((ConstraintLayout) rootView, toolbar, imvRepeat, imvShuffle, tvPlaylistCount, rcvSongs, clEmpty);
    }
    // getResourceName yields the full resource name for id, so the NullPointerException message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
