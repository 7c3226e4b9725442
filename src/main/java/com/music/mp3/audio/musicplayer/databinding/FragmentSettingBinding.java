/*
 * Gives typed access to the views of the settings screen, so callers need no ID lookups of their
 * own. Both inflate overloads build R.layout.fragment_setting and pass the new root to bind. bind
 * resolves the eight required children by ID and calls the private constructor only when all of
 * them are found; otherwise it throws and names the first ID it could not find. getRoot returns
 * the same view that bind received, cast to LinearLayoutCompat, so the layout's top element must
 * be of that type.
 */
package com.music.mp3.audio.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.music.mp3.audio.musicplayer.R;

/** Binding of R.layout.fragment_setting. */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot; it is the exact view that was handed
   * to bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvScanMusic;

  @NonNull
  public final LinearLayoutCompat llLanguage;

  @NonNull
  public final AppCompatTextView tvLanguage;

  @NonNull
  public final AppCompatTextView tvEqualizer;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final SwitchCompat switchPauseOnDetach;

  @NonNull
  public final AppCompatTextView tvVersion;

  private FragmentSettingBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView tvScanMusic, @NonNull LinearLayoutCompat llLanguage, @NonNull AppCompatTextView tvLanguage, @NonNull AppCompatTextView tvEqualizer, @NonNull AppCompatTextView tvPrivacyPolicy, @NonNull SwitchCompat switchPauseOnDetach, @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvScanMusic = tvScanMusic;
    this.llLanguage = llLanguage;
    this.tvLanguage = tvLanguage;
    this.tvEqualizer = tvEqualizer;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.switchPauseOnDetach = switchPauseOnDetach;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root comes back detached, and it gets no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so the inflater can build the root's layout params
    // from it, while attaching is left to the step below.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // here.
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so leaving this labeled block through break leaves it holding
    // the first view that was not found; the fixed order below decides which ID is reported when
    // several are missing.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvScanMusic;
      AppCompatTextView tvScanMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvScanMusic == null) {
        break missingId;
      }

      id = R.id.llLanguage;
      LinearLayoutCompat llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      AppCompatTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvEqualizer;
      AppCompatTextView tvEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (tvEqualizer == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      AppCompatTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.switchPauseOnDetach;
      SwitchCompat switchPauseOnDetach = ViewBindings.findChildViewById(rootView, id);
      if (switchPauseOnDetach == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayoutCompat; any other root type
      // fails here with ClassCastException instead of the missing-view error.
      return new FragmentSettingBinding((LinearLayoutCompat) rootView, toolbar, tvScanMusic, llLanguage, tvLanguage, tvEqualizer, tvPrivacyPolicy, switchPauseOnDetach, tvVersion);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing toolbar
    // is reported with id/toolbar in the message rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
