/*
 * Compose lambdas for two settings-area pieces, chosen by kind, that share one MutableState and
 * the ints first and second. Kind 0 renders the video settings row of a lazy list from a
 * SettingsSnapshot; kind 1 shows an EventSource and a 32-square support button inside a
 * RecordingScope. The content field holds a SettingsSnapshot for kind 0 and a ValueProducer for
 * kind 1, and invoke casts it by kind, so it must match the constructor that set kind.
 */
package unnamed;

import com.garlerix.screen.record.R;

import java.util.List;

public final class SettingsScreenContent implements ComposeContentFunction {
    public final int kind;
    public final MutableState key;
    public final Object content;
    public final int first;
    public final int second;

    /**
     * Kind 1: content is the support button's click action.
     */
    public SettingsScreenContent(MutableState mutableState, ValueProducer valueProducer, int i, int i2) {
        this.kind = 1;
        this.key = mutableState;
        this.content = valueProducer;
        this.first = i;
        this.second = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Dimens dimens = Dimens.INSTANCE;
        CacheSentinel cacheSentinel = ComposeDefaults.INSTANCE;
        int i2 = this.second;
        int i3 = this.first;
        Object obj4 = this.content;
        MutableState mutableState = this.key;
        switch (i) {
            case 0:
                SettingsSnapshot settingsSnapshot = (SettingsSnapshot) obj4;
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                lazyItemScope.getClass();
                // The second argument is false only when masking with 17 leaves exactly 16: flags
                // 16 give false, 17 or 0 give true.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    String stringResource = StringResources.stringResource(R.string.video_settings_title, composer);
                    VideoRecordingSettings videoRecordingSettings = settingsSnapshot.settings;
                    DefinitionOption definitionOption = videoRecordingSettings.definition;
                    String definitionText;
                    DefinitionOption definitionOption2 = videoRecordingSettings.definition;
                    // Custom definitions show a fixed custom-value string; other options get their
                    // own label, looked up inside a replace group that is closed before the branch
                    // ends.
                    if (definitionOption == DefinitionOption.CUSTOM) {
                        definitionText = ComposeHelpers.stringInGroup(composer, 1897616776, R.string.settings_video_custom_value, composer, false);
                    } else {
                        composer.startReplaceGroup(1897730050);
                        definitionText = VideoSettingsUi.definitionLabel(definitionOption2, composer);
                        composer.end(false);
                    }
                    List list = VideoRecordingSettings.OPTIONS;
                    List list2 = VideoSettingsUi.ITEMS;
                    // The summary combines the selected definition, the full settings and the
                    // first and second ints.
                    String summary = VideoSettingsUi.definitionSummary(definitionOption2, videoRecordingSettings, i3, i2, composer);
                    Integer num = R.drawable.ic_definition;
                    Modifier testTag = Toggle.testTag(dimens, "settings_video_entry");
                    // The click action is rebuilt only when mutableState differs from the one
                    // recorded or the slot holds the ComposeDefaults.INSTANCE sentinel, meaning
                    // nothing is stored yet; otherwise the remembered StateResetAction is reused.
                    boolean changed = composer.changed(mutableState);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == cacheSentinel) {
                        remembered = new StateResetAction(8, mutableState);
                        composer.updateRememberedValue(remembered);
                    }
                    // The row carries the ic_definition icon and the settings_video_entry test
                    // tag, with the remembered action as its click handler.
                    SettingsRow.item(stringResource, definitionText, 0, true, summary, num, false, null, null, testTag, null, false, (ValueProducer) remembered, composer, 806882304, 0, 3460);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                ValueProducer onClick = (ValueProducer) obj4;
                RecordingScope recordingScope = (RecordingScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                recordingScope.getClass();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    boolean changed2 = composer2.changed(mutableState);
                    Object remembered2 = composer2.rememberedValue();
                    if (changed2 || remembered2 == cacheSentinel) {
                        // Same remember pattern: a ReadonlySnapshotAction over mutableState,
                        // rebuilt only when the state object changes or nothing is stored.
                        remembered2 = new ReadonlySnapshotAction(18, mutableState);
                        composer2.updateRememberedValue(remembered2);
                    }
                    EventSource.show((ValueProducer) remembered2, null, composer2, 0);
                    ComposeMutation.recordCompositionKeys(composer2, Dp.width(dimens, 4.0f));
                    // Support button: 32 square, 7-radius rounded, tinted with the color and alpha
                    // read from LocalsHolder.COLORS. A click runs content, and the body is a
                    // remembered LayoutContent built from first and second.
                    Button.render(onClick, Toggle.testTag(Dp.size(dimens, 32.0f), "library_support_contact"), false, Shapes.rounded(7.0f), ((ContentColorValue) composer2.consume(LocalsHolder.COLORS)).color, ((ContentColorValue) composer2.consume(LocalsHolder.COLORS)).alpha, 0.0f, null, null, RecordingUtils.rememberCallbackHolder(-946257045, new LayoutContent(i3, i2, 0), composer2), composer2, 48, 964);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }

    /**
     * Kind 0: content is the SettingsSnapshot whose video settings the row displays.
     */
    public SettingsScreenContent(SettingsSnapshot settingsSnapshot, int i, int i2, MutableState mutableState) {
        this.kind = 0;
        this.content = settingsSnapshot;
        this.first = i;
        this.second = i2;
        this.key = mutableState;
    }
}
