/*
 * Binds the bottom_sheet_add_to_playlist layout, whose LinearLayoutCompat root holds a close icon,
 * a create-playlist row, a favourites row, a playlist RecyclerView, a song count text and a
 * divider line. inflate builds the layout and optionally adds it to the given parent. It then
 * walks eleven required IDs in order, keeping six as fields and only checking that the other five
 * exist. A failed lookup throws with the missing ID's name; otherwise the constructor stores the
 * views and getRoot returns the root.
 */
package com.music.mp3.audio.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.music.mp3.audio.musicplayer.R;

public final class BottomSheetAddToPlaylistBinding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;
    public final AppCompatImageView imvClose;
    public final LinearLayoutCompat llCreatePlaylist;
    public final ConstraintLayout llMyFavourite;
    public final RecyclerView rcvPlaylist;
    /**
     * Bound to the tvCountSong view.
     */
    public final AppCompatTextView countText;
    public final View viewLine;

    public BottomSheetAddToPlaylistBinding(LinearLayoutCompat linearLayoutCompat, AppCompatImageView appCompatImageView, LinearLayoutCompat linearLayoutCompat2, ConstraintLayout constraintLayout, RecyclerView recyclerView, AppCompatTextView appCompatTextView, View view) {
        this.rootLayout = linearLayoutCompat;
        this.imvClose = appCompatImageView;
        this.llCreatePlaylist = linearLayoutCompat2;
        this.llMyFavourite = constraintLayout;
        this.rcvPlaylist = recyclerView;
        this.countText = appCompatTextView;
        this.viewLine = view;
    }

    /**
     * z acts as attachToRoot: when true the new view is added to viewGroup, which must then not be
     * null.
     */
    public static BottomSheetAddToPlaylistBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflation itself never attaches; passing false uses the parent for layout parameters
        // only, and the addView below does the attaching when z is true.
        View view = layoutInflater.inflate(R.layout.bottom_sheet_add_to_playlist, viewGroup, false);
        if (z) {
            // The view is added before any lookup, so it is already attached to viewGroup if a
            // required child turns out to be missing and the method throws.
            viewGroup.addView(view);
        }
        // i is reassigned before each lookup so the exception below names the first missing ID;
        // e.g. an absent llFunction leaves i at R.id.llFunction.
        int i = R.id.clTitle;
        // clTitle, iv, llFunction, tvName and tvTitle are only checked for presence; no field
        // holds them.
        if (((ConstraintLayout) ViewBindings.findChildViewById(view, i)) != null) {
            i = R.id.imvClose;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (appCompatImageView != null) {
                i = R.id.iv;
                if (((AppCompatImageView) ViewBindings.findChildViewById(view, i)) != null) {
                    i = R.id.llCreatePlaylist;
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, i);
                    if (linearLayoutCompat != null) {
                        i = R.id.llFunction;
                        if (((LinearLayoutCompat) ViewBindings.findChildViewById(view, i)) != null) {
                            i = R.id.llMyFavourite;
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                            if (constraintLayout2 != null) {
                                i = R.id.rcvPlaylist;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                if (recyclerView != null) {
                                    i = R.id.tvCountSong;
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                    if (appCompatTextView != null) {
                                        i = R.id.tvName;
                                        if (((AppCompatTextView) ViewBindings.findChildViewById(view, i)) != null) {
                                            i = R.id.tvTitle;
                                            if (((AppCompatTextView) ViewBindings.findChildViewById(view, i)) != null) {
                                                i = R.id.viewLine;
                                                View findChildViewById = ViewBindings.findChildViewById(view, i);
                                                if (findChildViewById != null) {
                                                    // The root is cast to LinearLayoutCompat, matching
                                                    // the rootLayout field type.
                                                    return new BottomSheetAddToPlaylistBinding((LinearLayoutCompat) view, appCompatImageView, linearLayoutCompat, constraintLayout2, recyclerView, appCompatTextView, findChildViewById);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName gives the full name of the ID held
        // in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
