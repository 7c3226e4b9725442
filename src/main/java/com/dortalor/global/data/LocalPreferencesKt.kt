/*
 * Builds and edits LocalPreferences protocol buffer messages, along with their nested
 * EqualizerParams, PlaybackParams and ScanOption messages, through a Kotlin builder DSL. Each
 * entry function (localPreferences, equalizerParams, playbackParams, scanOption) takes a fresh
 * builder from newBuilder(), wraps it in the matching Dsl, runs the caller's block against it and
 * then calls _build(). The copy extensions do the same, but start from toBuilder() of an existing
 * message, so the receiver message itself is left unchanged. Every Dsl property and list extension
 * reads or writes straight through to the one private builder it holds, so the block's writes land
 * in the built result in the order they were made. The OrNull properties turn an unset sub-message
 * into null instead of its default instance.
 */
package com.dortalor.global.data

/**
 * The hyphenated JVM name is not a legal Java identifier, so this entry point is callable only
 * from Kotlin. Example: localPreferences { isShuffle = true; nameFolder += "Music" } yields a
 * message with those two values, and every other field keeps its proto default because the builder
 * starts fresh.
 */
@kotlin.jvm.JvmName("-initializelocalPreferences")
public inline fun localPreferences(block: com.dortalor.global.data.LocalPreferencesKt.Dsl.() -> Unit): com.dortalor.global.data.LocalPreferences =
  com.dortalor.global.data.LocalPreferencesKt.Dsl._create(com.dortalor.global.data.LocalPreferences.newBuilder()).apply { block() }._build()
/**
 * Namespace for the LocalPreferences receiver and one nested object per sub-message. Each
 * sub-message has its own Dsl, so a block for a sub-message sees only that sub-message's fields.
 */
