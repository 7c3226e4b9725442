/*
 * Holds typed references to the views of the fragment_equalizer layout, so callers avoid repeated
 * lookups by ID. Callers get an instance from inflate, which builds the view tree and then binds
 * it, or from bind on a tree they already have. bind looks up each required child in a fixed order
 * and stops at the first one it cannot find, throwing with that view's resource name. Otherwise it
 * passes every view to the private constructor. The equalizerDetail entry is kept as its own
 * nested binding rather than as a plain view.
 */
package com.music.mp3.audio.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.music.mp3.audio.musicplayer.R;

/** Binding of R.layout.fragment_equalizer. */
public final class FragmentEqualizerBinding implements ViewBinding {
  /**
   * Root of the bound tree. It stays private and is exposed through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final SwitchCompat switchEqualizer;

  @NonNull
  public final TabLayout tlEqualizer;

  /**
   * Nested binding for a sub-layout. bind builds it from the view found under
   * R.id.equalizerDetail, so callers reach that sub-layout's children through this object.
   */
  @NonNull
  public final LayoutEqualizerDetailBinding equalizerDetail;

  @NonNull
  public final AppCompatSeekBar seekBassBoost;

  @NonNull
  public final AppCompatSeekBar seekVirtualizer;

  @NonNull
  public final LinearLayoutCompat llReverb;

  @NonNull
  public final AppCompatTextView tvOptionReverb;

  @NonNull
  public final FrameLayout flContainerOptionReverb;

  @NonNull
  public final LinearLayoutCompat optionReverb;

  @NonNull
  public final View background;

  /**
   * Private, so instances come only from bind (directly or through inflate), and bind calls this
   * only after every lookup returned non-null.
   */
  private FragmentEqualizerBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull SwitchCompat switchEqualizer, @NonNull TabLayout tlEqualizer, @NonNull LayoutEqualizerDetailBinding equalizerDetail, @NonNull AppCompatSeekBar seekBassBoost, @NonNull AppCompatSeekBar seekVirtualizer, @NonNull LinearLayoutCompat llReverb, @NonNull AppCompatTextView tvOptionReverb, @NonNull FrameLayout flContainerOptionReverb, @NonNull LinearLayoutCompat optionReverb, @NonNull View background) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.switchEqualizer = switchEqualizer;
    this.tlEqualizer = tlEqualizer;
    this.equalizerDetail = equalizerDetail;
    this.seekBassBoost = seekBassBoost;
    this.seekVirtualizer = seekVirtualizer;
    this.llReverb = llReverb;
    this.tvOptionReverb = tvOptionReverb;
    this.flContainerOptionReverb = flContainerOptionReverb;
    this.optionReverb = optionReverb;
    this.background = background;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent. The root then gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static FragmentEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it only to build the root's layout params; attaching
   * is done separately by addView. If attachToParent is true, parent must not be null, since
   * addView is called on it.
   */
  @NonNull
  public static FragmentEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself, so the value returned is
    // always the layout root and never the parent.
    View root = inflater.inflate(R.layout.fragment_equalizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEqualizerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block. Any failed lookup breaks past the return, with id still holding the ID that
    // was not found. Lookups stop at the first miss, so only that one is reported.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.switchEqualizer;
      SwitchCompat switchEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (switchEqualizer == null) {
        break missingId;
      }

      id = R.id.tlEqualizer;
      TabLayout tlEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (tlEqualizer == null) {
        break missingId;
      }

      id = R.id.equalizerDetail;
      // Looked up as a plain View because the class stores a nested binding for it rather than the
      // view itself.
      View equalizerDetail = ViewBindings.findChildViewById(rootView, id);
      if (equalizerDetail == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null.
      LayoutEqualizerDetailBinding binding_equalizerDetail = LayoutEqualizerDetailBinding.bind(equalizerDetail);

      id = R.id.seekBassBoost;
      AppCompatSeekBar seekBassBoost = ViewBindings.findChildViewById(rootView, id);
      if (seekBassBoost == null) {
        break missingId;
      }

      id = R.id.seekVirtualizer;
      AppCompatSeekBar seekVirtualizer = ViewBindings.findChildViewById(rootView, id);
      if (seekVirtualizer == null) {
        break missingId;
      }

      id = R.id.llReverb;
      LinearLayoutCompat llReverb = ViewBindings.findChildViewById(rootView, id);
      if (llReverb == null) {
        break missingId;
      }

      id = R.id.tvOptionReverb;
      AppCompatTextView tvOptionReverb = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionReverb == null) {
        break missingId;
      }

      id = R.id.flContainerOptionReverb;
      FrameLayout flContainerOptionReverb = ViewBindings.findChildViewById(rootView, id);
      if (flContainerOptionReverb == null) {
        break missingId;
      }

      id = R.id.optionReverb;
      LinearLayoutCompat optionReverb = ViewBindings.findChildViewById(rootView, id);
      if (optionReverb == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException.
      return new FragmentEqualizerBinding((ConstraintLayout) rootView, toolbar, switchEqualizer, tlEqualizer, binding_equalizerDetail, seekBassBoost, seekVirtualizer, llReverb, tvOptionReverb, flContainerOptionReverb, optionReverb, background);
    }
    // Reached only through break. For example, if seekVirtualizer is absent, id is still
    // R.id.seekVirtualizer, and the message ends with that view's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
