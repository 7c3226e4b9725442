/*
 * Tab listener for the equalizer's preset tabs. It bolds the title of a selected or reselected tab
 * and sets it back to medium weight when the tab is unselected. On selection it also sends a
 * preset to the fragment's view model. The preset is looked up by tab position in the fragment's
 * index-to-preset map, with NORMAL as the fallback.
 */
package app.equalizer;

import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.dortalor.global.domain.model.Preset;
import com.music.mp3.audio.musicplayer.R;
import com.music.mp3.audio.musicplayer.presentation.equalizer.EqualizerFragment;
import com.music.mp3.audio.musicplayer.presentation.equalizer.EqualizerViewModel;

import java.util.Map;

public final class EqualizerTabListener implements TabLayout.OnTabSelectedListener {

    public final EqualizerFragment fragment;

    public EqualizerTabListener(EqualizerFragment equalizerFragment) {
        this.fragment = equalizerFragment;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        // Each style change is skipped without error if the tab, its custom view or the tvTitle
        // text view is missing.
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                TextView textView = (TextView) customView.findViewById(R.id.tvTitle);
                if (textView != null) {
                    textView.setTextAppearance(R.style.Text_SVN_Gilroy_Body_Bold);
                }
            }
        }
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                TextView textView = (TextView) customView.findViewById(R.id.tvTitle);
                if (textView != null) {
                    textView.setTextAppearance(R.style.Text_SVN_Gilroy_Body_Bold);
                }
            }
        }
        EqualizerFragment equalizerFragment = this.fragment;
        EqualizerViewModel viewModel = equalizerFragment.getViewModel();
        Map<Integer, Preset> presetByIndex = equalizerFragment.getPresetByIndex();
        // A null tab gives a null key, and getOrDefault then yields NORMAL unless the map holds a
        // null key.
        Integer valueOf = tab != null ? Integer.valueOf(tab.getPosition()) : null;
        Parcelable.Creator<Preset> creator = Preset.CREATOR;
        // For example, selecting the tab at position 2 when the map has no entry for 2 shows
        // NORMAL.
        viewModel.showPreset(presetByIndex.getOrDefault(valueOf, Preset.Companion.getNORMAL()));
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                TextView textView = (TextView) customView.findViewById(R.id.tvTitle);
                if (textView != null) {
                    textView.setTextAppearance(R.style.Text_SVN_Gilroy_Body_Medium);
                }
            }
        }
    }
}
