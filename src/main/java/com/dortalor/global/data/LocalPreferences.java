package com.dortalor.global.data;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class LocalPreferences extends
        GeneratedMessageLite<LocalPreferences, LocalPreferences.Builder> implements
        LocalPreferencesOrBuilder {
    private static final LocalPreferences DEFAULT_INSTANCE;
    private static volatile Parser<LocalPreferences> PARSER;
    public static final int NAMEFOLDER_FIELD_NUMBER = 1;
    public static final int REPEATMODE_FIELD_NUMBER = 2;
    public static final int PLAYBACKPARAMS_FIELD_NUMBER = 3;
    public static final int ISSHUFFLE_FIELD_NUMBER = 4;
    public static final int ISFIRSTTIMESCAN_FIELD_NUMBER = 5;
    public static final int OPTIONREVERB_FIELD_NUMBER = 6;
    public static final int BASSPROGRESS_FIELD_NUMBER = 7;
    public static final int VIRTUALIZERPROGRESS_FIELD_NUMBER = 8;
    public static final int ENABLEEQUALIZER_FIELD_NUMBER = 9;
    public static final int EQUALIZERPARAMS_FIELD_NUMBER = 10;
    public static final int PRESETSELECTED_FIELD_NUMBER = 11;
    public static final int SCANOPTION_FIELD_NUMBER = 12;
    public static final int LANGUAGECODE_FIELD_NUMBER = 13;
    public static final int PAUSETODETACH_FIELD_NUMBER = 14;
    public static final int NEVERSHOWIMPORTLYRICGUIDE_FIELD_NUMBER = 15;
    public static final int SESSIONAPP_FIELD_NUMBER = 16;
    private int bassProgress_;
    private int bitField0_;
    private boolean enableEqualizer_;
    private EqualizerParams equalizerParams_;
    private boolean isFirstTimeScan_;
    private boolean isShuffle_;
    private boolean neverShowImportLyricGuide_;
    private boolean pauseToDetach_;
    private PlaybackParams playbackParams_;
    private int repeatMode_;
    private ScanOption scanOption_;
    private int sessionApp_;
    private int virtualizerProgress_;
    private Internal.ProtobufList<String> nameFolder_ = GeneratedMessageLite.emptyProtobufList();
    private String optionReverb_ = "";
    private String presetSelected_ = "";
    private String languageCode_ = "";

    private LocalPreferences() {
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<LocalPreferences, LocalPreferences.Builder> implements
            LocalPreferencesOrBuilder {
        public Builder(int i) {
            this();
        }

        private Builder() {
            super(LocalPreferences.defaultInstance());
        }

        @Override
        public int getSessionApp() {
            return this.instance.getSessionApp();
        }

        @Override
        public boolean hasEqualizerParams() {
            return this.instance.hasEqualizerParams();
        }

        @Override
        public boolean hasPlaybackParams() {
            return this.instance.hasPlaybackParams();
        }

        @Override
        public boolean hasScanOption() {
            return this.instance.hasScanOption();
        }

        @Override
        public List<String> getNameFolderList() {
            return Collections.unmodifiableList(this.instance.getNameFolderList());
        }

        @Override
        public int getNameFolderCount() {
            return this.instance.getNameFolderCount();
        }

        @Override
        public String getNameFolder(int i) {
            return this.instance.getNameFolder(i);
        }

        @Override
        public ByteString getNameFolderBytes(int i) {
            return this.instance.getNameFolderBytes(i);
        }

        @Override
        public int getRepeatModeValue() {
            return this.instance.getRepeatModeValue();
        }

        @Override
        public RepeatMode getRepeatMode() {
            return this.instance.getRepeatMode();
        }

        @Override
        public PlaybackParams getPlaybackParams() {
            return this.instance.getPlaybackParams();
        }

        @Override
        public boolean getIsShuffle() {
            return this.instance.getIsShuffle();
        }

        @Override
        public boolean getIsFirstTimeScan() {
            return this.instance.getIsFirstTimeScan();
        }

        @Override
        public String getOptionReverb() {
            return this.instance.getOptionReverb();
        }

        @Override
        public ByteString getOptionReverbBytes() {
            return this.instance.getOptionReverbBytes();
        }

        @Override
        public int getBassProgress() {
            return this.instance.getBassProgress();
        }

        @Override
        public int getVirtualizerProgress() {
            return this.instance.getVirtualizerProgress();
        }

        @Override
        public boolean getEnableEqualizer() {
            return this.instance.getEnableEqualizer();
        }

        @Override
        public EqualizerParams getEqualizerParams() {
            return this.instance.getEqualizerParams();
        }

        @Override
        public String getPresetSelected() {
            return this.instance.getPresetSelected();
        }

        @Override
        public ByteString getPresetSelectedBytes() {
            return this.instance.getPresetSelectedBytes();
        }

        @Override
        public ScanOption getScanOption() {
            return this.instance.getScanOption();
        }

        @Override
        public String getLanguageCode() {
            return this.instance.getLanguageCode();
        }

        @Override
        public ByteString getLanguageCodeBytes() {
            return this.instance.getLanguageCodeBytes();
        }

        @Override
        public boolean getPauseToDetach() {
            return this.instance.getPauseToDetach();
        }

        @Override
        public boolean getNeverShowImportLyricGuide() {
            return this.instance.getNeverShowImportLyricGuide();
        }

        public Builder addAllNameFolder(final Iterable<String> values) {
            copyOnWrite();
            LocalPreferences.applyAddAllNameFolder(this.instance, values);
            return this;
        }

        public Builder clearNameFolder() {
            copyOnWrite();
            LocalPreferences.applyClearNameFolder(this.instance);
            return this;
        }

        public Builder addNameFolder(final String value) {
            copyOnWrite();
            LocalPreferences.applyAddNameFolder(this.instance, value);
            return this;
        }

        public Builder addNameFolderBytes(final ByteString value) {
            copyOnWrite();
            LocalPreferences.applyAddNameFolderBytes(this.instance, value);
            return this;
        }

        public Builder setSessionApp(final int value) {
            copyOnWrite();
            LocalPreferences.applySetSessionApp(this.instance, value);
            return this;
        }

        public Builder setNeverShowImportLyricGuide(final boolean value) {
            copyOnWrite();
            LocalPreferences.applySetNeverShowImportLyricGuide(this.instance, value);
            return this;
        }

        public Builder clearNeverShowImportLyricGuide() {
            copyOnWrite();
            LocalPreferences.applyClearNeverShowImportLyricGuide(this.instance);
            return this;
        }

        public Builder setLanguageCode(final String str) {
            copyOnWrite();
            LocalPreferences.applySetLanguageCode(this.instance, str);
            return this;
        }

        public Builder clearLanguageCode() {
            copyOnWrite();
            LocalPreferences.applyClearLanguageCode(this.instance);
            return this;
        }

        public Builder setLanguageCodeBytes(final ByteString value) {
            copyOnWrite();
            LocalPreferences.applySetLanguageCodeBytes(this.instance, value);
            return this;
        }

        public Builder setPauseToDetach(final boolean value) {
            copyOnWrite();
            LocalPreferences.applySetPauseToDetach(this.instance, value);
            return this;
        }

        public Builder clearPauseToDetach() {
            copyOnWrite();
            LocalPreferences.applyClearPauseToDetach(this.instance);
            return this;
        }

        public Builder setNameFolder(final int i, final String str) {
            copyOnWrite();
            LocalPreferences.applySetNameFolder(this.instance, i, str);
            return this;
        }

        public Builder setRepeatModeValue(final int value) {
            copyOnWrite();
            LocalPreferences.applySetRepeatModeValue(this.instance, value);
            return this;
        }

        public Builder setRepeatMode(final RepeatMode value) {
            copyOnWrite();
            LocalPreferences.applySetRepeatMode(this.instance, value);
            return this;
        }

        public Builder clearRepeatMode() {
            copyOnWrite();
            LocalPreferences.applyClearRepeatMode(this.instance);
            return this;
        }

        public Builder setPlaybackParams(final PlaybackParams builderForValue) {
            copyOnWrite();
            LocalPreferences.applySetPlaybackParams(this.instance, builderForValue);
            return this;
        }

        public Builder setPlaybackParams(final PlaybackParams.Builder builderForValue) {
            copyOnWrite();
            LocalPreferences.applySetPlaybackParams(this.instance, builderForValue.build());
            return this;
        }

        public Builder mergePlaybackParams(final PlaybackParams value) {
            copyOnWrite();
            LocalPreferences.applyMergePlaybackParams(this.instance, value);
            return this;
        }

        public Builder clearPlaybackParams() {
            copyOnWrite();
            LocalPreferences.applyClearPlaybackParams(this.instance);
            return this;
        }

        public Builder setIsShuffle(final boolean value) {
            copyOnWrite();
            LocalPreferences.applySetIsShuffle(this.instance, value);
            return this;
        }

        public Builder clearIsShuffle() {
            copyOnWrite();
            LocalPreferences.applyClearIsShuffle(this.instance);
            return this;
        }

        public Builder setIsFirstTimeScan(final boolean value) {
            copyOnWrite();
            LocalPreferences.applySetIsFirstTimeScan(this.instance, value);
            return this;
        }

        public Builder clearIsFirstTimeScan() {
            copyOnWrite();
            LocalPreferences.applyClearIsFirstTimeScan(this.instance);
            return this;
        }

        public Builder setOptionReverb(final String str) {
            copyOnWrite();
            LocalPreferences.applySetOptionReverb(this.instance, str);
            return this;
        }

        public Builder clearOptionReverb() {
            copyOnWrite();
            LocalPreferences.applyClearOptionReverb(this.instance);
            return this;
        }

        public Builder setOptionReverbBytes(final ByteString value) {
            copyOnWrite();
            LocalPreferences.applySetOptionReverbBytes(this.instance, value);
            return this;
        }

        public Builder setBassProgress(final int value) {
            copyOnWrite();
            LocalPreferences.applySetBassProgress(this.instance, value);
            return this;
        }

        public Builder clearBassProgress() {
            copyOnWrite();
            LocalPreferences.applyClearBassProgress(this.instance);
            return this;
        }

        public Builder setVirtualizerProgress(final int value) {
            copyOnWrite();
            LocalPreferences.applySetVirtualizerProgress(this.instance, value);
            return this;
        }

        public Builder clearVirtualizerProgress() {
            copyOnWrite();
            LocalPreferences.applyClearVirtualizerProgress(this.instance);
            return this;
        }

        public Builder setEnableEqualizer(final boolean value) {
            copyOnWrite();
            LocalPreferences.applySetEnableEqualizer(this.instance, value);
            return this;
        }

        public Builder clearEnableEqualizer() {
            copyOnWrite();
            LocalPreferences.applyClearEnableEqualizer(this.instance);
            return this;
        }

        public Builder setEqualizerParams(final EqualizerParams value) {
            copyOnWrite();
            LocalPreferences.applySetEqualizerParams(this.instance, value);
            return this;
        }

        public Builder setEqualizerParams(final EqualizerParams.Builder builderForValue) {
            copyOnWrite();
            LocalPreferences.applySetEqualizerParams(this.instance, builderForValue.build());
            return this;
        }

        public Builder mergeEqualizerParams(final EqualizerParams value) {
            copyOnWrite();
            LocalPreferences.applyMergeEqualizerParams(this.instance, value);
            return this;
        }

        public Builder clearEqualizerParams() {
            copyOnWrite();
            LocalPreferences.applyClearEqualizerParams(this.instance);
            return this;
        }

        public Builder clearPresetSelected() {
            copyOnWrite();
            LocalPreferences.applyClearPresetSelected(this.instance);
            return this;
        }

        public Builder setPresetSelected(final String str) {
            copyOnWrite();
            LocalPreferences.applySetPresetSelected(this.instance, str);
            return this;
        }

        public Builder setPresetSelectedBytes(final ByteString value) {
            copyOnWrite();
            LocalPreferences.applySetPresetSelectedBytes(this.instance, value);
            return this;
        }

        public Builder setScanOption(final ScanOption value) {
            copyOnWrite();
            LocalPreferences.applySetScanOption(this.instance, value);
            return this;
        }

        public Builder setScanOption(final ScanOption.Builder builderForValue) {
            copyOnWrite();
            LocalPreferences.applySetScanOption(this.instance, builderForValue.build());
            return this;
        }

        public Builder mergeScanOption(final ScanOption value) {
            copyOnWrite();
            LocalPreferences.applyMergeScanOption(this.instance, value);
            return this;
        }

        public Builder clearScanOption() {
            copyOnWrite();
            LocalPreferences.applyClearScanOption(this.instance);
            return this;
        }

        public Builder clearSessionApp() {
            copyOnWrite();
            LocalPreferences.applyClearSessionApp(this.instance);
            return this;
        }
    }

    public enum RepeatMode implements Internal.EnumLite {
        NO_REPEAT(0),
        REPEAT_ONE(1),
        REPEAT_ALL(2),
        UNRECOGNIZED(-1);
        
        public static final int NO_REPEAT_VALUE = 0;
        public static final int REPEAT_ALL_VALUE = 2;
        public static final int REPEAT_ONE_VALUE = 1;
        private static final Internal.EnumLiteMap<RepeatMode>
                internalValueMap = new Internal.EnumLiteMap<RepeatMode>() {
            @Override
            public RepeatMode findValueByNumber(int i) {
                return RepeatMode.forNumber(i);
            }
        };
        private final int value;

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static RepeatMode valueOf(int i) {
            return forNumber(i);
        }

        public static RepeatMode forNumber(int i) {
            if (i == 0) {
                return NO_REPEAT;
            }
            if (i == 1) {
                return REPEAT_ONE;
            }
            if (i != 2) {
                return null;
            }
            return REPEAT_ALL;
        }

        public static Internal.EnumLiteMap<RepeatMode> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return RepeatModeVerifier.INSTANCE;
        }

        public static final class RepeatModeVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new RepeatModeVerifier();

            private RepeatModeVerifier() {
            }

            @Override
            public boolean isInRange(int i) {
                return RepeatMode.forNumber(i) != null;
            }
        }

        private RepeatMode(int value) {
            this.value = value;
        }
    }

    public static final class PlaybackParams extends
            GeneratedMessageLite<PlaybackParams, PlaybackParams.Builder> implements
            PlaybackParamsOrBuilder {
        private static final PlaybackParams DEFAULT_INSTANCE;
        public static final int PLAYBACKSPEED_FIELD_NUMBER = 1;
        private static volatile Parser<PlaybackParams> PARSER = null;
        private int playbackSpeed_;

        private PlaybackParams() {
        }

        @Override
        public int getPlaybackSpeed() {
            return this.playbackSpeed_;
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<PlaybackParams, PlaybackParams.Builder> implements
                PlaybackParamsOrBuilder {
            public Builder(int i) {
                this();
            }

            private Builder() {
                super(PlaybackParams.defaultInstance());
            }

            @Override
            public int getPlaybackSpeed() {
                return this.instance.getPlaybackSpeed();
            }

            public Builder setPlaybackSpeed(final int value) {
                copyOnWrite();
                PlaybackParams.applyPlaybackSpeed(this.instance, value);
                return this;
            }

            public Builder clearPlaybackSpeed() {
                copyOnWrite();
                PlaybackParams.applyClearPlaybackSpeed(this.instance);
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj,
                                          Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new PlaybackParams();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004",
                            new Object[]{"playbackSpeed_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<PlaybackParams> parser = PARSER;
                    if (parser == null) {
                        synchronized (PlaybackParams.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite
                                        .DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            PlaybackParams defaultInstance = new PlaybackParams();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(PlaybackParams.class, defaultInstance);
        }

        public static PlaybackParams getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static PlaybackParams defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PlaybackParams> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setPlaybackSpeed(final int value) {
            this.playbackSpeed_ = value;
        }

        private void clearPlaybackSpeed() {
            this.playbackSpeed_ = 0;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(final PlaybackParams prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static PlaybackParams parseDelimitedFrom(
                final InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PlaybackParams parseDelimitedFrom(
                final InputStream input, final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite
                    .parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PlaybackParams parseFrom(
                final ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PlaybackParams parseFrom(
                final ByteBuffer data, final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PlaybackParams parseFrom(final ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PlaybackParams parseFrom(
                final ByteString data, final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PlaybackParams parseFrom(final byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PlaybackParams parseFrom(
                final byte[] data, final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PlaybackParams parseFrom(final InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PlaybackParams parseFrom(
                final InputStream input, final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PlaybackParams parseFrom(final CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PlaybackParams parseFrom(
                final CodedInputStream input, final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static void applyPlaybackSpeed(PlaybackParams playbackParams, int i) {
            playbackParams.setPlaybackSpeed(i);
        }

        public static void applyClearPlaybackSpeed(PlaybackParams playbackParams) {
            playbackParams.clearPlaybackSpeed();
        }
    }

    public interface PlaybackParamsOrBuilder extends MessageLiteOrBuilder {
        int getPlaybackSpeed();
    }

    public static final class EqualizerParams extends
            GeneratedMessageLite<EqualizerParams, EqualizerParams.Builder> implements
            EqualizerParamsOrBuilder {
        public static final int BANDLEVEL_FIELD_NUMBER = 1;
        private static final EqualizerParams DEFAULT_INSTANCE;
        private static volatile Parser<EqualizerParams> PARSER;
        private int bandLevelMemoizedSerializedSize = -1;
        private Internal.IntList bandLevel_ = GeneratedMessageLite.emptyIntList();

        private EqualizerParams() {
        }

        @Override
        public List<Integer> getBandLevelList() {
            return this.bandLevel_;
        }

        @Override
        public int getBandLevelCount() {
            return this.bandLevel_.size();
        }

        @Override
        public int getBandLevel(int i) {
            return this.bandLevel_.getInt(i);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<EqualizerParams, EqualizerParams.Builder> implements
                EqualizerParamsOrBuilder {
            public Builder(int i) {
                this();
            }

            private Builder() {
                super(EqualizerParams.defaultInstance());
            }

            @Override
            public List<Integer> getBandLevelList() {
                return Collections.unmodifiableList(this.instance.getBandLevelList());
            }

            @Override
            public int getBandLevelCount() {
                return this.instance.getBandLevelCount();
            }

            @Override
            public int getBandLevel(int i) {
                return this.instance.getBandLevel(i);
            }

            public Builder setBandLevel(final int i, final int value) {
                copyOnWrite();
                EqualizerParams.applySetBandLevel(this.instance, i, value);
                return this;
            }

            public Builder addBandLevel(final int value) {
                copyOnWrite();
                EqualizerParams.applyAddBandLevel(this.instance, value);
                return this;
            }

            public Builder addAllBandLevel(final Iterable<? extends Integer> values) {
                copyOnWrite();
                EqualizerParams.applyAddAllBandLevel(this.instance, values);
                return this;
            }

            public Builder clearBandLevel() {
                copyOnWrite();
                EqualizerParams.applyClearBandLevel(this.instance);
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj,
                                          Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new EqualizerParams();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001'",
                            new Object[]{"bandLevel_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<EqualizerParams> parser = PARSER;
                    if (parser == null) {
                        synchronized (EqualizerParams.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite
                                        .DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            EqualizerParams defaultInstance = new EqualizerParams();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(EqualizerParams.class, defaultInstance);
        }

        public static EqualizerParams getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static EqualizerParams defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<EqualizerParams> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setBandLevel(final int i, final int value) {
            ensureBandLevelIsMutable();
            this.bandLevel_.setInt(i, value);
        }

        private void addBandLevel(final int value) {
            ensureBandLevelIsMutable();
            this.bandLevel_.addInt(value);
        }

        private void addAllBandLevel(final Iterable<? extends Integer> values) {
            ensureBandLevelIsMutable();
            AbstractMessageLite.addAll(values, this.bandLevel_);
        }

        private void clearBandLevel() {
            this.bandLevel_ = GeneratedMessageLite.emptyIntList();
        }

        private void ensureBandLevelIsMutable() {
            Internal.IntList tmp = this.bandLevel_;
            if (!tmp.isModifiable()) {
                this.bandLevel_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(final EqualizerParams prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static EqualizerParams parseDelimitedFrom(
                final InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static EqualizerParams parseDelimitedFrom(
                final InputStream input, final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite
                    .parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static EqualizerParams parseFrom(
                final ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static EqualizerParams parseFrom(
                final ByteBuffer data, final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static EqualizerParams parseFrom(final ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static EqualizerParams parseFrom(
                final ByteString data, final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static EqualizerParams parseFrom(final byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static EqualizerParams parseFrom(
                final byte[] data, final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static EqualizerParams parseFrom(final InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static EqualizerParams parseFrom(
                final InputStream input, final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static EqualizerParams parseFrom(final CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static EqualizerParams parseFrom(
                final CodedInputStream input, final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static void applySetBandLevel(EqualizerParams equalizerParams, int i, int value) {
            equalizerParams.setBandLevel(i, value);
        }

        public static void applyAddBandLevel(EqualizerParams equalizerParams, int i) {
            equalizerParams.addBandLevel(i);
        }

        public static void applyAddAllBandLevel(EqualizerParams equalizerParams, Iterable iterable) {
            equalizerParams.addAllBandLevel(iterable);
        }

        public static void applyClearBandLevel(EqualizerParams equalizerParams) {
            equalizerParams.clearBandLevel();
        }
    }

    public interface EqualizerParamsOrBuilder extends MessageLiteOrBuilder {
        int getBandLevel(int i);

        int getBandLevelCount();

        List<Integer> getBandLevelList();
    }

    public static final class ScanOption extends
            GeneratedMessageLite<ScanOption, ScanOption.Builder> implements
            ScanOptionOrBuilder {
        public static final int AUTHORIZEDLIST_FIELD_NUMBER = 1;
        private static final ScanOption DEFAULT_INSTANCE;
        public static final int DURATIONQUERY_FIELD_NUMBER = 4;
        public static final int EXCLUDEDFOLDERS_FIELD_NUMBER = 2;
        private static volatile Parser<ScanOption> PARSER = null;
        public static final int SIZEQUERY_FIELD_NUMBER = 3;
        private Internal.ProtobufList<String> authorizedList_ = GeneratedMessageLite.emptyProtobufList();
        private long durationQuery_;
        private Internal.ProtobufList<String> excludedFolders_ = GeneratedMessageLite.emptyProtobufList();
        private long sizeQuery_;

        private ScanOption() {
        }

        @Override
        public List<String> getAuthorizedListList() {
            return this.authorizedList_;
        }

        @Override
        public int getAuthorizedListCount() {
            return this.authorizedList_.size();
        }

        @Override
        public String getAuthorizedList(int i) {
            return this.authorizedList_.get(i);
        }

        @Override
        public ByteString getAuthorizedListBytes(int i) {
            return ByteString.copyFromUtf8(this.authorizedList_.get(i));
        }

        @Override
        public List<String> getExcludedFoldersList() {
            return this.excludedFolders_;
        }

        @Override
        public int getExcludedFoldersCount() {
            return this.excludedFolders_.size();
        }

        @Override
        public String getExcludedFolders(int i) {
            return this.excludedFolders_.get(i);
        }

        @Override
        public ByteString getExcludedFoldersBytes(int i) {
            return ByteString.copyFromUtf8(this.excludedFolders_.get(i));
        }

        @Override
        public long getSizeQuery() {
            return this.sizeQuery_;
        }

        @Override
        public long getDurationQuery() {
            return this.durationQuery_;
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<ScanOption, ScanOption.Builder> implements
                ScanOptionOrBuilder {
            public Builder(int i) {
                this();
            }

            private Builder() {
                super(ScanOption.defaultInstance());
            }

            @Override
            public List<String> getAuthorizedListList() {
                return Collections.unmodifiableList(this.instance.getAuthorizedListList());
            }

            @Override
            public int getAuthorizedListCount() {
                return this.instance.getAuthorizedListCount();
            }

            @Override
            public String getAuthorizedList(int i) {
                return this.instance.getAuthorizedList(i);
            }

            @Override
            public ByteString getAuthorizedListBytes(int i) {
                return this.instance.getAuthorizedListBytes(i);
            }

            @Override
            public List<String> getExcludedFoldersList() {
                return Collections.unmodifiableList(this.instance.getExcludedFoldersList());
            }

            @Override
            public int getExcludedFoldersCount() {
                return this.instance.getExcludedFoldersCount();
            }

            @Override
            public String getExcludedFolders(int i) {
                return this.instance.getExcludedFolders(i);
            }

            @Override
            public ByteString getExcludedFoldersBytes(int i) {
                return this.instance.getExcludedFoldersBytes(i);
            }

            @Override
            public long getSizeQuery() {
                return this.instance.getSizeQuery();
            }

            @Override
            public long getDurationQuery() {
                return this.instance.getDurationQuery();
            }

            public Builder setAuthorizedList(final int i, final String str) {
                copyOnWrite();
                ScanOption.applySetAuthorizedList(this.instance, i, str);
                return this;
            }

            public Builder addAuthorizedList(final String value) {
                copyOnWrite();
                ScanOption.applyAddAuthorizedList(this.instance, value);
                return this;
            }

            public Builder addAllAuthorizedList(final Iterable<String> values) {
                copyOnWrite();
                ScanOption.applyAddAllAuthorizedList(this.instance, values);
                return this;
            }

            public Builder clearAuthorizedList() {
                copyOnWrite();
                ScanOption.applyClearAuthorizedList(this.instance);
                return this;
            }

            public Builder addAuthorizedListBytes(final ByteString value) {
                copyOnWrite();
                ScanOption.applyAddAuthorizedListBytes(this.instance, value);
                return this;
            }

            public Builder setExcludedFolders(final int i, final String str) {
                copyOnWrite();
                ScanOption.applySetExcludedFolders(this.instance, i, str);
                return this;
            }

            public Builder addExcludedFolders(final String value) {
                copyOnWrite();
                ScanOption.applyAddExcludedFolders(this.instance, value);
                return this;
            }

            public Builder addAllExcludedFolders(final Iterable<String> values) {
                copyOnWrite();
                ScanOption.applyAddAllExcludedFolders(this.instance, values);
                return this;
            }

            public Builder clearExcludedFolders() {
                copyOnWrite();
                ScanOption.applyClearExcludedFolders(this.instance);
                return this;
            }

            public Builder addExcludedFoldersBytes(final ByteString value) {
                copyOnWrite();
                ScanOption.applyAddExcludedFoldersBytes(this.instance, value);
                return this;
            }

            public Builder setSizeQuery(final long value) {
                copyOnWrite();
                ScanOption.applySetSizeQuery(this.instance, value);
                return this;
            }

            public Builder clearSizeQuery() {
                copyOnWrite();
                ScanOption.applyClearSizeQuery(this.instance);
                return this;
            }

            public Builder setDurationQuery(final long value) {
                copyOnWrite();
                ScanOption.applySetDurationQuery(this.instance, value);
                return this;
            }

            public Builder clearDurationQuery() {
                copyOnWrite();
                ScanOption.applyClearDurationQuery(this.instance);
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj,
                                          Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new ScanOption();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0004\0\0\u0001\u0004\u0004\0\u0002\0\u0001\u021a\u0002\u021a\u0003\u0002\u0004\u0002",
                            new Object[]{"authorizedList_", "excludedFolders_", "sizeQuery_", "durationQuery_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<ScanOption> parser = PARSER;
                    if (parser == null) {
                        synchronized (ScanOption.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite
                                        .DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            ScanOption defaultInstance = new ScanOption();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(ScanOption.class, defaultInstance);
        }

        public static ScanOption getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ScanOption defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ScanOption> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setSizeQuery(final long value) {
            this.sizeQuery_ = value;
        }

        private void clearSizeQuery() {
            this.sizeQuery_ = 0;
        }

        private void setDurationQuery(final long value) {
            this.durationQuery_ = value;
        }

        private void clearDurationQuery() {
            this.durationQuery_ = 0;
        }

        private void setAuthorizedList(final int i, final String value) {
            value.getClass();
            ensureAuthorizedListIsMutable();
            this.authorizedList_.set(i, value);
        }

        private void addAuthorizedList(final String value) {
            value.getClass();
            ensureAuthorizedListIsMutable();
            this.authorizedList_.add(value);
        }

        private void addAllAuthorizedList(
                final Iterable<String> values) {
            ensureAuthorizedListIsMutable();
            AbstractMessageLite.addAll(values, this.authorizedList_);
        }

        private void clearAuthorizedList() {
            this.authorizedList_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void addAuthorizedListBytes(final ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            ensureAuthorizedListIsMutable();
            this.authorizedList_.add(value.toStringUtf8());
        }

        private void ensureAuthorizedListIsMutable() {
            Internal.ProtobufList<String> tmp = this.authorizedList_;
            if (!tmp.isModifiable()) {
                this.authorizedList_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setExcludedFolders(final int i, final String value) {
            value.getClass();
            ensureExcludedFoldersIsMutable();
            this.excludedFolders_.set(i, value);
        }

        private void addExcludedFolders(final String value) {
            value.getClass();
            ensureExcludedFoldersIsMutable();
            this.excludedFolders_.add(value);
        }

        private void addAllExcludedFolders(final Iterable<String> values) {
            ensureExcludedFoldersIsMutable();
            AbstractMessageLite.addAll(values, this.excludedFolders_);
        }

        private void clearExcludedFolders() {
            this.excludedFolders_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void addExcludedFoldersBytes(final ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            ensureExcludedFoldersIsMutable();
            this.excludedFolders_.add(value.toStringUtf8());
        }

        private void ensureExcludedFoldersIsMutable() {
            Internal.ProtobufList<String> tmp = this.excludedFolders_;
            if (!tmp.isModifiable()) {
                this.excludedFolders_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(final ScanOption prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ScanOption parseDelimitedFrom(final InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ScanOption parseDelimitedFrom(
                final InputStream input, final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite
                    .parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ScanOption parseFrom(
                final ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ScanOption parseFrom(
                final ByteBuffer data, final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ScanOption parseFrom(final ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ScanOption parseFrom(
                final ByteString data, final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ScanOption parseFrom(final byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ScanOption parseFrom(
                final byte[] data, final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ScanOption parseFrom(final InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ScanOption parseFrom(
                final InputStream input, final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ScanOption parseFrom(final CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ScanOption parseFrom(
                final CodedInputStream input, final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static void applyAddAllAuthorizedList(ScanOption scanOption, Iterable iterable) {
            scanOption.addAllAuthorizedList(iterable);
        }

        public static void applyAddAllExcludedFolders(ScanOption scanOption, Iterable iterable) {
            scanOption.addAllExcludedFolders(iterable);
        }

        public static void applyAddAuthorizedList(ScanOption scanOption, String str) {
            scanOption.addAuthorizedList(str);
        }

        public static void applyAddAuthorizedListBytes(ScanOption scanOption, ByteString byteString) {
            scanOption.addAuthorizedListBytes(byteString);
        }

        public static void applyAddExcludedFolders(ScanOption scanOption, String str) {
            scanOption.addExcludedFolders(str);
        }

        public static void applyAddExcludedFoldersBytes(ScanOption scanOption, ByteString byteString) {
            scanOption.addExcludedFoldersBytes(byteString);
        }

        public static void applyClearAuthorizedList(ScanOption scanOption) {
            scanOption.clearAuthorizedList();
        }

        public static void applyClearDurationQuery(ScanOption scanOption) {
            scanOption.clearDurationQuery();
        }

        public static void applyClearExcludedFolders(ScanOption scanOption) {
            scanOption.clearExcludedFolders();
        }

        public static void applyClearSizeQuery(ScanOption scanOption) {
            scanOption.clearSizeQuery();
        }

        public static void applySetAuthorizedList(ScanOption scanOption, int i, String str) {
            scanOption.setAuthorizedList(i, str);
        }

        public static void applySetDurationQuery(ScanOption scanOption, long j) {
            scanOption.setDurationQuery(j);
        }

        public static void applySetExcludedFolders(ScanOption scanOption, int i, String str) {
            scanOption.setExcludedFolders(i, str);
        }

        public static void applySetSizeQuery(ScanOption scanOption, long j) {
            scanOption.setSizeQuery(j);
        }
    }

    public interface ScanOptionOrBuilder extends MessageLiteOrBuilder {
        String getAuthorizedList(int i);

        ByteString getAuthorizedListBytes(int i);

        int getAuthorizedListCount();

        List<String> getAuthorizedListList();

        long getDurationQuery();

        String getExcludedFolders(int i);

        ByteString getExcludedFoldersBytes(int i);

        int getExcludedFoldersCount();

        List<String> getExcludedFoldersList();

        long getSizeQuery();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj,
                                      Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new LocalPreferences();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0010\0\u0001\u0001\u0010\u0010\0\u0001\0\u0001\u021a\u0002\f\u0003\u1009\0\u0004\u0007\u0005\u0007\u0006\u0208\u0007\u0004\b\u0004\t\u0007\n\u1009\u0001\u000b\u0208\f\u1009\u0002\r\u0208\u000e\u0007\u000f\u0007\u0010\u0004",
                        new Object[]{"bitField0_", "nameFolder_", "repeatMode_", "playbackParams_", "isShuffle_", "isFirstTimeScan_", "optionReverb_", "bassProgress_", "virtualizerProgress_", "enableEqualizer_", "equalizerParams_", "presetSelected_", "scanOption_", "languageCode_", "pauseToDetach_", "neverShowImportLyricGuide_", "sessionApp_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LocalPreferences> parser = PARSER;
                if (parser == null) {
                    synchronized (LocalPreferences.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite
                                    .DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        LocalPreferences defaultInstance = new LocalPreferences();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(LocalPreferences.class, defaultInstance);
    }

    @Override
    public List<String> getNameFolderList() {
        return this.nameFolder_;
    }

    @Override
    public int getNameFolderCount() {
        return this.nameFolder_.size();
    }

    @Override
    public String getNameFolder(int i) {
        return this.nameFolder_.get(i);
    }

    @Override
    public ByteString getNameFolderBytes(int i) {
        return ByteString.copyFromUtf8(this.nameFolder_.get(i));
    }

    @Override
    public int getRepeatModeValue() {
        return this.repeatMode_;
    }

    @Override
    public RepeatMode getRepeatMode() {
        RepeatMode mode = RepeatMode.forNumber(this.repeatMode_);
        return mode == null ? RepeatMode.UNRECOGNIZED : mode;
    }

    @Override
    public PlaybackParams getPlaybackParams() {
        PlaybackParams playbackParams = this.playbackParams_;
        return playbackParams == null ? PlaybackParams.getDefaultInstance() : playbackParams;
    }

    @Override
    public boolean getIsShuffle() {
        return this.isShuffle_;
    }

    @Override
    public boolean getIsFirstTimeScan() {
        return this.isFirstTimeScan_;
    }

    @Override
    public boolean hasScanOption() {
        return (this.bitField0_ & 4) != 0;
    }

    @Override
    public String getOptionReverb() {
        return this.optionReverb_;
    }

    @Override
    public ByteString getOptionReverbBytes() {
        return ByteString.copyFromUtf8(this.optionReverb_);
    }

    @Override
    public int getBassProgress() {
        return this.bassProgress_;
    }

    @Override
    public int getVirtualizerProgress() {
        return this.virtualizerProgress_;
    }

    @Override
    public boolean getEnableEqualizer() {
        return this.enableEqualizer_;
    }

    @Override
    public EqualizerParams getEqualizerParams() {
        EqualizerParams equalizerParams = this.equalizerParams_;
        return equalizerParams == null ? EqualizerParams.getDefaultInstance() : equalizerParams;
    }

    @Override
    public boolean hasPlaybackParams() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public boolean hasEqualizerParams() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public String getPresetSelected() {
        return this.presetSelected_;
    }

    @Override
    public ByteString getPresetSelectedBytes() {
        return ByteString.copyFromUtf8(this.presetSelected_);
    }

    @Override
    public ScanOption getScanOption() {
        ScanOption scanOption = this.scanOption_;
        return scanOption == null ? ScanOption.getDefaultInstance() : scanOption;
    }

    @Override
    public String getLanguageCode() {
        return this.languageCode_;
    }

    @Override
    public ByteString getLanguageCodeBytes() {
        return ByteString.copyFromUtf8(this.languageCode_);
    }

    @Override
    public boolean getPauseToDetach() {
        return this.pauseToDetach_;
    }

    @Override
    public boolean getNeverShowImportLyricGuide() {
        return this.neverShowImportLyricGuide_;
    }

    @Override
    public int getSessionApp() {
        return this.sessionApp_;
    }

    public static LocalPreferences getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LocalPreferences defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<LocalPreferences> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setNameFolder(final int i, final String value) {
        value.getClass();
        ensureNameFolderIsMutable();
        this.nameFolder_.set(i, value);
    }

    private void addNameFolder(final String value) {
        value.getClass();
        ensureNameFolderIsMutable();
        this.nameFolder_.add(value);
    }

    private void addAllNameFolder(final Iterable<String> values) {
        ensureNameFolderIsMutable();
        AbstractMessageLite.addAll(values, this.nameFolder_);
    }

    private void clearNameFolder() {
        this.nameFolder_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addNameFolderBytes(final ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureNameFolderIsMutable();
        this.nameFolder_.add(value.toStringUtf8());
    }

    private void ensureNameFolderIsMutable() {
        Internal.ProtobufList<String> tmp = this.nameFolder_;
        if (!tmp.isModifiable()) {
            this.nameFolder_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setSessionApp(final int value) {
        this.sessionApp_ = value;
    }

    private void clearSessionApp() {
        this.sessionApp_ = 0;
    }

    private void setNeverShowImportLyricGuide(final boolean value) {
        this.neverShowImportLyricGuide_ = value;
    }

    private void clearNeverShowImportLyricGuide() {
        this.neverShowImportLyricGuide_ = false;
    }

    private void setLanguageCode(final String value) {
        value.getClass();
        this.languageCode_ = value;
    }

    private void clearLanguageCode() {
        this.languageCode_ = getDefaultInstance().getLanguageCode();
    }

    private void setLanguageCodeBytes(final ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.languageCode_ = value.toStringUtf8();
    }

    private void setPauseToDetach(final boolean value) {
        this.pauseToDetach_ = value;
    }

    private void clearPauseToDetach() {
        this.pauseToDetach_ = false;
    }

    private void setRepeatModeValue(final int value) {
        this.repeatMode_ = value;
    }

    private void setRepeatMode(final RepeatMode value) {
        this.repeatMode_ = value.getNumber();
    }

    private void clearRepeatMode() {
        this.repeatMode_ = 0;
    }

    private void setPlaybackParams(final PlaybackParams value) {
        value.getClass();
        this.playbackParams_ = value;
        this.bitField0_ |= 1;
    }

    private void mergePlaybackParams(final PlaybackParams value) {
        value.getClass();
        PlaybackParams tmp = this.playbackParams_;
        if (tmp == null || tmp == PlaybackParams.getDefaultInstance()) {
            this.playbackParams_ = value;
        } else {
            this.playbackParams_ = PlaybackParams.newBuilder(this.playbackParams_)
                    .mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    private void clearPlaybackParams() {
        this.playbackParams_ = null;
        this.bitField0_ &= -2;
    }

    private void setIsShuffle(final boolean value) {
        this.isShuffle_ = value;
    }

    private void clearIsShuffle() {
        this.isShuffle_ = false;
    }

    private void setIsFirstTimeScan(final boolean value) {
        this.isFirstTimeScan_ = value;
    }

    private void clearIsFirstTimeScan() {
        this.isFirstTimeScan_ = false;
    }

    private void setScanOption(final ScanOption value) {
        value.getClass();
        this.scanOption_ = value;
        this.bitField0_ |= 4;
    }

    private void mergeScanOption(final ScanOption value) {
        value.getClass();
        ScanOption tmp = this.scanOption_;
        if (tmp == null || tmp == ScanOption.getDefaultInstance()) {
            this.scanOption_ = value;
        } else {
            this.scanOption_ = ScanOption.newBuilder(this.scanOption_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 4;
    }

    private void clearScanOption() {
        this.scanOption_ = null;
        this.bitField0_ &= -5;
    }

    private void setOptionReverb(final String value) {
        value.getClass();
        this.optionReverb_ = value;
    }

    private void clearOptionReverb() {
        this.optionReverb_ = getDefaultInstance().getOptionReverb();
    }

    private void setOptionReverbBytes(final ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.optionReverb_ = value.toStringUtf8();
    }

    private void setBassProgress(final int value) {
        this.bassProgress_ = value;
    }

    private void clearBassProgress() {
        this.bassProgress_ = 0;
    }

    private void setVirtualizerProgress(final int value) {
        this.virtualizerProgress_ = value;
    }

    private void clearVirtualizerProgress() {
        this.virtualizerProgress_ = 0;
    }

    private void setEnableEqualizer(final boolean value) {
        this.enableEqualizer_ = value;
    }

    private void clearEnableEqualizer() {
        this.enableEqualizer_ = false;
    }

    private void setEqualizerParams(final EqualizerParams value) {
        value.getClass();
        this.equalizerParams_ = value;
        this.bitField0_ |= 2;
    }

    private void mergeEqualizerParams(final EqualizerParams value) {
        value.getClass();
        EqualizerParams tmp = this.equalizerParams_;
        if (tmp == null || tmp == EqualizerParams.getDefaultInstance()) {
            this.equalizerParams_ = value;
        } else {
            this.equalizerParams_ = EqualizerParams.newBuilder(this.equalizerParams_)
                    .mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 2;
    }

    private void clearEqualizerParams() {
        this.equalizerParams_ = null;
        this.bitField0_ &= -3;
    }

    private void setPresetSelected(final String value) {
        value.getClass();
        this.presetSelected_ = value;
    }

    private void clearPresetSelected() {
        this.presetSelected_ = getDefaultInstance().getPresetSelected();
    }

    private void setPresetSelectedBytes(final ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.presetSelected_ = value.toStringUtf8();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(final LocalPreferences prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static LocalPreferences parseDelimitedFrom(
            final InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LocalPreferences parseDelimitedFrom(
            final InputStream input, final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite
                .parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LocalPreferences parseFrom(
            final ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LocalPreferences parseFrom(
            final ByteBuffer data, final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LocalPreferences parseFrom(final ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LocalPreferences parseFrom(
            final ByteString data, final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LocalPreferences parseFrom(final byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LocalPreferences parseFrom(
            final byte[] data, final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LocalPreferences parseFrom(final InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LocalPreferences parseFrom(
            final InputStream input, final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LocalPreferences parseFrom(final CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LocalPreferences parseFrom(
            final CodedInputStream input, final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static void applySetNameFolder(LocalPreferences localPreferences, int i, String str) {
        localPreferences.setNameFolder(i, str);
    }

    public static void applySetSessionApp(LocalPreferences localPreferences, int i) {
        localPreferences.setSessionApp(i);
    }

    public static void applySetNeverShowImportLyricGuide(LocalPreferences localPreferences, boolean z) {
        localPreferences.setNeverShowImportLyricGuide(z);
    }

    public static void applySetLanguageCode(LocalPreferences localPreferences, String str) {
        localPreferences.setLanguageCode(str);
    }

    public static void applySetLanguageCodeBytes(LocalPreferences localPreferences, ByteString byteString) {
        localPreferences.setLanguageCodeBytes(byteString);
    }

    public static void applySetPauseToDetach(LocalPreferences localPreferences, boolean z) {
        localPreferences.setPauseToDetach(z);
    }

    public static void applySetRepeatModeValue(LocalPreferences localPreferences, int i) {
        localPreferences.setRepeatModeValue(i);
    }

    public static void applySetRepeatMode(LocalPreferences localPreferences, RepeatMode repeatMode) {
        localPreferences.setRepeatMode(repeatMode);
    }

    public static void applySetPlaybackParams(LocalPreferences localPreferences, PlaybackParams playbackParams) {
        localPreferences.setPlaybackParams(playbackParams);
    }

    public static void applyMergePlaybackParams(LocalPreferences localPreferences, PlaybackParams playbackParams) {
        localPreferences.mergePlaybackParams(playbackParams);
    }

    public static void applySetIsShuffle(LocalPreferences localPreferences, boolean z) {
        localPreferences.setIsShuffle(z);
    }

    public static void applySetIsFirstTimeScan(LocalPreferences localPreferences, boolean z) {
        localPreferences.setIsFirstTimeScan(z);
    }

    public static void applySetScanOption(LocalPreferences localPreferences, ScanOption scanOption) {
        localPreferences.setScanOption(scanOption);
    }

    public static void applyMergeScanOption(LocalPreferences localPreferences, ScanOption scanOption) {
        localPreferences.mergeScanOption(scanOption);
    }

    public static void applySetOptionReverb(LocalPreferences localPreferences, String str) {
        localPreferences.setOptionReverb(str);
    }

    public static void applySetOptionReverbBytes(LocalPreferences localPreferences, ByteString byteString) {
        localPreferences.setOptionReverbBytes(byteString);
    }

    public static void applySetBassProgress(LocalPreferences localPreferences, int i) {
        localPreferences.setBassProgress(i);
    }

    public static void applySetVirtualizerProgress(LocalPreferences localPreferences, int i) {
        localPreferences.setVirtualizerProgress(i);
    }

    public static void applySetEnableEqualizer(LocalPreferences localPreferences, boolean z) {
        localPreferences.setEnableEqualizer(z);
    }

    public static void applySetEqualizerParams(LocalPreferences localPreferences, EqualizerParams equalizerParams) {
        localPreferences.setEqualizerParams(equalizerParams);
    }

    public static void applyMergeEqualizerParams(LocalPreferences localPreferences, EqualizerParams equalizerParams) {
        localPreferences.mergeEqualizerParams(equalizerParams);
    }

    public static void applySetPresetSelected(LocalPreferences localPreferences, String str) {
        localPreferences.setPresetSelected(str);
    }

    public static void applySetPresetSelectedBytes(LocalPreferences localPreferences, ByteString byteString) {
        localPreferences.setPresetSelectedBytes(byteString);
    }

    public static void applyAddAllNameFolder(LocalPreferences localPreferences, Iterable iterable) {
        localPreferences.addAllNameFolder(iterable);
    }

    public static void applyClearNameFolder(LocalPreferences localPreferences) {
        localPreferences.clearNameFolder();
    }

    public static void applyAddNameFolder(LocalPreferences localPreferences, String str) {
        localPreferences.addNameFolder(str);
    }

    public static void applyAddNameFolderBytes(LocalPreferences localPreferences, ByteString byteString) {
        localPreferences.addNameFolderBytes(byteString);
    }

    public static void applyClearSessionApp(LocalPreferences localPreferences) {
        localPreferences.clearSessionApp();
    }

    public static void applyClearNeverShowImportLyricGuide(LocalPreferences localPreferences) {
        localPreferences.clearNeverShowImportLyricGuide();
    }

    public static void applyClearLanguageCode(LocalPreferences localPreferences) {
        localPreferences.clearLanguageCode();
    }

    public static void applyClearPauseToDetach(LocalPreferences localPreferences) {
        localPreferences.clearPauseToDetach();
    }

    public static void applyClearRepeatMode(LocalPreferences localPreferences) {
        localPreferences.clearRepeatMode();
    }

    public static void applyClearPlaybackParams(LocalPreferences localPreferences) {
        localPreferences.clearPlaybackParams();
    }

    public static void applyClearIsShuffle(LocalPreferences localPreferences) {
        localPreferences.clearIsShuffle();
    }

    public static void applyClearIsFirstTimeScan(LocalPreferences localPreferences) {
        localPreferences.clearIsFirstTimeScan();
    }

    public static void applyClearScanOption(LocalPreferences localPreferences) {
        localPreferences.clearScanOption();
    }

    public static void applyClearOptionReverb(LocalPreferences localPreferences) {
        localPreferences.clearOptionReverb();
    }

    public static void applyClearBassProgress(LocalPreferences localPreferences) {
        localPreferences.clearBassProgress();
    }

    public static void applyClearVirtualizerProgress(LocalPreferences localPreferences) {
        localPreferences.clearVirtualizerProgress();
    }

    public static void applyClearEnableEqualizer(LocalPreferences localPreferences) {
        localPreferences.clearEnableEqualizer();
    }

    public static void applyClearEqualizerParams(LocalPreferences localPreferences) {
        localPreferences.clearEqualizerParams();
    }

    public static void applyClearPresetSelected(LocalPreferences localPreferences) {
        localPreferences.clearPresetSelected();
    }
}