public object LocalPreferencesKt {
  // ProtoDslMarker is a DSL marker, so inside a nested block the members of an enclosing Dsl are
  // not reachable implicitly; this keeps an assignment from landing on the wrong builder. The
  // OptIn permits use of the library types reserved for proto code.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.dortalor.global.data.LocalPreferences.Builder
  ) {
    /**
     * The constructor is private, so an instance only comes from _create. PublishedApi is needed
     * because the public inline entry and copy functions are inlined into callers and must reach
     * _create from there; JvmSynthetic hides it from Java.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.dortalor.global.data.LocalPreferences.Builder): Dsl = Dsl(builder)
    }

    /**
     * Turns the wrapped builder's current state into an immutable message. The Dsl holds no state
     * besides the builder, so the result is exactly what the block wrote.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.dortalor.global.data.LocalPreferences = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class NameFolderProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Re-wrapped from the builder's list on every read, so it reflects each add, set and clear
      * made before that read. The NameFolderProxy type parameter ties the extensions below to this
      * field alone.
      */
     public val nameFolder: com.google.protobuf.kotlin.DslList<kotlin.String, NameFolderProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getNameFolderList()
      )
    /**
     * @param value The nameFolder to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addNameFolder")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, NameFolderProxy>.add(value: kotlin.String) {
      // Appends one element at the end. No duplicate check is made here, so adding the same string
      // twice gives two entries.
      _builder.addNameFolder(value)
    }
    /**
     * @param value The nameFolder to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignNameFolder")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, NameFolderProxy>.plusAssign(value: kotlin.String) {
      // Inline shorthand, so nameFolder += "x" becomes the same builder append as
      // nameFolder.add("x").
      add(value)
    }
    /**
     * @param values The nameFolder to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllNameFolder")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, NameFolderProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      // Appends the elements of values in iteration order after the existing ones; an empty
      // iterable leaves the list unchanged.
      _builder.addAllNameFolder(values)
    }
    /**
     * @param values The nameFolder to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllNameFolder")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, NameFolderProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * @param index The index to set the nameFolder.
     * @param value The nameFolder to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setNameFolder")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, NameFolderProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // Replaces the element at index without changing the size, so the index must already exist:
      // for a two-element list only 0 and 1 are valid.
      _builder.setNameFolder(index, value)
    }
    /**
     * Empties the whole list rather than removing one entry; as an extension on the list, it is
     * written nameFolder.clear().
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearNameFolder")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, NameFolderProxy>.clear() {
      _builder.clearNameFolder()
    }


    /**
     * The JvmName annotations pin the Java accessors to getIsShuffle/setIsShuffle. Without them,
     * Kotlin's naming rule for properties starting with "is" would produce isShuffle() and
     * setShuffle(). clearIsShuffle resets the flag to false.
     */
    public var isShuffle: kotlin.Boolean
      @JvmName("getIsShuffle")
      get() = _builder.getIsShuffle()
      @JvmName("setIsShuffle")
      set(value) {
        _builder.setIsShuffle(value)
      }
    public fun clearIsShuffle() {
      _builder.clearIsShuffle()
    }

    /**
     * The raw enum number for the repeat mode. It can hold a number with no RepeatMode constant,
     * which repeatMode then reads back as UNRECOGNIZED. Both properties address the same field, so
     * clearRepeatMode also resets this one to 0.
     */
    public var repeatModeValue: kotlin.Int
      @JvmName("getRepeatModeValue")
      get() = _builder.getRepeatModeValue()
      @JvmName("setRepeatModeValue")
      set(value) {
        _builder.setRepeatModeValue(value)
      }

    /**
     * Assigning a constant stores its number, and repeatModeValue then returns that number. The
     * builder rejects UNRECOGNIZED with an exception, because that constant has no number to
     * store.
     */
    public var repeatMode: com.dortalor.global.data.LocalPreferences.RepeatMode
      @JvmName("getRepeatMode")
      get() = _builder.getRepeatMode()
      @JvmName("setRepeatMode")
      set(value) {
        _builder.setRepeatMode(value)
      }
    public fun clearRepeatMode() {
      _builder.clearRepeatMode()
    }

    /**
     * Any Int is accepted, with no range check on this side; clearSessionApp returns the field to
     * 0, the same value an unset field reads as.
     */
    public var sessionApp: kotlin.Int
      @JvmName("getSessionApp")
      get() = _builder.getSessionApp()
      @JvmName("setSessionApp")
      set(value) {
        _builder.setSessionApp(value)
      }
    public fun clearSessionApp() {
      _builder.clearSessionApp()
    }

    /**
     * String fields read as the proto default when unset, and clearPresetSelected puts the field
     * back in that state. optionReverb and languageCode below follow the same rule.
     */
    public var presetSelected: kotlin.String
      @JvmName("getPresetSelected")
      get() = _builder.getPresetSelected()
      @JvmName("setPresetSelected")
      set(value) {
        _builder.setPresetSelected(value)
      }
    public fun clearPresetSelected() {
      _builder.clearPresetSelected()
    }

    /**
     * No bounds are enforced when writing; bassProgress and virtualizerProgress store whatever Int
     * they are given, and their clear functions return them to 0.
     */
    public var bassProgress: kotlin.Int
      @JvmName("getBassProgress")
      get() = _builder.getBassProgress()
      @JvmName("setBassProgress")
      set(value) {
        _builder.setBassProgress(value)
      }
    public fun clearBassProgress() {
      _builder.clearBassProgress()
    }

    public var virtualizerProgress: kotlin.Int
      @JvmName("getVirtualizerProgress")
      get() = _builder.getVirtualizerProgress()
      @JvmName("setVirtualizerProgress")
      set(value) {
        _builder.setVirtualizerProgress(value)
      }
    public fun clearVirtualizerProgress() {
      _builder.clearVirtualizerProgress()
    }

    public var optionReverb: kotlin.String
      @JvmName("getOptionReverb")
      get() = _builder.getOptionReverb()
      @JvmName("setOptionReverb")
      set(value) {
        _builder.setOptionReverb(value)
      }
    public fun clearOptionReverb() {
      _builder.clearOptionReverb()
    }

    public var enableEqualizer: kotlin.Boolean
      @JvmName("getEnableEqualizer")
      get() = _builder.getEnableEqualizer()
      @JvmName("setEnableEqualizer")
      set(value) {
        _builder.setEnableEqualizer(value)
      }
    public fun clearEnableEqualizer() {
      _builder.clearEnableEqualizer()
    }

    public var languageCode: kotlin.String
      @JvmName("getLanguageCode")
      get() = _builder.getLanguageCode()
      @JvmName("setLanguageCode")
      set(value) {
        _builder.setLanguageCode(value)
      }
    public fun clearLanguageCode() {
      _builder.clearLanguageCode()
    }

    public var isFirstTimeScan: kotlin.Boolean
      @JvmName("getIsFirstTimeScan")
      get() = _builder.getIsFirstTimeScan()
      @JvmName("setIsFirstTimeScan")
      set(value) {
        _builder.setIsFirstTimeScan(value)
      }
    public fun clearIsFirstTimeScan() {
      _builder.clearIsFirstTimeScan()
    }

    /**
     * Reading this while unset returns the EqualizerParams default instance, not null, so use
     * hasEqualizerParams or equalizerParamsOrNull to tell unset from empty. Assigning replaces the
     * whole sub-message. To change one band, rebuild it: equalizerParams = equalizerParams.copy {
     * bandLevel[0] = 3 }, which needs at least one existing level.
     */
    public var equalizerParams: com.dortalor.global.data.LocalPreferences.EqualizerParams
      @JvmName("getEqualizerParams")
      get() = _builder.getEqualizerParams()
      @JvmName("setEqualizerParams")
      set(value) {
        _builder.setEqualizerParams(value)
      }
    /**
     * Makes hasEqualizerParams false again, after which equalizerParamsOrNull yields null.
     */
    public fun clearEqualizerParams() {
      _builder.clearEqualizerParams()
    }
    /**
     * @return Whether the equalizerParams field is set.
     */
    public fun hasEqualizerParams(): kotlin.Boolean {
      return _builder.hasEqualizerParams()
    }
    /**
     * Declared as an extension on this Dsl, so it is reachable only with a Dsl receiver. It
     * delegates to the LocalPreferencesOrBuilder extension at the bottom, which applies to the
     * builder because the builder implements that interface.
     */
    public val com.dortalor.global.data.LocalPreferencesKt.Dsl.equalizerParamsOrNull: com.dortalor.global.data.LocalPreferences.EqualizerParams?
      get() = this._builder.equalizerParamsOrNull

    /**
     * A plain Boolean that reads false until set; clearPauseToDetach returns it to false.
     */
    public var pauseToDetach: kotlin.Boolean
      @JvmName("getPauseToDetach")
      get() = _builder.getPauseToDetach()
      @JvmName("setPauseToDetach")
      set(value) {
        _builder.setPauseToDetach(value)
      }
    public fun clearPauseToDetach() {
      _builder.clearPauseToDetach()
    }

    /**
     * Follows the same unset rules as equalizerParams: the getter yields a default PlaybackParams
     * whose playbackSpeed reads 0, while playbackParamsOrNull yields null.
     */
    public var playbackParams: com.dortalor.global.data.LocalPreferences.PlaybackParams
      @JvmName("getPlaybackParams")
      get() = _builder.getPlaybackParams()
      @JvmName("setPlaybackParams")
      set(value) {
        _builder.setPlaybackParams(value)
      }
    public fun clearPlaybackParams() {
      _builder.clearPlaybackParams()
    }
    /**
     * @return Whether the playbackParams field is set.
     */
    public fun hasPlaybackParams(): kotlin.Boolean {
      return _builder.hasPlaybackParams()
    }
    public val com.dortalor.global.data.LocalPreferencesKt.Dsl.playbackParamsOrNull: com.dortalor.global.data.LocalPreferences.PlaybackParams?
      get() = this._builder.playbackParamsOrNull

    public var neverShowImportLyricGuide: kotlin.Boolean
      @JvmName("getNeverShowImportLyricGuide")
      get() = _builder.getNeverShowImportLyricGuide()
      @JvmName("setNeverShowImportLyricGuide")
      set(value) {
        _builder.setNeverShowImportLyricGuide(value)
      }
    public fun clearNeverShowImportLyricGuide() {
      _builder.clearNeverShowImportLyricGuide()
    }

    /**
     * Holds two String lists and two Long fields. Unset, it reads as a ScanOption with empty lists
     * and zeros, so hasScanOption is the only way to tell it apart from one explicitly set to that
     * same content.
     */
    public var scanOption: com.dortalor.global.data.LocalPreferences.ScanOption
      @JvmName("getScanOption")
      get() = _builder.getScanOption()
      @JvmName("setScanOption")
      set(value) {
        _builder.setScanOption(value)
      }
    public fun clearScanOption() {
      _builder.clearScanOption()
    }
    /**
     * @return Whether the scanOption field is set.
     */
    public fun hasScanOption(): kotlin.Boolean {
      return _builder.hasScanOption()
    }
    public val com.dortalor.global.data.LocalPreferencesKt.Dsl.scanOptionOrNull: com.dortalor.global.data.LocalPreferences.ScanOption?
      get() = this._builder.scanOptionOrNull
  }
  // Kotlin-only entry that builds a standalone EqualizerParams, ready to assign inside a
  // localPreferences block. For example, equalizerParams { bandLevel += listOf(0, 2, -1) } yields
  // three levels in that order.
  @kotlin.jvm.JvmName("-initializeequalizerParams")
  public inline fun equalizerParams(block: com.dortalor.global.data.LocalPreferencesKt.EqualizerParamsKt.Dsl.() -> kotlin.Unit): com.dortalor.global.data.LocalPreferences.EqualizerParams =
    com.dortalor.global.data.LocalPreferencesKt.EqualizerParamsKt.Dsl._create(com.dortalor.global.data.LocalPreferences.EqualizerParams.newBuilder()).apply { block() }._build()
  // Keeps the EqualizerParams receiver separate from the top-level Dsl and from the other
  // sub-message DSLs, so their members cannot be mixed in one block.
  public object EqualizerParamsKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.dortalor.global.data.LocalPreferences.EqualizerParams.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.dortalor.global.data.LocalPreferences.EqualizerParams.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.dortalor.global.data.LocalPreferences.EqualizerParams = _builder.build()

      /**
       * An uninstantiable, behaviorless type to represent the field in
       * generics.
       */
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      public class BandLevelProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
       /**
        * Int list of levels in insertion order; BandLevelProxy keeps these extensions from
        * applying to any other Int list.
        */
       public val bandLevel: com.google.protobuf.kotlin.DslList<kotlin.Int, BandLevelProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getBandLevelList()
        )
      /**
       * @param value The bandLevel to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addBandLevel")
      public fun com.google.protobuf.kotlin.DslList<kotlin.Int, BandLevelProxy>.add(value: kotlin.Int) {
        _builder.addBandLevel(value)
      }
      /**
       * @param value The bandLevel to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignBandLevel")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Int, BandLevelProxy>.plusAssign(value: kotlin.Int) {
        add(value)
      }
      /**
       * @param values The bandLevel to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllBandLevel")
      public fun com.google.protobuf.kotlin.DslList<kotlin.Int, BandLevelProxy>.addAll(values: kotlin.collections.Iterable<kotlin.Int>) {
        _builder.addAllBandLevel(values)
      }
      /**
       * @param values The bandLevel to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllBandLevel")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Int, BandLevelProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.Int>) {
        addAll(values)
      }
      /**
       * @param index The index to set the value at.
       * @param value The bandLevel to set.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setBandLevel")
      public operator fun com.google.protobuf.kotlin.DslList<kotlin.Int, BandLevelProxy>.set(index: kotlin.Int, value: kotlin.Int) {
        // Overwrites one entry in place: with levels [0, 2, -1], bandLevel[1] = 5 gives [0, 5,
        // -1]. Index 3 would fail, because set never grows the list; use add for that.
        _builder.setBandLevel(index, value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearBandLevel")
      public fun com.google.protobuf.kotlin.DslList<kotlin.Int, BandLevelProxy>.clear() {
        _builder.clearBandLevel()
      }

    }
  }
  // Kotlin-only entry for a standalone PlaybackParams; playbackParams { playbackSpeed = 2 } builds
  // one with that single field set.
  @kotlin.jvm.JvmName("-initializeplaybackParams")
  public inline fun playbackParams(block: com.dortalor.global.data.LocalPreferencesKt.PlaybackParamsKt.Dsl.() -> kotlin.Unit): com.dortalor.global.data.LocalPreferences.PlaybackParams =
    com.dortalor.global.data.LocalPreferencesKt.PlaybackParamsKt.Dsl._create(com.dortalor.global.data.LocalPreferences.PlaybackParams.newBuilder()).apply { block() }._build()
  public object PlaybackParamsKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.dortalor.global.data.LocalPreferences.PlaybackParams.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.dortalor.global.data.LocalPreferences.PlaybackParams.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.dortalor.global.data.LocalPreferences.PlaybackParams = _builder.build()

      /**
       * The only field of PlaybackParams. It is stored as an Int with no scaling or range check on
       * this side, and clearPlaybackSpeed returns it to 0.
       */
      public var playbackSpeed: kotlin.Int
        @JvmName("getPlaybackSpeed")
        get() = _builder.getPlaybackSpeed()
        @JvmName("setPlaybackSpeed")
        set(value) {
          _builder.setPlaybackSpeed(value)
        }
      public fun clearPlaybackSpeed() {
        _builder.clearPlaybackSpeed()
      }
    }
  }
  // Kotlin-only entry for a standalone ScanOption; its lists start empty and its Long fields start
  // at 0 unless the block sets them.
  @kotlin.jvm.JvmName("-initializescanOption")
  public inline fun scanOption(block: com.dortalor.global.data.LocalPreferencesKt.ScanOptionKt.Dsl.() -> kotlin.Unit): com.dortalor.global.data.LocalPreferences.ScanOption =
    com.dortalor.global.data.LocalPreferencesKt.ScanOptionKt.Dsl._create(com.dortalor.global.data.LocalPreferences.ScanOption.newBuilder()).apply { block() }._build()
  public object ScanOptionKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.dortalor.global.data.LocalPreferences.ScanOption.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.dortalor.global.data.LocalPreferences.ScanOption.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.dortalor.global.data.LocalPreferences.ScanOption = _builder.build()

      /**
       * An uninstantiable, behaviorless type to represent the field in
       * generics.
       */
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      public class ExcludedFoldersProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
       /**
        * ScanOption has two String lists. Their different proxy types are what let excludedFolders
        * += x and authorizedList += x resolve to different builder calls despite sharing an
        * element type.
        */
       public val excludedFolders: com.google.protobuf.kotlin.DslList<kotlin.String, ExcludedFoldersProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getExcludedFoldersList()
        )
      /**
       * @param value The excludedFolders to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addExcludedFolders")
      public fun com.google.protobuf.kotlin.DslList<kotlin.String, ExcludedFoldersProxy>.add(value: kotlin.String) {
        _builder.addExcludedFolders(value)
      }
      /**
       * @param value The excludedFolders to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignExcludedFolders")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ExcludedFoldersProxy>.plusAssign(value: kotlin.String) {
        add(value)
      }
      /**
       * @param values The excludedFolders to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllExcludedFolders")
      public fun com.google.protobuf.kotlin.DslList<kotlin.String, ExcludedFoldersProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
        _builder.addAllExcludedFolders(values)
      }
      /**
       * @param values The excludedFolders to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllExcludedFolders")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ExcludedFoldersProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
        addAll(values)
      }
      /**
       * @param index The index to set the value at.
       * @param value The excludedFolders to set.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setExcludedFolders")
      public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ExcludedFoldersProxy>.set(index: kotlin.Int, value: kotlin.String) {
        _builder.setExcludedFolders(index, value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearExcludedFolders")
      public fun com.google.protobuf.kotlin.DslList<kotlin.String, ExcludedFoldersProxy>.clear() {
        _builder.clearExcludedFolders()
      }
      /**
       * A Long with no unit or range applied here; clearSizeQuery resets it to 0, as
       * clearDurationQuery does for durationQuery.
       */
      public var sizeQuery: kotlin.Long
        @JvmName("getSizeQuery")
        get() = _builder.getSizeQuery()
        @JvmName("setSizeQuery")
        set(value) {
          _builder.setSizeQuery(value)
        }
      public fun clearSizeQuery() {
        _builder.clearSizeQuery()
      }

      public var durationQuery: kotlin.Long
        @JvmName("getDurationQuery")
        get() = _builder.getDurationQuery()
        @JvmName("setDurationQuery")
        set(value) {
          _builder.setDurationQuery(value)
        }
      public fun clearDurationQuery() {
        _builder.clearDurationQuery()
      }

      /**
       * An uninstantiable, behaviorless type to represent the field in
       * generics.
       */
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      public class AuthorizedListProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
       /**
        * Kept separately from excludedFolders, and nothing here checks one list against the other,
        * so the same string can appear in both.
        */
       public val authorizedList: com.google.protobuf.kotlin.DslList<kotlin.String, AuthorizedListProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getAuthorizedListList()
        )
      /**
       * @param value The authorizedList to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAuthorizedList")
      public fun com.google.protobuf.kotlin.DslList<kotlin.String, AuthorizedListProxy>.add(value: kotlin.String) {
        _builder.addAuthorizedList(value)
      }
      /**
       * @param value The authorizedList to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAuthorizedList")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, AuthorizedListProxy>.plusAssign(value: kotlin.String) {
        add(value)
      }
      /**
       * @param values The authorizedList to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllAuthorizedList")
      public fun com.google.protobuf.kotlin.DslList<kotlin.String, AuthorizedListProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
        _builder.addAllAuthorizedList(values)
      }
      /**
       * @param values The authorizedList to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllAuthorizedList")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, AuthorizedListProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
        addAll(values)
      }
      /**
       * @param index The index to set the value at.
       * @param value The authorizedList to set.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setAuthorizedList")
      public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, AuthorizedListProxy>.set(index: kotlin.Int, value: kotlin.String) {
        _builder.setAuthorizedList(index, value)
      }
      /**
       * Clears only authorizedList; excludedFolders keeps its elements.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearAuthorizedList")
      public fun com.google.protobuf.kotlin.DslList<kotlin.String, AuthorizedListProxy>.clear() {
        _builder.clearAuthorizedList()
      }

    }
  }
}
/**
 * Makes a modified copy: toBuilder() seeds the builder with every field of this message, the block
 * changes only what it touches, and a new message is built. For example, prefs.copy { isShuffle =
 * !isShuffle } flips one flag and keeps the lists and sub-messages as they were, while prefs
 * itself stays unchanged.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.dortalor.global.data.LocalPreferences.copy(block: com.dortalor.global.data.LocalPreferencesKt.Dsl.() -> kotlin.Unit): com.dortalor.global.data.LocalPreferences =
  com.dortalor.global.data.LocalPreferencesKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Null when the field is unset, otherwise the stored value. A sub-message set explicitly to its
 * default content still returns non-null, because the has check reports presence, not content.
 * Messages and builders both get this through the OrBuilder interface.
 */
