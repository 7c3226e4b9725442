/*
 * Inflates R.layout.bottom_sheet_more_option and collects its LinearLayoutCompat root and twelve
 * child views: three image views, one seek bar and eight text views. Either inflate overload ends
 * in bind, which looks up all twelve ids in a fixed order and builds the holder only after every
 * one was found. The private constructor just stores the references, so each public field is
 * non-null and final for the holder's lifetime. The class neither reads from nor writes to the
 * views; callers configure the seek bar, texts and images through the fields.
 */
package com.music.mp3.audio.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.music.mp3.audio.musicplayer.R;

/** Binding of R.layout.bottom_sheet_more_option. */
public final class BottomSheetMoreOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView imvThumb;

  @NonNull
  public final AppCompatTextView tvNameSong;

  @NonNull
  public final AppCompatTextView tvArtist;

  @NonNull
  public final AppCompatImageView imgVolume;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final AppCompatTextView btnSetSpeed;

  @NonNull
  public final AppCompatTextView btnSetRingtone;

  @NonNull
  public final AppCompatTextView btnDetail;

  @NonNull
  public final AppCompatTextView btnShare;

  @NonNull
  public final AppCompatTextView btnDelete;

  /**
   * Argument order matches the lookup order in bind. Several parameters share a type, so swapping
   * two of them would still compile but would bind fields to the wrong views.
   */
  private BottomSheetMoreOptionBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView btnClose, @NonNull AppCompatImageView imvThumb, @NonNull AppCompatTextView tvNameSong, @NonNull AppCompatTextView tvArtist, @NonNull AppCompatImageView imgVolume, @NonNull AppCompatSeekBar seekbar, @NonNull AppCompatTextView tvProgress, @NonNull AppCompatTextView btnSetSpeed, @NonNull AppCompatTextView btnSetRingtone, @NonNull AppCompatTextView btnDetail, @NonNull AppCompatTextView btnShare, @NonNull AppCompatTextView btnDelete) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imvThumb = imvThumb;
    this.tvNameSong = tvNameSong;
    this.tvArtist = tvArtist;
    this.imgVolume = imgVolume;
    this.seekbar = seekbar;
    this.tvProgress = tvProgress;
    this.btnSetSpeed = btnSetSpeed;
    this.btnSetRingtone = btnSetRingtone;
    this.btnDetail = btnDetail;
    this.btnShare = btnShare;
    this.btnDelete = btnDelete;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayoutCompat return type, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMoreOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMoreOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets the parent supply layout params. addView
    // then attaches only on request, and before bind runs, so a failing bind leaves the root
    // attached.
    View root = inflater.inflate(R.layout.bottom_sheet_more_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMoreOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run in field order, btnClose first and btnDelete last. Only the first missing id is
    // reported: with both tvArtist and seekbar absent, the message names tvArtist and seekbar is
    // never looked up.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imvThumb;
      AppCompatImageView imvThumb = ViewBindings.findChildViewById(rootView, id);
      if (imvThumb == null) {
        break missingId;
      }

      id = R.id.tvNameSong;
      AppCompatTextView tvNameSong = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSong == null) {
        break missingId;
      }

      id = R.id.tvArtist;
      AppCompatTextView tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.imgVolume;
      AppCompatImageView imgVolume = ViewBindings.findChildViewById(rootView, id);
      if (imgVolume == null) {
        break missingId;
      }

      id = R.id.seekbar;
      // The inferred type makes this an AppCompatSeekBar cast, so a view of another class under
      // this id throws ClassCastException here.
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.btnSetSpeed;
      AppCompatTextView btnSetSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnSetSpeed == null) {
        break missingId;
      }

      id = R.id.btnSetRingtone;
      AppCompatTextView btnSetRingtone = ViewBindings.findChildViewById(rootView, id);
      if (btnSetRingtone == null) {
        break missingId;
      }

      id = R.id.btnDetail;
      AppCompatTextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      AppCompatTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // Reached only after all twelve checks passed. The root cast still throws ClassCastException
      // if the layout's top view is not a LinearLayoutCompat.
      return new BottomSheetMoreOptionBinding((LinearLayoutCompat) rootView, btnClose, imvThumb, tvNameSong, tvArtist, imgVolume, seekbar, tvProgress, btnSetSpeed, btnSetRingtone, btnDetail, btnShare, btnDelete);
    }
    // getResourceName expands the int id to its package:id/name string, so the message shows
    // package:id/btnShare when only btnShare is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
