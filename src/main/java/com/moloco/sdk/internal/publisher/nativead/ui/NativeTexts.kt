/*
 * Text composables for native ad labels, each a fixed call to NativeText that differs only in
 * text, size, color and style. SponsoredLabel reads a localized string resource and takes no
 * action. The other four take caller text and an optional click handler and share labelColor.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.runtime.Composable
import com.moloco.sdk.internal.publisher.nativead.colorFromArgb
import com.moloco.sdk.internal.publisher.nativead.localizedString
import com.music.mp3.audio.musicplayer.R
import s0.g_2
import s0.h_2
import wc.q_2

/**
 * Used by every text here except SponsoredLabel, which builds its own ARGB color.
 */
private val labelColor = colorFromArgb(0xFF505050)
private val boldTextStyle = w1.o_2.g
private val regularTextStyle = w1.o_2.c

@Composable
fun SponsoredLabel(modifier: h_2 = g_2.b) {
    NativeText(
        modifier = modifier,
        text = localizedString(R.string.moloco_sponsored),
        size = q_2.L(8),
        color = colorFromArgb(0xFF969696),
        style = regularTextStyle,
        onAction = null
    )
}

@Composable
fun TitleText(modifier: h_2 = g_2.b, text: String, onClick: (() -> Unit)?) {
    NativeText(
        modifier = modifier,
        text = text,
        color = labelColor,
        size = q_2.L(10),
        onAction = onClick,
        style = regularTextStyle
    )
}

@Composable
fun SubtitleText(modifier: h_2 = g_2.b, text: String, onClick: (() -> Unit)?) {
    NativeText(
        modifier = modifier,
        text = text,
        color = labelColor,
        size = q_2.L(12),
        onAction = onClick,
        style = regularTextStyle
    )
}

/**
 * Same 12 size and color as SubtitleText; the only difference is the bold style.
 */
@Composable
fun CaptionText(modifier: h_2 = g_2.b, text: String, onClick: (() -> Unit)?) {
    NativeText(
        modifier = modifier,
        text = text,
        color = labelColor,
        size = q_2.L(12),
        onAction = onClick,
        style = boldTextStyle
    )
}

/**
 * Has the largest size in this file, 15, with bold style.
 */
@Composable
fun HeadlineText(modifier: h_2 = g_2.b, text: String, onClick: (() -> Unit)?) {
    NativeText(
        modifier = modifier,
        text = text,
        color = labelColor,
        size = q_2.L(15),
        onAction = onClick,
        style = boldTextStyle
    )
}
