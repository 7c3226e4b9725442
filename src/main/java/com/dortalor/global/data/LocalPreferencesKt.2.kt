package com.dortalor.global.data

/**
 * The block edits a builder made from this message, so the original stays unchanged and fields the
 * block leaves alone keep their current values.
 */
inline fun LocalPreferences.copy(block: LocalPreferencesKt.Dsl.() -> Unit): LocalPreferences {
  val dsl = LocalPreferencesKt.Dsl._create(this.toBuilder())
  dsl.block()
  return dsl._build()
}

/**
 * Returns null when the field is unset, whereas the plain getter returns the default instance.
 */
val LocalPreferencesOrBuilder.playbackParamsOrNull: LocalPreferences.PlaybackParams?
  get() = if (hasPlaybackParams()) getPlaybackParams() else null

val LocalPreferencesOrBuilder.equalizerParamsOrNull: LocalPreferences.EqualizerParams?
  get() = if (hasEqualizerParams()) getEqualizerParams() else null

val LocalPreferencesOrBuilder.scanOptionOrNull: LocalPreferences.ScanOption?
  get() = if (hasScanOption()) getScanOption() else null

inline fun LocalPreferences.PlaybackParams.copy(block:
    LocalPreferencesKt.PlaybackParamsKt.Dsl.() -> Unit): LocalPreferences.PlaybackParams {
  val dsl = LocalPreferencesKt.PlaybackParamsKt.Dsl._create(this.toBuilder())
  dsl.block()
  return dsl._build()
}

inline fun LocalPreferences.EqualizerParams.copy(block:
    LocalPreferencesKt.EqualizerParamsKt.Dsl.() -> Unit): LocalPreferences.EqualizerParams {
  val dsl = LocalPreferencesKt.EqualizerParamsKt.Dsl._create(this.toBuilder())
  dsl.block()
  return dsl._build()
}

inline fun LocalPreferences.ScanOption.copy(block: LocalPreferencesKt.ScanOptionKt.Dsl.() -> Unit):
    LocalPreferences.ScanOption {
  val dsl = LocalPreferencesKt.ScanOptionKt.Dsl._create(this.toBuilder())
  dsl.block()
  return dsl._build()
}

@JvmName("_initializelocalPreferences")
inline fun localPreferences(block: LocalPreferencesKt.Dsl.() -> Unit): LocalPreferences {
  // Starts from an empty builder, so any field the block does not set keeps its proto default.
  val dsl = LocalPreferencesKt.Dsl._create(LocalPreferences.newBuilder())
  dsl.block()
  return dsl._build()
}
