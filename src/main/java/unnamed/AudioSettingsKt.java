/*
 * Builds the audio part of a settings screen as composable functions driven by an explicit
 * composer object, plus the screen shell that hosts it. AudioSettingsContent reads one
 * AudioSettings value and the current AudioSourceType and passes pieces of them to the mode
 * selector, an option row, gain sliders, a stereo switch and a sample-rate slider. User changes
 * leave through caller callbacks, wrapped in action objects that are cached in the composer and
 * rebuilt only when their inputs change. ScreenSettings wraps content in a scaffold and shows a
 * microphone-input picker dialog while a saved boolean state is true. Every composable follows one
 * protocol: open a restart group, compute change flags, emit or skip, then register a restart
 * block.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.garlerix.screen.record.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Stateless holder for layout constants, colours and static composable functions; it is abstract
 * and has no instance members.
 */
public abstract class AudioSettingsKt {

    /**
     * Order of the radio rows in AudioModeSelector: mixed first, then microphone, internal and
     * none. This differs from the ordinal order the label and description switches use.
     */
    public static final List audioModes = Lists.listOf(new AudioSourceType[]{AudioSourceType.MICROPHONE_AND_INTERNAL, AudioSourceType.MICROPHONE, AudioSourceType.INTERNAL, AudioSourceType.NONE});
    /**
     * Side padding in dp for section titles, option rows, the gain description, the sliders and
     * the stereo row.
     */
    public static final float horizontalPadding = 15.0f;
    /**
     * Horizontal padding for each audio mode row, wider than horizontalPadding so the rows stand
     * out from the section title.
     */
    public static final float widePadding = 25.0f;
    /**
     * Packed size built in the static block and passed to both sliders as their shape or size
     * argument.
     */
    public static final long cornerRadius;
    /**
     * Also used as the slider thumb size in VolumeSlider and SampleRateSelector.
     */
    public static final float iconSize = 24.0f;
    /**
     * Background for the scaffold in ScreenSettings and for the list item in ContentCard.
     */
    public static final long containerColor;
    /**
     * Section title text, the selected radio colour and both active colours of the sliders.
     */
    public static final long titleColor;
    /**
     * Primary text colour for row titles, mode labels, the volume label, the sample-rate summary
     * and the stereo title.
     */
    public static final long descriptionColor;
    /**
     * Value text in AudioOptionRow and the volume percentage while it is 300 or below.
     */
    public static final long labelColor;
    /**
     * Description and limit text, the gain description, and the chevron icon tint in
     * AudioOptionRow.
     */
    public static final long secondaryTextColor;
    /**
     * Unselected radio colour in AudioModeSelector.
     */
    public static final long accentColor;
    /**
     * Third colour passed to SliderStyles.colors for both sliders.
     */
    public static final long sliderColor;
    /**
     * Volume percentage colour when it is above 300 and at most 500.
     */
    public static final long warningColor;
    /**
     * Volume percentage colour when it is above 500; only the microphone range (up to 600) can
     * reach it.
     */
    public static final long sliderInactiveColor;
    /**
     * Colour of the divider under the ContentCard list item.
     */
    public static final long dividerColor;

    static {
        // Both arguments are 15, matching the rounded look used elsewhere at 15 dp.
        cornerRadius = DpSizes.of(15.0f, 15.0f);
        containerColor = Colors.baseColor;
        titleColor = AudioWidgets.color(4278222043L);
        descriptionColor = AudioWidgets.color(4280032031L);
        labelColor = AudioWidgets.color(4280293913L);
        secondaryTextColor = AudioWidgets.color(4282991951L);
        accentColor = AudioWidgets.color(4282926414L);
        sliderColor = AudioWidgets.color(4292205311L);
        warningColor = AudioWidgets.color(4294940672L);
        sliderInactiveColor = AudioWidgets.color(4294198070L);
        dividerColor = AudioWidgets.color(4293717228L);
    }

