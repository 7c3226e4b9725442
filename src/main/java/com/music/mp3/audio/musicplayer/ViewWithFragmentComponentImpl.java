/*
 * Empty component type returned by PlayerResourceBuilder.build; adds no members.
 */
package com.music.mp3.audio.musicplayer;

public final class ViewWithFragmentComponentImpl extends ShowCaseApplication_HiltComponents.ViewWithFragmentC {
}