public val com.dortalor.global.data.LocalPreferencesOrBuilder.equalizerParamsOrNull: com.dortalor.global.data.LocalPreferences.EqualizerParams?
  get() = if (this.hasEqualizerParams()) getEqualizerParams() else null
/**
 * Same presence rule for PlaybackParams: null only when hasPlaybackParams is false.
 */
public val com.dortalor.global.data.LocalPreferencesOrBuilder.playbackParamsOrNull: com.dortalor.global.data.LocalPreferences.PlaybackParams?
  get() = if (this.hasPlaybackParams()) getPlaybackParams() else null
/**
 * Same presence rule for ScanOption: null only when hasScanOption is false.
 */
public val com.dortalor.global.data.LocalPreferencesOrBuilder.scanOptionOrNull: com.dortalor.global.data.LocalPreferences.ScanOption?
  get() = if (this.hasScanOption()) getScanOption() else null
/**
 * Copies an EqualizerParams with the block's changes; the bandLevel entries start as the
 * receiver's, so += appends after them rather than replacing them.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.dortalor.global.data.LocalPreferences.EqualizerParams.copy(block: com.dortalor.global.data.LocalPreferencesKt.EqualizerParamsKt.Dsl.() -> kotlin.Unit): com.dortalor.global.data.LocalPreferences.EqualizerParams =
  com.dortalor.global.data.LocalPreferencesKt.EqualizerParamsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Copies a PlaybackParams with the block's changes, leaving the receiver as it was.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.dortalor.global.data.LocalPreferences.PlaybackParams.copy(block: com.dortalor.global.data.LocalPreferencesKt.PlaybackParamsKt.Dsl.() -> kotlin.Unit): com.dortalor.global.data.LocalPreferences.PlaybackParams =
  com.dortalor.global.data.LocalPreferencesKt.PlaybackParamsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Copies a ScanOption with the block's changes; both lists start with the receiver's entries, so
 * call clear() first in the block to replace a list rather than extend it.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.dortalor.global.data.LocalPreferences.ScanOption.copy(block: com.dortalor.global.data.LocalPreferencesKt.ScanOptionKt.Dsl.() -> kotlin.Unit): com.dortalor.global.data.LocalPreferences.ScanOption =
  com.dortalor.global.data.LocalPreferencesKt.ScanOptionKt.Dsl._create(this.toBuilder()).apply { block() }._build()
