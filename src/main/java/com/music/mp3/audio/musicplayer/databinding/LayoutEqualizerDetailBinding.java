/*
 * Binds the equalizer detail layout: five EqualizerItem views under a LinearLayoutCompat root, one
 * field per item. inflate builds R.layout.layout_equalizer_detail, and bind finds the items by ID
 * in field order. When one is absent, bind throws a NullPointerException with the resource name of
 * the first missing item. Because the lookups are assigned to EqualizerItem variables, each of
 * these IDs must sit on an EqualizerItem in the layout; a view of another type under the same ID
 * fails in bind with ClassCastException.
 */
package com.music.mp3.audio.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.music.mp3.audio.musicplayer.R;
import com.music.mp3.audio.musicplayer.presentation.equalizer.EqualizerItem;

/** Binding of R.layout.layout_equalizer_detail. */
public final class LayoutEqualizerDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EqualizerItem item60hz;

  @NonNull
  public final EqualizerItem item230hz;

  @NonNull
  public final EqualizerItem item910hz;

  @NonNull
  public final EqualizerItem item4hz;

  @NonNull
  public final EqualizerItem item14hz;

  /**
   * Reached only from bind once all five items have been found, so every field is non-null.
   */
  private LayoutEqualizerDetailBinding(@NonNull LinearLayoutCompat rootView, @NonNull EqualizerItem item60hz, @NonNull EqualizerItem item230hz, @NonNull EqualizerItem item910hz, @NonNull EqualizerItem item4hz, @NonNull EqualizerItem item14hz) {
    this.rootView = rootView;
    this.item60hz = item60hz;
    this.item230hz = item230hz;
    this.item910hz = item910hz;
    this.item4hz = item4hz;
    this.item14hz = item14hz;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEqualizerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEqualizerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachToRoot is false, and attaching happens in
    // the addView call below.
    View root = inflater.inflate(R.layout.layout_equalizer_detail, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEqualizerDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every lookup, so after a break it holds the first missing item,
    // searched in the order item60hz, item230hz, item910hz, item4hz, item14hz.
    missingId: {
      id = R.id.item60hz;
      EqualizerItem item60hz = ViewBindings.findChildViewById(rootView, id);
      if (item60hz == null) {
        break missingId;
      }

      id = R.id.item230hz;
      EqualizerItem item230hz = ViewBindings.findChildViewById(rootView, id);
      if (item230hz == null) {
        break missingId;
      }

      id = R.id.item910hz;
      EqualizerItem item910hz = ViewBindings.findChildViewById(rootView, id);
      if (item910hz == null) {
        break missingId;
      }

      id = R.id.item4hz;
      EqualizerItem item4hz = ViewBindings.findChildViewById(rootView, id);
      if (item4hz == null) {
        break missingId;
      }

      id = R.id.item14hz;
      EqualizerItem item14hz = ViewBindings.findChildViewById(rootView, id);
      if (item14hz == null) {
        break missingId;
      }

      // The LinearLayoutCompat cast means only that root type is accepted; anything else throws
      // ClassCastException here.
      return new LayoutEqualizerDetailBinding((LinearLayoutCompat) rootView, item60hz, item230hz, item910hz, item4hz, item14hz);
    }
    // Converts the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
