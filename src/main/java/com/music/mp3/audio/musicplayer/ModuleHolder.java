/*
 * Empty final class with no members; it carries no state or behavior.
 */
package com.music.mp3.audio.musicplayer;

public final class ModuleHolder {
}