    /**
     * Emits the whole audio section as one column: a source title, the mode selector, the
     * microphone input row, and, unless the source is NONE, gain, stereo and sample-rate controls.
     * The caller owns the settings; this method only reads them and forwards changes through
     * onModeSelected, onSettingsChanged and onMicrophoneInputClick.
     */
    public static final void AudioSettingsContent(AudioSourceType audioSource, Callback onModeSelected, AudioSettings settings,
            Callback onSettingsChanged, ValueProducer onMicrophoneInputClick, UiModifier modifier, UiComposer composer,
            int changed) {
        // Every startRestartGroup must be matched by the endRestartGroup near the end, on both the
        // emit and the skip path.
        composer.startRestartGroup(1512171381);
        // Each parameter owns a 3-bit slot in dirty; a check ORs in the slot's upper value (4, 32,
        // 256, 2048, 16384, 131072) when the argument changed and the lower one (2, 16, 128, 1024,
        // 8192, 65536) when it did not. The caller's bits are ORed on top. Later tests such as
        // (dirty & 0x380) == 256 read one slot to ask whether that argument changed.
        int dirty = changed | (composer.changedInt(audioSource.ordinal()) ? 4 : 2)
                | (composer.changedInstance(onModeSelected) ? 32 : 16) | (composer.changed(settings) ? 256 : 128)
                | (composer.changedInstance(onSettingsChanged) ? 2048 : 1024)
                | (composer.changedInstance(onMicrophoneInputClick) ? 16384 : 8192)
                | (composer.changed(modifier) ? 131072 : 65536);
        // The mask keeps bit 0 and the low bit of each of the six slots; 74898 is
        // 2+16+128+1024+8192+65536. So the second argument is false only when every argument
        // reported unchanged and bit 0 is clear, the one case where skipToGroupEnd below may reuse
        // the last output.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            // The Android context is read from a composition local so it can be handed to the
            // mode-select and stereo actions.
            Context context = (Context) composer.consume(Locals.context);
            // The column fills the width the caller allows and carries a test tag, so lookups by
            // "audio_settings_content" find this column.
            UiModifier contentModifier = UiExtensions.testTag(SizeModifiers.fillMaxWidth(modifier, 1.0F), "audio_settings_content");
            // Children stack from the top and align to the start edge.
            ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            ContentState locals = composer.currentLocals();
            UiModifier materialized = ComposedModifiers.materialize(composer, contentModifier);
            NodeFactory factory = Keys.constructor;
            // Standard node emission: reuse the existing node on recomposition, create it only
            // while inserting. The setter calls that follow configure the node before any child is
            // emitted, and the endGroup(true) near the end closes it; dropping either side leaves
            // the node tree unbalanced.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // Order matters here: measure policy, locals, key hash, deferred apply, then the
            // modifier, as in every other node emitted in this class.
            NodeUpdater.set(Keys.setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(Keys.setLocals, composer, locals);
            Integer integer = hashCode;
            NodeUpdater.set(Keys.setCompositeKeyHash, composer, integer);
            NodeUpdater.apply(composer, Keys.applyDeferred);
            NodeUpdater.set(Keys.setModifier, composer, materialized);
            // The defaults argument 2 makes SectionTitle ignore the 0 passed for padding and use
            // its default of 15.
            SectionTitle(R.string.audio_source_title, 0, composer, 0, 2);
            // True when the settings slot reads changed (256), the context instance changed, or
            // the onModeSelected slot reads changed (32); these are exactly the values
            // ModeSelectAction captures.
            boolean modeInputsChanged = (dirty & 0x380) == 256 | composer.changedInstance(context) | (dirty & 0x70) == 32;
            // rememberedValue returns what was stored at this slot on the previous run, or the
            // EMPTY sentinel on the first; the action is rebuilt only then or when its captured
            // inputs changed, so the selector sees a stable callback otherwise.
            Object modeAction = composer.rememberedValue();
            CacheSentinel empty = ComposeDefaults.EMPTY;
            if (modeInputsChanged || modeAction == empty) {
                modeAction = new ModeSelectAction(settings, context, onModeSelected, 2);
                composer.updateRememberedValue(modeAction);
            }
            Callback onModeClick = (Callback) modeAction;
            int sourceDirty = dirty & 0xe;
            // sourceDirty is the audioSource slot alone (mask 0xe). It already holds a change
            // flag, so AudioModeSelector skips its own audioSource check; its callback slot is
            // zero, so it compares that one itself.
            AudioModeSelector(audioSource, onModeClick, composer, sourceDirty);
            String microphoneTitle = Strings.stringResource(R.string.audio_microphone_input_title, composer);
            MicrophoneInput microphoneInput = settings.microphoneInput;
            boolean stereo = settings.stereo;
            // The row's value text is the label of settings.microphoneInput, chosen by ordinal in
            // microphoneInputLabel.
            String microphoneLabel = microphoneInputLabel(microphoneInput, composer);
            AudioSourceType mixed = AudioSourceType.MICROPHONE_AND_INTERNAL;
            AudioSourceType microphone = AudioSourceType.MICROPHONE;
            String microphoneDescription;
            // The microphone input only matters when the source includes the microphone; for
            // INTERNAL or NONE the row shows a fixed "inactive" text, built inside its own keyed
            // group.
            if (audioSource != microphone && audioSource != mixed) {
                microphoneDescription = ComposeHelpers.groupedString(composer, -919722773,
                        R.string.audio_microphone_input_inactive, composer, false);
            } else {
                composer.startReplaceGroup(-919819865);
                // Ordinal 0 maps to the automatic text, 1 to prefer-external, 2 to built-in; the
                // same mapping appears in microphoneInputLabel and in the ScreenSettings dialog,
                // so all three must change together.
                int ordinal = settings.microphoneInput.ordinal();
                int descriptionRes;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            WhenErrors.noBranch();
                            return;
                        }
                        descriptionRes = R.string.audio_microphone_input_builtin_description;
                    } else {
                        descriptionRes = R.string.audio_microphone_input_prefer_external_description;
                    }
                } else {
                    descriptionRes = R.string.audio_microphone_input_automatic_description;
                }
                microphoneDescription = Strings.stringResource(descriptionRes, composer);
                composer.endGroup(false);
            }
            EmptyModifier base = EmptyModifier.INSTANCE;
            // The option row is shown for every source, including NONE, with only its description
            // switching between active and inactive.
            AudioOptionRow(microphoneTitle, microphoneLabel, microphoneDescription, onMicrophoneInputClick,
                    UiExtensions.testTag(base, "audio_microphone_input"), composer, dirty >> 3 & 0x1c00 | 0x6000);
            // With no audio source the gain, stereo and sample-rate controls are left out; the
            // else branch still opens and closes an empty keyed group so the composer can tell the
            // two branches apart when the source flips.
            if (audioSource != AudioSourceType.NONE) {
                composer.startReplaceGroup(-919332266);
                // 48 (0x30) marks SectionTitle's padding slot as already known, so it does not
                // compare the 20 again.
                SectionTitle(R.string.audio_volume_gain_title, 20, composer, 48, 0);
                String gainDescription = Strings.stringResource(R.string.audio_volume_gain_description, composer);
                float padding = AudioSettingsKt.horizontalPadding;
                // Padding of 15 on both sides and 5 on top; the trailing 8 is the defaults mask of
                // paddingSides, which leaves bottom at its default.
                UiModifier gainModifier = CommonUi.paddingSides(base, padding, 5.0F, padding, 0.0F, 8);
                TextStyleSpec gainStyle = TextStyleSpec.copy(((TypographySet) composer.consume(TypographyLocals.typography)).bodyStyle,
                        0L, Units.sp(13), null, null, 0L, Units.sp(18), null, null, 16646141);
                TextViews.text(gainDescription, gainModifier, secondaryTextColor, 0L, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, gainStyle, composer, 432, 0, 131064);
                // The mix preset selector appears only for MICROPHONE_AND_INTERNAL, where both
                // gains are in play.
                if (audioSource == mixed) {
                    composer.startReplaceGroup(-918762610);
                    MixPreset mixPreset = settings.mixPreset;
                    // gainsFor returns the gains stored for this source, so the preset selector
                    // sees the same values the sliders below show.
                    AudioGains gains = settings.gainsFor(audioSource);
                    // 2048 in the 0x1c00 slot means onSettingsChanged changed; index 0 of
                    // SettingsUpdateAction is the preset update, distinct from 1 (stereo) and 2
                    // (sample rate) below.
                    int settingsCallbackChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
                    Object presetAction = composer.rememberedValue();
                    if (settingsCallbackChanged != 0 || presetAction == empty) {
                        presetAction = new SettingsUpdateAction(0, onSettingsChanged);
                        composer.updateRememberedValue(presetAction);
                    }
                    AudioWidgets.mixPresetSelector(mixPreset, gains, (Callback) presetAction,
                            UiExtensions.testTag(CommonUi.paddingSides(base, padding, 12.0F, padding, 0.0F, 8), "audio_mix_preset"),
                            null, composer, 3072, 16);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-918096637);
                    composer.endGroup(false);
                }
                // Fetched again outside the mixed branch because the microphone and internal
                // sliders need it for MICROPHONE and INTERNAL too.
                AudioGains gains = settings.gainsFor(audioSource);
                // The microphone slider shows for MICROPHONE and for the mixed source; other
                // sources get an empty keyed group.
                if (audioSource != microphone && audioSource != mixed) {
                    composer.startReplaceGroup(-916823901);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-917872352);
                    String microphoneGainLabel = Strings.stringResource(R.string.audio_gain_microphone, composer);
                    int microphoneGain = gains.microphoneGain;
                    // Microphone gain runs from 100 to 600 in steps of 1; VolumeSlider then allows
                    // (600-100)/10-1 = 49 intermediate stops, one every 10.
                    SliderRange range = new SliderRange(100, 600, 1);
                    // sourceDirty == 4 means audioSource changed; together with a changed callback
                    // this rebuilds the action, because GainChangeAction captures both.
                    int gainInputsChanged = ((dirty & 0x1c00) == 2048 ? 1 : 0) | (sourceDirty == 4 ? 1 : 0);
                    Object gainAction = composer.rememberedValue();
                    if (gainInputsChanged != 0 || gainAction == empty) {
                        // The last argument selects which gain the action writes: 0 here for the
                        // microphone, 1 below for internal audio.
                        gainAction = new GainChangeAction(audioSource, onSettingsChanged, 0);
                        composer.updateRememberedValue(gainAction);
                    }
                    // 24576 is 0x6000, which fills VolumeSlider's fifth flag slot; VolumeSlider
                    // never compares its modifier, and this makes its skip test read that slot as
                    // unchanged.
                    VolumeSlider(microphoneGain, 24576, (Callback) gainAction, composer, range,
                            UiExtensions.testTag(base, "audio_microphone_volume"), microphoneGainLabel);
                    composer.endGroup(false);
                }
                // The internal slider shows for INTERNAL and for the mixed source only.
                if (audioSource != AudioSourceType.INTERNAL && audioSource != mixed) {
                    composer.startReplaceGroup(-915627549);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-916662546);
                    String internalGainLabel = Strings.stringResource(R.string.audio_gain_internal, composer);
                    int internalGain = gains.internalGain;
                    // Internal gain runs from 0 to 100, giving (100-0)/10-1 = 9 intermediate
                    // stops, and its percentage never reaches the 300 warning threshold.
                    SliderRange range = new SliderRange(0, 100, 1);
                    int gainInputsChanged = (sourceDirty == 4 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0);
                    Object gainAction = composer.rememberedValue();
                    if (gainInputsChanged != 0 || gainAction == empty) {
                        gainAction = new GainChangeAction(audioSource, onSettingsChanged, 1);
                        composer.updateRememberedValue(gainAction);
                    }
                    VolumeSlider(internalGain, 24576, (Callback) gainAction, composer, range,
                            UiExtensions.testTag(base, "audio_internal_volume"), internalGainLabel);
                    composer.endGroup(false);
                }
                // The stereo switch receives true for its second parameter only in mixed mode;
                // StereoToggleAction also captures it.
                boolean mixedMode = audioSource == mixed;
                // One mask shared by the stereo and sample-rate actions, since both capture only
                // onSettingsChanged.
                int settingsDirty = dirty & 0x1c00;
                int stereoCallbackChanged = settingsDirty == 2048 ? 1 : 0;
                Object stereoAction = composer.rememberedValue();
                if (stereoCallbackChanged != 0 || stereoAction == empty) {
                    stereoAction = new SettingsUpdateAction(1, onSettingsChanged);
                    composer.updateRememberedValue(stereoAction);
                }
                // The stereo value comes from settings.stereo, read above the option row so it is
                // available here.
                StereoSwitch(stereo, mixedMode, (Callback) stereoAction, composer, 0);
                SectionTitle(R.string.audio_sample_rate_title, 20, composer, 48, 0);
                int sampleRate = settings.sampleRate;
                int rateCallbackChanged = settingsDirty == 2048 ? 1 : 0;
                Object rateAction = composer.rememberedValue();
                if (rateCallbackChanged != 0 || rateAction == empty) {
                    rateAction = new SettingsUpdateAction(2, onSettingsChanged);
                    composer.updateRememberedValue(rateAction);
                }
                // The stereo flag is passed so the rate summary can double its bitrate when stereo
                // is on.
                SampleRateSelector(sampleRate, stereo, (Callback) rateAction, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-914922237);
                composer.endGroup(false);
            }
            // Closes the column node opened near the start of the emit path.
            composer.endGroup(true);
        } else {
            // Reached only when no argument changed and bit 0 was clear; the composer keeps the
            // previous output.
            composer.skipToGroupEnd();
        }
        // A null scope means nothing can ask this function to rerun on its own, so no restart
        // block is stored.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The block captures the same arguments and the caller's original flags, so a rerun
            // starts from the caller's bits and not from the dirty value computed here.
            scope.updateBlock = new AudioSettingsRestart(audioSource, onModeSelected, settings, onSettingsChanged,
                    onMicrophoneInputClick, modifier, changed);
        }
    }

    /**
     * Top-level screen: a full-size scaffold with a top bar and a content block built from
     * state.settingsState and actions, plus a microphone-input picker dialog shown while a saved
     * boolean is true. The boolean is shared with the content block, which receives it together
     * with the actions.
     */
    public static final void ScreenSettings(ScreenUiState state, ScreenActions actions, UiModifier modifier, UiComposer composer,
            int changed) {
        composer.startRestartGroup(-2127458555);
        int dirty;
        // Slot bits 0x6 from the caller mean the comparison was already done; otherwise bit 8
        // picks the comparison, changedInstance when it is set and changed when it is clear.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The actions and modifier slots are compared only when the caller left them empty.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(actions) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        // 146 is 2+16+128, the unchanged values of the three slots; skipping is possible only when
        // all three match and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ScreenSettingsState settingsState = state.settingsState;
            Object[] inputs = new Object[0];
            Object stateFactory = composer.rememberedValue();
            CacheSentinel empty = ComposeDefaults.EMPTY;
            if (stateFactory == empty) {
                // The factory is stored once with no change check, because it has no inputs.
                stateFactory = new StateFactory(9);
                composer.updateRememberedValue(stateFactory);
            }
            // Empty inputs mean the saved value is never reset by argument changes; it holds the
            // dialog visibility.
            MutableValue dialogVisible = (MutableValue) StateUtils.rememberSaveable(inputs, (ValueProducer) stateFactory, composer, 48);
            UiModifier screenModifier = UiExtensions.testTag(modifier.then(SizeModifiers.fillMaxSize), "screen_settings");
            // Blocks are remembered under fixed keys so the scaffold receives the same block
            // objects unless their captured values change.
            ComposableBlock topBar = ComposableBlocks.remember(1799478217, new ScreenTopBar(3, actions), composer);
            // dialogVisible is passed in so the content can open the dialog; the dismiss action
            // below is the other holder of this state.
            ComposableBlock content = ComposableBlocks.remember(1627636884,
                    new ScreenSettingsContent(settingsState, actions, dialogVisible, 0), composer);
            // The scaffold background is containerColor; the two trailing integers are flag words
            // for the scaffold call.
            Scaffolds.scaffold(screenModifier, topBar, null, null, null, 0, AudioSettingsKt.containerColor, 0L, null, content,
                    composer, 806879280, 444);
            // The dialog is emitted in its own keyed group, and the hidden branch keeps an empty
            // group so showing and hiding swaps groups cleanly.
            if ((Boolean) dialogVisible.getValue()) {
                composer.startReplaceGroup(1715978625);
                String title = Strings.stringResource(R.string.audio_microphone_input_title, composer);
                // The currently chosen input is highlighted in the picker.
                MicrophoneInput selected = settingsState.audio.microphoneInput;
                OptionIcon icon = OptionIcon.standard;
                OptionLabelMapper labels = new OptionLabelMapper(5);
                // 32 in the 0x70 slot means actions changed; ValueAction captures actions and must
                // be rebuilt then.
                int actionsChanged = (dirty & 0x70) == 32 ? 1 : 0;
                Object selectAction = composer.rememberedValue();
                if (actionsChanged != 0 || selectAction == empty) {
                    selectAction = new ValueAction(5, actions);
                    composer.updateRememberedValue(selectAction);
                }
                Callback onSelect = (Callback) selectAction;
                // The dismiss action holds the visibility state, so it is rebuilt only if a
                // different state object appears.
                boolean dialogStateChanged = composer.changed(dialogVisible);
                Object dismissAction = composer.rememberedValue();
                if (dialogStateChanged || dismissAction == empty) {
                    dismissAction = new DismissAction(1, dialogVisible);
                    composer.updateRememberedValue(dismissAction);
                }
                ValueProducer onDismiss = (ValueProducer) dismissAction;
                // Same ordinal-to-text mapping as in AudioSettingsContent: 0 automatic, 1
                // prefer-external, 2 built-in.
                int ordinal = settingsState.audio.microphoneInput.ordinal();
                int descriptionRes;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            WhenErrors.noBranch();
                            return;
                        }
                        descriptionRes = R.string.audio_microphone_input_builtin_description;
                    } else {
                        descriptionRes = R.string.audio_microphone_input_prefer_external_description;
                    }
                } else {
                    descriptionRes = R.string.audio_microphone_input_automatic_description;
                }
                String description = Strings.stringResource(descriptionRes, composer);
                // Options come from MicrophoneInput.options; labels are produced by
                // OptionLabelMapper and the description reflects the current choice.
                UiExtensions.optionPickerDialog(title, MicrophoneInput.options, selected, icon, labels, onSelect, onDismiss, null,
                        null, null, description, composer, 0, 896);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1716712829);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The block keeps state, actions, modifier and the original flags for a standalone
            // rerun.
            scope.updateBlock = new ScreenSettingsRestart(state, actions, modifier, changed, 2);
        }
    }

    /**
     * Draws a section heading from a string resource, padded by horizontalPadding on the sides and
     * topPadding above. Bit 2 of defaults means the caller left topPadding to its default of 15.
     */
    public static final void SectionTitle(int titleResId, int topPadding, UiComposer composer, int changed, int defaults) {
        composer.startRestartGroup(-1408118938);
        int dirty = changed | (composer.changedInt(titleResId) ? 4 : 2);
        // With the default in use the padding slot is filled with 0x30, so the value passed in is
        // never compared.
        int paddingDefaulted = defaults & 2;
        if (paddingDefaulted != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changedInt(topPadding) ? 32 : 16;
        }
        // 18 is 2+16: both slots unchanged and bit 0 clear allow the skip.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            if (paddingDefaulted != 0) {
                // Replaces whatever was passed, so a call with defaults 2 and padding 0 draws at
                // 15.
                topPadding = 15;
            }
            String title = Strings.stringResource(titleResId, composer);
            float padding = AudioSettingsKt.horizontalPadding;
            // Padding order is start, top, end, bottom; the trailing 8 leaves bottom at its
            // default.
            UiModifier titleModifier = CommonUi.paddingSides(EmptyModifier.INSTANCE, padding, topPadding, padding, 0.0F, 8);
            TextStyleSpec titleStyle = TextStyleSpec.copy(((TypographySet) composer.consume(TypographyLocals.typography)).labelStyle,
                    0L, Units.sp(13), FontWeights.emphasized, null, 0L, 0L, null, null, 16777209);
            TextViews.text(title, titleModifier, titleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle,
                    composer, 384, 0, 131064);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // topPadding may already hold 15 here, but defaults is stored unchanged, so the rerun
            // resolves to the same padding.
            scope.updateBlock = new SectionTitleRestart(titleResId, topPadding, changed, defaults);
        }
    }

    /**
     * Clickable full-width row: a weighted column of title and description on the left, then the
     * label and a chevron on the right. onClick fires for taps anywhere on the row.
     */
    public static final void AudioOptionRow(String title, String label, String description, ValueProducer onClick,
            UiModifier modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(1108973332);
        int dirty;
        // Each of the five slots is compared only when the caller left it empty;
        // AudioSettingsContent pre-fills the onClick and modifier slots.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(label) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(description) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        }
        // 9362 is 2+16+128+1024+8192, all five slots unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // The click area includes the 14 dp vertical padding, because padding is applied
            // outside clickable.
            UiModifier rowModifier = CommonUi.paddingSymmetric(
                    UiBasics.clickable(SizeModifiers.fillMaxWidth(modifier, 1.0F), false, null, null, onClick, 15),
                    AudioSettingsKt.horizontalPadding, 14.0F);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            // Children are centred vertically, so the label and chevron line up with the middle of
            // the two-line text column.
            RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            ContentState locals = composer.currentLocals();
            UiModifier materialized = ComposedModifiers.materialize(composer, rowModifier);
            NodeFactory factory = Keys.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = Keys.setMeasurePolicy;
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocals = Keys.setLocals;
            NodeUpdater.set(setLocals, composer, locals);
            Integer integer = hashCode;
            NodeSetter setCompositeKeyHash = Keys.setCompositeKeyHash;
            NodeUpdater.set(setCompositeKeyHash, composer, integer);
            NodeAction applyDeferred = Keys.applyDeferred;
            NodeUpdater.apply(composer, applyDeferred);
            NodeSetter setModifier = Keys.setModifier;
            NodeUpdater.set(setModifier, composer, materialized);
            // Weight 1 with fill true lets the text column take all width not used by the label
            // and chevron.
            WeightModifier weight = new WeightModifier(1.0F, true);
            ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
            int columnHashCode = Long.hashCode(composer.compoundKeyHash);
            ContentState columnLocals = composer.currentLocals();
            UiModifier columnMaterialized = ComposedModifiers.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(setLocals, composer, columnLocals);
            ComposeHelpers.setCompositeHash(columnHashCode, composer, setCompositeKeyHash, composer, applyDeferred);
            NodeUpdater.set(setModifier, composer, columnMaterialized);
            LocalKey typographyKey = TypographyLocals.typography;
            TextStyleSpec titleStyle = TextStyleSpec.copy(((TypographySet) composer.consume(typographyKey)).titleStyle, 0L, 0L,
                    FontWeights.emphasized, null, 0L, 0L, null, null, 16777211);
            // dirty & 0xe passes the title slot on as the text's first slot; 0x180 marks further
            // slots as known.
            TextViews.text(title, null, AudioSettingsKt.descriptionColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    titleStyle, composer, dirty & 0xe | 0x180, 0, 131066);
            EmptyModifier base = EmptyModifier.INSTANCE;
            UiModifier descriptionModifier = CommonUi.paddingSides(base, 0.0F, 4.0F, 0.0F, 0.0F, 13);
            TextStyleSpec descriptionStyle = TextStyleSpec.copy(((TypographySet) composer.consume(typographyKey)).bodyStyle, 0L,
                    Units.sp(13), null, null, 0L, Units.sp(18), null, null, 16646141);
            long secondaryColor = AudioSettingsKt.secondaryTextColor;
            // dirty >> 6 & 0xe moves the description slot (0x380) down into the text's first slot;
            // for example a changed description, 256, becomes 4.
            TextViews.text(description, descriptionModifier, secondaryColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    descriptionStyle, composer, dirty >> 6 & 0xe | 0x1b0, 0, 131064);
            // Closes the text column before the label and icon are added to the outer row.
            composer.endGroup(true);
            UiModifier labelModifier = CommonUi.paddingSides(base, 12.0F, 0.0F, 0.0F, 0.0F, 14);
            TextStyleSpec labelStyle = ((TypographySet) composer.consume(typographyKey)).valueStyle;
            // dirty >> 3 & 0xe moves the label slot (0x70) into the text's first slot, so 32
            // becomes 4.
            TextViews.text(label, labelModifier, AudioSettingsKt.labelColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    labelStyle, composer, dirty >> 3 & 0xe | 0x1b0, 0, 131064);
            // The chevron shares secondaryTextColor with the description and is fixed at 20 dp.
            IconViews.icon(ResourceModifiers.painterResource(R.drawable.ic_material_chevron_right, 0, composer), null,
                    SizeModifiers.size(base, 20.0F), secondaryColor, composer, 3512, 0);
            // Closes the outer row node.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new OptionRowRestart(title, label, description, onClick, modifier, changed, 0);
        }
    }

    /**
     * Vertical radio group with one row per entry of audioModes. Each row shows a radio button, a
     * label and a description, and calling onModeChanged with that mode is wired through a
     * remembered click action. Modes that need internal capture are dimmed and disabled below API
     * 29.
     */
    public static final void AudioModeSelector(AudioSourceType audioSource, Callback onModeChanged, UiComposer composer,
            int changed) {
        HorizontalAlignment start = Alignments.start;
        VerticalArrangement top = Arrangements.top;
        composer.startRestartGroup(-1833883808);
        int sourceFlags;
        // The audioSource slot is compared only if the caller did not fill it;
        // AudioSettingsContent passes its own flag in this slot.
        if ((changed & 6) == 0) {
            sourceFlags = changed | (composer.changedInt(audioSource.ordinal()) ? 4 : 2);
        } else {
            sourceFlags = changed;
        }
        // The callback slot is compared only when the caller left 0x30 empty.
        int dirty = (changed & 0x30) == 0 ? sourceFlags | (composer.changedInstance(onModeChanged) ? 32 : 16) : sourceFlags;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            EmptyModifier base = EmptyModifier.INSTANCE;
            // selectableGroup marks the column as one group of selectable items for accessibility.
            UiModifier groupModifier = ResourceModifiers.selectableGroup(
                    CommonUi.paddingSides(SizeModifiers.fillMaxWidth(base, 1.0F), 0.0F, 10.0F, 0.0F, 0.0F, 13));
            ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(top, start, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            ContentState locals = composer.currentLocals();
            UiModifier materialized = ComposedModifiers.materialize(composer, groupModifier);
            NodeFactory factory = Keys.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(Keys.setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(Keys.setLocals, composer, locals);
            Integer integer = hashCode;
            NodeUpdater.set(Keys.setCompositeKeyHash, composer, integer);
            NodeUpdater.apply(composer, Keys.applyDeferred);
            NodeUpdater.set(Keys.setModifier, composer, materialized);
            // The whole loop sits in one keyed group, closed after the loop with endGroup(false).
            composer.startReplaceGroup(-2097832663);
            // The list is a constant, so every run walks the same modes in the same order and each
            // iteration's remembered values line up with its mode.
            for (AudioSourceType audioMode : (List<AudioSourceType>) AudioSettingsKt.audioModes) {
                // Internal audio capture needs Android 10 (API 29) or newer
                boolean supported;
                // NONE and MICROPHONE are always supported; INTERNAL and MICROPHONE_AND_INTERNAL
                // are supported only when SDK_INT is 29 or higher.
                if (audioMode != AudioSourceType.INTERNAL && audioMode != AudioSourceType.MICROPHONE_AND_INTERNAL
                        || Build.VERSION.SDK_INT >= 29) {
                    supported = true;
                } else {
                    supported = false;
                }
                boolean selected;
                // Exactly one row is selected when audioSource is one of the listed modes.
                if (audioSource == audioMode) {
                    selected = true;
                } else {
                    selected = false;
                }
                // Unsupported rows are drawn at 0.38 alpha; the tag is "audio_mode_" plus the
                // mode's key.
                UiModifier optionModifier = UiExtensions.testTag(
                        AlphaModifiers.alpha(SizeModifiers.fillMaxWidth(base, 1.0F), supported ? 1.0F : 0.38F),
                        "audio_mode_".concat(audioMode.key()));
                SemanticRole role = new SemanticRole(3);
                // Rebuilt when the callback changed (32 in 0x70) or the ordinal stored at this
                // slot differs; ModeClickAction captures both.
                boolean clickInputsChanged = (dirty & 0x70) == 32 | composer.changedInt(audioMode.ordinal());
                Object clickAction = composer.rememberedValue();
                if (clickInputsChanged || clickAction == ComposeDefaults.EMPTY) {
                    clickAction = new ModeClickAction(8, onModeChanged, audioMode);
                    composer.updateRememberedValue(clickAction);
                }
                // The click area covers the row and its padding; the disabled state comes from
                // supported, so an unsupported row is not clickable.
                UiModifier rowModifier = CommonUi.paddingSymmetric(
                        Selectables.selectable(optionModifier, selected, supported, role, (ValueProducer) clickAction, 8),
                        widePadding, 10.0F);
                VerticalAlignment centerVertically = Alignments.centerVertically;
                RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
                int rowHashCode = Long.hashCode(composer.compoundKeyHash);
                ContentState rowLocals = composer.currentLocals();
                UiModifier rowMaterialized = ComposedModifiers.materialize(composer, rowModifier);
                NodeFactory rowFactory = Keys.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(rowFactory);
                } else {
                    composer.useNode();
                }
                NodeSetter setMeasurePolicy = Keys.setMeasurePolicy;
                NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                NodeSetter setLocals = Keys.setLocals;
                NodeUpdater.set(setLocals, composer, rowLocals);
                Integer rowInteger = rowHashCode;
                NodeSetter setCompositeKeyHash = Keys.setCompositeKeyHash;
                NodeUpdater.set(setCompositeKeyHash, composer, rowInteger);
                NodeAction applyDeferred = Keys.applyDeferred;
                NodeUpdater.apply(composer, applyDeferred);
                NodeSetter setModifier = Keys.setModifier;
                NodeUpdater.set(setModifier, composer, rowMaterialized);
                long unselectedColor = AudioSettingsKt.accentColor;
                // The radio button has no click handler of its own; selection is handled by the
                // row, so the whole row is the touch target.
                RadioButtons.radioButton(selected, null, supported,
                        RadioColors.colors(AudioSettingsKt.titleColor, unselectedColor, composer, 12), composer, 48, 36);
                UiModifier textModifier = CommonUi.paddingSides(new WeightModifier(1.0F, true), 5.0F, 0.0F, 0.0F, 0.0F, 14);
                ColumnMeasurePolicy textPolicy = ColumnLayout.columnMeasurePolicy(top, start, composer, 0);
                int textHashCode = Long.hashCode(composer.compoundKeyHash);
                ContentState textLocals = composer.currentLocals();
                UiModifier textMaterialized = ComposedModifiers.materialize(composer, textModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(rowFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, textPolicy);
                NodeUpdater.set(setLocals, composer, textLocals);
                ComposeHelpers.setCompositeHash(textHashCode, composer, setCompositeKeyHash, composer, applyDeferred);
                NodeUpdater.set(setModifier, composer, textMaterialized);
                String modeLabel = audioModeLabel(audioMode, composer);
                LocalKey typographyKey = TypographyLocals.typography;
                TextStyleSpec titleStyle = TextStyleSpec.copy(((TypographySet) composer.consume(typographyKey)).titleStyle, 0L, 0L,
                        FontWeights.emphasized, null, 0L, 0L, null, null, 16777211);
                TextViews.text(modeLabel, null, AudioSettingsKt.descriptionColor, 0L, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, titleStyle, composer, 384, 0, 131066);
                String modeDescription;
                // Unsupported rows show a fixed explanation instead of the mode's own description.
                if (!supported) {
                    modeDescription = ComposeHelpers.groupedString(composer, -533288576,
                            R.string.audio_mode_internal_unsupported, composer, false);
                } else {
                    composer.startReplaceGroup(-533172450);
                    // Ordinal 0 maps to the none text, 1 microphone, 2 internal, 3 mixed, matching
                    // audioModeLabel.
                    int ordinal = audioMode.ordinal();
                    int descriptionRes;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    WhenErrors.noBranch();
                                    return;
                                }
                                descriptionRes = R.string.audio_mode_mixed_description;
                            } else {
                                descriptionRes = R.string.audio_mode_internal_description;
                            }
                        } else {
                            descriptionRes = R.string.audio_mode_microphone_description;
                        }
                    } else {
                        descriptionRes = R.string.audio_mode_none_description;
                    }
                    modeDescription = Strings.stringResource(descriptionRes, composer);
                    composer.endGroup(false);
                }
                TextStyleSpec descriptionStyle = TextStyleSpec.copy(((TypographySet) composer.consume(typographyKey)).bodyStyle,
                        0L, Units.sp(13), null, null, 0L, Units.sp(18), null, null, 16646141);
                TextViews.text(modeDescription, null, AudioSettingsKt.secondaryTextColor, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, descriptionStyle, composer, 384, 0, 131066);
                // Two closes per row: first the text column, then the row node.
                composer.endGroup(true);
                composer.endGroup(true);
            }
            // Closes the loop's keyed group, then the outer column node.
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ModeSelectorRestart(audioSource, onModeChanged, changed, 1);
        }
    }

    /**
     * Card-like block: a list item with the given header and body content on containerColor,
     * followed by a divider in dividerColor.
     */
    public static final void ContentCard(ValueProducer headerContent, ValueProducer bodyContent, UiComposer composer,
            int changed) {
        composer.startRestartGroup(-480333630);
        // Both slots are always compared here, whatever the caller passed in changed.
        int dirty = (composer.changedInstance(headerContent) ? 4 : 2) | changed
                | (composer.changedInstance(bodyContent) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            ContentState locals = composer.currentLocals();
            UiModifier materialized = ComposedModifiers.materialize(composer, EmptyModifier.INSTANCE);
            NodeFactory factory = Keys.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(Keys.setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(Keys.setLocals, composer, locals);
            Integer integer = hashCode;
            NodeUpdater.set(Keys.setCompositeKeyHash, composer, integer);
            NodeUpdater.apply(composer, Keys.applyDeferred);
            NodeUpdater.set(Keys.setModifier, composer, materialized);
            long background = AudioSettingsKt.containerColor;
            long textColor = AudioSettingsKt.descriptionColor;
            // Background is containerColor; descriptionColor is passed for three text colour
            // positions.
            CardColorSet colors = CardColorsFactory.colors(background, 0L, textColor, textColor, textColor, composer, 34);
            ComposableBlock emptySlot = DefaultSlots.empty;
            // The header and body producers are wrapped in remembered blocks keyed by fixed
            // numbers; the middle slot is the library's empty default.
            ListItems.listItem(0.0F, 3462, 178, ComposableBlocks.remember(269309023, new HeaderSlot(8, headerContent), composer),
                    emptySlot, ComposableBlocks.remember(1914639688, new BodySlot(1, bodyContent), composer), composer, null,
                    colors, null);
            // The divider sits below the list item inside the same column.
            UiBasics.divider(null, 0.0F, dividerColor, composer, 384, 3);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new CardRestart(headerContent, bodyContent, changed, 1);
        }
    }

    /**
     * Labelled gain slider. It keeps its own float state seeded from volume, shows the rounded
     * value as a percentage coloured by thresholds, and hands changes to onVolumeChanged only
     * through the finished action.
     */
    public static final void VolumeSlider(int volume, int changed, Callback onVolumeChanged, UiComposer composer,
            SliderRange sliderRange, UiModifier modifier, String label) {
        composer.startRestartGroup(-1023859161);
        // Label, volume, range and callback are always compared; the fifth slot comes only from
        // the caller's changed value.
        int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changedInt(volume) ? 32 : 16)
                | (composer.changedInstance(sliderRange) ? 256 : 128) | (composer.changedInstance(onVolumeChanged) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // The volume is the only input of the saved state, and the factory is rebuilt when the
            // volume slot reads changed, so a new volume from the caller reseeds the slider.
            Object[] inputs = {volume};
            int volumeChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object stateFactory = composer.rememberedValue();
            CacheSentinel empty = ComposeDefaults.EMPTY;
            if (volumeChanged != 0 || stateFactory == empty) {
                stateFactory = new SliderStateFactory(volume, 2);
                composer.updateRememberedValue(stateFactory);
            }
            // This state is what the slider draws and edits while dragging; the caller's volume is
            // not written back here.
            FloatStateHolder sliderValue = (FloatStateHolder) StateUtils.rememberSaveable(inputs, (ValueProducer) stateFactory,
                    composer, 0);
            // For example 347.6 rounds to 348, which is shown through the percent format string.
            int percent = Rounding.roundToInt(sliderValue.floatValue());
            // 15 dp at the sides and 10 dp above and below the whole column.
            UiModifier columnModifier = CommonUi.paddingSymmetric(modifier, AudioSettingsKt.horizontalPadding, 10.0F);
            ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            ContentState locals = composer.currentLocals();
            UiModifier materialized = ComposedModifiers.materialize(composer, columnModifier);
            NodeFactory factory = Keys.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = Keys.setMeasurePolicy;
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocals = Keys.setLocals;
            NodeUpdater.set(setLocals, composer, locals);
            Integer integer = hashCode;
            NodeSetter setCompositeKeyHash = Keys.setCompositeKeyHash;
            NodeUpdater.set(setCompositeKeyHash, composer, integer);
            NodeAction applyDeferred = Keys.applyDeferred;
            NodeUpdater.apply(composer, applyDeferred);
            NodeSetter setModifier = Keys.setModifier;
            NodeUpdater.set(setModifier, composer, materialized);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            // Label and percentage share one row, centred vertically.
            RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
            int rowHashCode = Long.hashCode(composer.compoundKeyHash);
            ContentState rowLocals = composer.currentLocals();
            EmptyModifier base = EmptyModifier.INSTANCE;
            UiModifier rowMaterialized = ComposedModifiers.materialize(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(setLocals, composer, rowLocals);
            ComposeHelpers.setCompositeHash(rowHashCode, composer, setCompositeKeyHash, composer, applyDeferred);
            NodeUpdater.set(setModifier, composer, rowMaterialized);
            WeightModifier weight = new WeightModifier(1.0F, true);
            LocalKey typographyKey = TypographyLocals.typography;
            TextStyleSpec titleStyleBase = ((TypographySet) composer.consume(typographyKey)).titleStyle;
            FontWeights emphasized = FontWeights.emphasized;
            TextStyleSpec titleStyle = TextStyleSpec.copy(titleStyleBase, 0L, 0L, emphasized, null, 0L, 0L, null, null, 16777211);
            long textColor = AudioSettingsKt.descriptionColor;
            Object[] formatArgs = new Object[1];
            // The label's slot from dirty is passed on as the text's first slot.
            TextViews.text(label, weight, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer,
                    dirty & 0xe | 0x180, 0, 131064);
            formatArgs[0] = percent;
            // Colour thresholds: above 500 uses sliderInactiveColor, above 300 warningColor,
            // otherwise labelColor; so 550, 350 and 200 get three different colours.
            TextViews.text(Strings.stringResourceFormat(R.string.audio_volume_percent_value, formatArgs, composer),
                    CommonUi.paddingSides(base, 0.0F, 0.0F, 15.0F, 0.0F, 11),
                    percent > 500 ? sliderInactiveColor : percent > 300 ? AudioSettingsKt.warningColor : AudioSettingsKt.labelColor,
                    0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyleSpec.copy(((TypographySet) composer.consume(typographyKey)).titleStyle, 0L, Units.sp(15), emphasized,
                            null, 0L, 0L, null, null, 16777209),
                    composer, 48, 0, 131064);
            composer.endGroup(true);
            // The slider reads the state's current float, not the caller's volume.
            float value = sliderValue.floatValue();
            UiModifier sliderModifier = CommonUi.paddingSides(SizeModifiers.fillMaxWidth(base, 1.0F), 0.0F, 10.0F, 0.0F, 0.0F, 13);
            int rangeStart = sliderRange.start;
            int rangeEnd = sliderRange.end;
            // Range ends come from SliderRange's start and end fields as floats.
            FloatRange valueRange = new FloatRange(rangeStart, rangeEnd);
            // One step every 10 units between the range ends
            int steps = (rangeEnd - rangeStart) / 10 - 1;
            long activeColor = AudioSettingsKt.titleColor;
            SliderColorSet colors = SliderStyles.colors(activeColor, activeColor, sliderColor, 0L, 0L, 0L, composer, 1012);
            // The value setter only writes into sliderValue, so it is rebuilt only when the state
            // object changes.
            boolean valueStateChanged = composer.changed(sliderValue);
            Object valueAction = composer.rememberedValue();
            if (valueStateChanged || valueAction == empty) {
                valueAction = new SliderValueSetter(sliderValue, 2);
                composer.updateRememberedValue(valueAction);
            }
            Callback onValueChange = (Callback) valueAction;
            boolean callbackChanged = (dirty & 0x1c00) == 2048;
            // The finished action gets the state holder, not a snapshot, and is rebuilt when that
            // holder or the callback changes; it is the only place onVolumeChanged is passed to.
            boolean finishInputsChanged = composer.changed(sliderValue) | callbackChanged;
            Object finishAction = composer.rememberedValue();
            if (finishInputsChanged || finishAction == empty) {
                finishAction = new SliderFinishedAction(onVolumeChanged, sliderValue, 1);
                composer.updateRememberedValue(finishAction);
            }
            ValueProducer onValueChangeFinished = (ValueProducer) finishAction;
            DpValue thumbSize = new DpValue(AudioSettingsKt.iconSize);
            // Same colours, shape and thumb size as the sample-rate slider.
            Sliders.slider(value, onValueChange, sliderModifier, false, valueRange, steps, onValueChangeFinished, colors,
                    AudioSettingsKt.cornerRadius, 0.0F, 0.0F, thumbSize, composer, 100663680, 54, 520);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new VolumeSliderRestart(label, volume, sliderRange, onVolumeChanged, modifier, changed);
        }
    }

    /**
     * Slider over the indices of AudioSettings.sampleRates with a summary of the chosen rate and a
     * bitrate derived from it and the stereo flag. The caller hears only the finished value, a
     * rate rather than an index.
     */
    public static final void SampleRateSelector(int sampleRate, boolean enableStereo, Callback onSampleRateChanged,
            UiComposer composer, int changed) {
        composer.startRestartGroup(1388232763);
        int dirty = changed | (composer.changedInt(sampleRate) ? 4 : 2) | (composer.changedBoolean(enableStereo) ? 32 : 16)
                | (composer.changedInstance(onSampleRateChanged) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            List rates = AudioSettings.sampleRates;
            // The slider works on list positions, not on hertz values.
            int indexOf = rates.indexOf(sampleRate);
            // A rate not in the list starts the slider at index 0, so the first listed rate is
            // shown and reported.
            if (indexOf < 0) {
                indexOf = 0;
            }
            Object[] inputs = {sampleRate};
            // The factory is rebuilt when the computed index changes, and the saved state is keyed
            // on the rate itself.
            boolean indexChanged = composer.changedInt(indexOf);
            Object stateFactory = composer.rememberedValue();
            CacheSentinel empty = ComposeDefaults.EMPTY;
            if (indexChanged || stateFactory == empty) {
                stateFactory = new SliderStateFactory(indexOf, 1);
                composer.updateRememberedValue(stateFactory);
            }
            FloatStateHolder sliderIndex = (FloatStateHolder) StateUtils.rememberSaveable(inputs, (ValueProducer) stateFactory,
                    composer, 0);
            // The rounded slider position is clamped to the last index before the lookup, so a
            // rounding overshoot still yields a listed rate.
            int selectedRate = ((Number) rates.get(StateUtils.coerceAtMost(Rounding.roundToInt(sliderIndex.floatValue()),
                    Lists.lastIndex(rates)))).intValue();
            // 16-bit samples, doubled for stereo
            int bitrate = selectedRate * 16 * (enableStereo ? 2 : 1);
            float padding = AudioSettingsKt.horizontalPadding;
            EmptyModifier base = EmptyModifier.INSTANCE;
            UiModifier columnModifier = CommonUi.paddingSymmetric(base, padding, 15.0F);
            ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            ContentState locals = composer.currentLocals();
            UiModifier materialized = ComposedModifiers.materialize(composer, columnModifier);
            NodeFactory factory = Keys.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = Keys.setMeasurePolicy;
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocals = Keys.setLocals;
            NodeUpdater.set(setLocals, composer, locals);
            Integer integer = hashCode;
            NodeSetter setCompositeKeyHash = Keys.setCompositeKeyHash;
            NodeUpdater.set(setCompositeKeyHash, composer, integer);
            NodeAction applyDeferred = Keys.applyDeferred;
            NodeUpdater.apply(composer, applyDeferred);
            NodeSetter setModifier = Keys.setModifier;
            NodeUpdater.set(setModifier, composer, materialized);
            // The summary format receives the rate and bitrate already reduced to thousands.
            String summary = Strings.stringResourceFormat(R.string.audio_sample_rate_summary,
                    new Object[]{formatSampleRate(selectedRate), formatBitrate(bitrate)}, composer);
            LocalKey typographyKey = TypographyLocals.typography;
            TextStyleSpec summaryStyle = TextStyleSpec.copy(((TypographySet) composer.consume(typographyKey)).titleStyle, 0L,
                    Units.sp(15), FontWeights.emphasized, null, 0L, 0L, null, null, 16777209);
            TextViews.text(summary, null, AudioSettingsKt.descriptionColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    summaryStyle, composer, 384, 0, 131066);
            float value = sliderIndex.floatValue();
            UiModifier sliderModifier = UiExtensions.testTag(
                    CommonUi.paddingSides(SizeModifiers.fillMaxWidth(base, 1.0F), 0.0F, 10.0F, 0.0F, 0.0F, 13),
                    "audio_sample_rate_slider");
            // For a five-entry list the range is 0..4 with 3 intermediate stops, so each position
            // lands on one list index.
            float lastIndex = rates.size() - 1;
            FloatRange valueRange = new FloatRange(0.0F, lastIndex);
            int steps = rates.size() - 2;
            long activeColor = AudioSettingsKt.titleColor;
            SliderColorSet colors = SliderStyles.colors(activeColor, activeColor, sliderColor, 0L, 0L, 0L, composer, 1012);
            boolean indexStateChanged = composer.changed(sliderIndex);
            Object valueAction = composer.rememberedValue();
            if (indexStateChanged || valueAction == empty) {
                valueAction = new SliderValueSetter(sliderIndex, 1);
                composer.updateRememberedValue(valueAction);
            }
            Callback onValueChange = (Callback) valueAction;
            boolean callbackChanged = (dirty & 0x380) == 256;
            // The finished action captures selectedRate by value, so it is rebuilt whenever the
            // slider crosses to another rate or the callback changes.
            boolean finishInputsChanged = composer.changedInt(selectedRate) | callbackChanged;
            Object finishAction = composer.rememberedValue();
            if (finishInputsChanged || finishAction == empty) {
                // On finish the caller receives the rate at the slider's current index, not the
                // index.
                finishAction = new SampleRateFinishedAction(selectedRate, 0, onSampleRateChanged);
                composer.updateRememberedValue(finishAction);
            }
            ValueProducer onValueChangeFinished = (ValueProducer) finishAction;
            DpValue thumbSize = new DpValue(AudioSettingsKt.iconSize);
            Sliders.slider(value, onValueChange, sliderModifier, false, valueRange, steps, onValueChangeFinished, colors,
                    AudioSettingsKt.cornerRadius, 0.0F, 0.0F, thumbSize, composer, 100663680, 54, 520);
            // A full-width row of fixed min and max labels under the slider; the min label takes
            // the free width so the max label sits at the end.
            UiModifier limitsModifier = SizeModifiers.fillMaxWidth(base, 1.0F);
            RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, Alignments.top, composer, 0);
            int rowHashCode = Long.hashCode(composer.compoundKeyHash);
            ContentState rowLocals = composer.currentLocals();
            UiModifier rowMaterialized = ComposedModifiers.materialize(composer, limitsModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(setLocals, composer, rowLocals);
            ComposeHelpers.setCompositeHash(rowHashCode, composer, setCompositeKeyHash, composer, applyDeferred);
            NodeUpdater.set(setModifier, composer, rowMaterialized);
            // These labels come from string resources and are not derived from the list's first
            // and last entries.
            String minLabel = Strings.stringResource(R.string.audio_sample_rate_min, composer);
            WeightModifier weight = new WeightModifier(1.0F, true);
            TextStyleSpec limitStyle = TextStyleSpec.copy(((TypographySet) composer.consume(typographyKey)).bodyStyle, 0L,
                    Units.sp(13), null, null, 0L, Units.sp(18), null, null, 16646141);
            long limitColor = AudioSettingsKt.secondaryTextColor;
            TextViews.text(minLabel, weight, limitColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, limitStyle,
                    composer, 384, 0, 131064);
            TextViews.text(Strings.stringResource(R.string.audio_sample_rate_max, composer), null, limitColor, 0L, null, null,
                    0L, null, null, 0L, 0, false, 0, 0,
                    TextStyleSpec.copy(((TypographySet) composer.consume(typographyKey)).bodyStyle, 0L, Units.sp(13), null, null,
                            0L, Units.sp(18), null, null, 16646141),
                    composer, 384, 0, 131066);
            // Closes the limits row, then the outer column.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SampleRateRestart(sampleRate, enableStereo, onSampleRateChanged, changed);
        }
    }

    /**
     * Row with a stereo title and description on the left and a switch on the right. Toggles go
     * through StereoToggleAction, which captures the context, the callback and the enabled flag.
     */
    public static final void StereoSwitch(boolean enableStereo, boolean enabled, Callback onEnableChanged,
            UiComposer composer, int changed) {
        composer.startRestartGroup(-794577347);
        int dirty = changed | (composer.changedBoolean(enableStereo) ? 4 : 2) | (composer.changedBoolean(enabled) ? 32 : 16)
                | (composer.changedInstance(onEnableChanged) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Context context = (Context) composer.consume(Locals.context);
            // Rebuilt when enabled (32 in 0x70), the context or the callback (256 in 0x380)
            // changed, the three values the action captures.
            boolean toggleInputsChanged = (dirty & 0x70) == 32 | composer.changedInstance(context) | (dirty & 0x380) == 256;
            Object toggleAction = composer.rememberedValue();
            CacheSentinel empty = ComposeDefaults.EMPTY;
            if (toggleInputsChanged || toggleAction == empty) {
                // The enabled flag reaches the action, not the switch itself, which receives only
                // the stereo value and the toggle.
                toggleAction = new StereoToggleAction(0, context, onEnableChanged, enabled);
                composer.updateRememberedValue(toggleAction);
            }
            Callback onToggle = (Callback) toggleAction;
            EmptyModifier base = EmptyModifier.INSTANCE;
            // 15 dp at the sides and 20 dp above and below.
            UiModifier rowModifier = CommonUi.paddingSymmetric(SizeModifiers.fillMaxWidth(base, 1.0F),
                    AudioSettingsKt.horizontalPadding, 20.0F);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            ContentState locals = composer.currentLocals();
            UiModifier materialized = ComposedModifiers.materialize(composer, rowModifier);
            NodeFactory factory = Keys.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = Keys.setMeasurePolicy;
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocals = Keys.setLocals;
            NodeUpdater.set(setLocals, composer, locals);
            Integer integer = hashCode;
            NodeSetter setCompositeKeyHash = Keys.setCompositeKeyHash;
            NodeUpdater.set(setCompositeKeyHash, composer, integer);
            NodeAction applyDeferred = Keys.applyDeferred;
            NodeUpdater.apply(composer, applyDeferred);
            NodeSetter setModifier = Keys.setModifier;
            NodeUpdater.set(setModifier, composer, materialized);
            WeightModifier weight = new WeightModifier(1.0F, true);
            ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
            int columnHashCode = Long.hashCode(composer.compoundKeyHash);
            ContentState columnLocals = composer.currentLocals();
            UiModifier columnMaterialized = ComposedModifiers.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(setLocals, composer, columnLocals);
            ComposeHelpers.setCompositeHash(columnHashCode, composer, setCompositeKeyHash, composer, applyDeferred);
            NodeUpdater.set(setModifier, composer, columnMaterialized);
            // Title and description sit in a weighted column so the switch keeps its own width at
            // the end.
            String title = Strings.stringResource(R.string.audio_stereo_title, composer);
            LocalKey typographyKey = TypographyLocals.typography;
            TextStyleSpec titleStyle = TextStyleSpec.copy(((TypographySet) composer.consume(typographyKey)).titleStyle, 0L,
                    Units.sp(15), FontWeights.emphasized, null, 0L, 0L, null, null, 16777209);
            TextViews.text(title, null, AudioSettingsKt.descriptionColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    titleStyle, composer, 384, 0, 131066);
            String description = Strings.stringResource(R.string.audio_stereo_description, composer);
            UiModifier descriptionModifier = CommonUi.paddingSides(base, 0.0F, 5.0F, 0.0F, 0.0F, 13);
            TextStyleSpec descriptionStyle = TextStyleSpec.copy(((TypographySet) composer.consume(typographyKey)).bodyStyle, 0L,
                    Units.sp(13), null, null, 0L, Units.sp(18), null, null, 16646141);
            TextViews.text(description, descriptionModifier, AudioSettingsKt.secondaryTextColor, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, descriptionStyle, composer, 432, 0, 131064);
            // Closes the text column before the switch is added to the row.
            composer.endGroup(true);
            UiModifier switchModifier = UiExtensions.testTag(base, "audio_stereo_switch");
            // The semantics block captures only the context and is rebuilt when that instance
            // changes.
            boolean contextChanged = composer.changedInstance(context);
            Object semanticsAction = composer.rememberedValue();
            if (contextChanged || semanticsAction == empty) {
                semanticsAction = new ValueAction(4, context);
                composer.updateRememberedValue(semanticsAction);
            }
            // dirty & 0xe passes the stereo value's slot on as the switch's first slot.
            CommonUi.toggleSwitch(enableStereo, onToggle, Semantics.semantics(switchModifier, false, (Callback) semanticsAction),
                    false, 0.0F, composer, dirty & 0xe, 24);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new StereoSwitchRestart(enableStereo, enabled, onEnableChanged, changed);
        }
    }

    /**
     * Maps a source by ordinal: 0 none, 1 microphone, 2 internal, 3 mixed. For any other ordinal
     * it calls noBranch and returns null.
     */
    public static final String audioModeLabel(AudioSourceType audioSource, UiComposer composer) {
        int ordinal = audioSource.ordinal();
        int labelRes;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        WhenErrors.noBranch();
                        return null;
                    }
                    labelRes = R.string.audio_mode_mixed;
                } else {
                    labelRes = R.string.audio_mode_internal;
                }
            } else {
                labelRes = R.string.audio_mode_microphone;
            }
        } else {
            labelRes = R.string.audio_mode_none;
        }
        return Strings.stringResource(labelRes, composer);
    }

    // Value in thousands, with one decimal unless it is whole
    public static final String formatBitrate(int value) {
        // Whole thousands drop the decimal: 768000 gives "768", while 1411200 gives "1411.2".
        if (value % 1000 == 0) {
            return String.valueOf(value / 1000);
        }
        // Locale.US keeps a dot as the decimal separator whatever the device locale is.
        return String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Float.valueOf(value / 1000.0F)}, 1));
    }

    // Value in thousands, with one decimal unless it is whole
    public static final String formatSampleRate(int value) {
        // 48000 gives "48"; 44100 is not a whole multiple, so it gives "44.1".
        if (value % 1000 == 0) {
            return String.valueOf(value / 1000);
        }
        return String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Float.valueOf(value / 1000.0F)}, 1));
    }

    /**
     * Ordinal 0 maps to automatic, 1 prefer-external, 2 built-in; for any other ordinal it calls
     * noBranch and returns null.
     */
    public static final String microphoneInputLabel(MicrophoneInput microphoneInput, UiComposer composer) {
        int ordinal = microphoneInput.ordinal();
        int labelRes;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    WhenErrors.noBranch();
                    return null;
                }
                labelRes = R.string.audio_microphone_input_builtin;
            } else {
                labelRes = R.string.audio_microphone_input_prefer_external;
            }
        } else {
            labelRes = R.string.audio_microphone_input_automatic;
        }
        return Strings.stringResource(labelRes, composer);
    }
}
