package com.dortalor.global.data;

/**
 * Read-only view shared by the LocalPreferences message and its builder. Unset scalar fields read
 * as false, 0 or the empty string, so only the has methods tell an unset message field from its
 * default. getRepeatModeValue keeps the raw wire number even when this build does not know it, and
 * getRepeatMode then reports UNRECOGNIZED. An index outside 0 to getNameFolderCount() minus 1
 * throws.
 */
public interface LocalPreferencesOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * @return The isFirstTimeScan.
   */
  boolean getIsFirstTimeScan();

  /**
   * @return Whether the scanOption field is set.
   */
  boolean hasScanOption();
  /**
   * @return The scanOption.
   */
  LocalPreferences.ScanOption getScanOption();

  /**
   * @return The languageCode.
   */
  String getLanguageCode();
  /**
   * @return The bytes for languageCode.
   */
  com.google.protobuf.ByteString
      getLanguageCodeBytes();

  /**
   * @return A list containing the nameFolder.
   */
  java.util.List<String>
      getNameFolderList();
  /**
   * @return The count of nameFolder.
   */
  int getNameFolderCount();
  /**
   * @param index The index of the element to return.
   * @return The nameFolder at the given index.
   */
  String getNameFolder(int index);
  /**
   * @param index The index of the value to return.
   * @return The bytes of the nameFolder at the given index.
   */
  com.google.protobuf.ByteString
      getNameFolderBytes(int index);

  /**
   * @return The enableEqualizer.
   */
  boolean getEnableEqualizer();

  /**
   * @return Whether the playbackParams field is set.
   */
  boolean hasPlaybackParams();
  /**
   * @return The playbackParams.
   */
  LocalPreferences.PlaybackParams getPlaybackParams();

  /**
   * @return The pauseToDetach.
   */
  boolean getPauseToDetach();

  /**
   * @return The bassProgress.
   */
  int getBassProgress();

  /**
   * @return The virtualizerProgress.
   */
  int getVirtualizerProgress();

  /**
   * @return The isShuffle.
   */
  boolean getIsShuffle();

  /**
   * @return The enum numeric value on the wire for repeatMode.
   */
  int getRepeatModeValue();
  /**
   * @return The repeatMode.
   */
  LocalPreferences.RepeatMode getRepeatMode();

  /**
   * @return Whether the equalizerParams field is set.
   */
  boolean hasEqualizerParams();
  /**
   * @return The equalizerParams.
   */
  LocalPreferences.EqualizerParams getEqualizerParams();

  /**
   * @return The presetSelected.
   */
  String getPresetSelected();
  /**
   * @return The bytes for presetSelected.
   */
  com.google.protobuf.ByteString
      getPresetSelectedBytes();

  /**
   * @return The optionReverb.
   */
  String getOptionReverb();
  /**
   * @return The bytes for optionReverb.
   */
  com.google.protobuf.ByteString
      getOptionReverbBytes();

  /**
   * @return The neverShowImportLyricGuide.
   */
  boolean getNeverShowImportLyricGuide();

  /**
   * @return The sessionApp.
   */
  int getSessionApp();
}
