/*
 * Reacts to home tab changes by restyling each tab's custom title text. Selected and reselected
 * tabs get the bold body style, and unselected ones get the medium style. Selecting a tab also
 * tells the home fragment's view model to change the home tab.
 */
package app.home;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.music.mp3.audio.musicplayer.R;
import com.music.mp3.audio.musicplayer.presentation.home.HomeFragment;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final HomeFragment homeFragment;

    public TabSelectionListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab) {
        View customView;
        TextView textView;
        // Each link may be null. A null tab, a tab without a custom view, or a view without
        // tvTitle is skipped without error.
        if (tab != null && (customView = tab.getCustomView()) != null && (textView = (TextView) customView.findViewById(R.id.tvTitle)) != null) {
            textView.setTextAppearance(R.style.Text_SVN_Gilroy_Body_Bold);
        }
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // The view model call comes first and runs even when the tab is null or has no title view.
        this.homeFragment.getViewModel().changeHomeTab();
        View customView;
        TextView textView;
        if (tab != null && (customView = tab.getCustomView()) != null && (textView = (TextView) customView.findViewById(R.id.tvTitle)) != null) {
            textView.setTextAppearance(R.style.Text_SVN_Gilroy_Body_Bold);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        View customView;
        TextView textView;
        if (tab != null && (customView = tab.getCustomView()) != null && (textView = (TextView) customView.findViewById(R.id.tvTitle)) != null) {
            // Paired with bold on selection, this leaves only the current tab's title bold.
            textView.setTextAppearance(R.style.Text_SVN_Gilroy_Body_Medium);
        }
    }
}
