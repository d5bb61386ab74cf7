/*
 * Draws a language setting row whose subtitle names the current language and which opens a picker
 * over languageCodes when tapped. The function follows the composer's group protocol: it records
 * which arguments changed, may skip its body, caches callbacks in remembered slots, and on exit
 * attaches a dispatcher holding its arguments. A boolean state from rememberSavedValue tracks
 * whether the picker is open.
 */
package unnamed;

import com.garlerix.screen.record.R;

import java.util.List;

public abstract class LanguageSelectorKt {
    // An empty code stands for the system default language.
    public static final List languageCodes = Action.listOfVarargs(new String[]{"", "en", "zh-CN"});

    public static final void languageSelector(final String currentLanguage, final Callback onLanguageSelected, final Integer iconRes, UiComposer mVarStartRestartGroup, final int finLanguage) {
        mVarStartRestartGroup.startRestartGroup(-146960217);
        // Each argument adds a changed or unchanged bit: 4 or 2 for currentLanguage, 32 or 16 for
        // the callback, 256 or 128 for iconRes.
        int i = finLanguage
                | (mVarStartRestartGroup.changed(currentLanguage) ? 4 : 2)
                | (mVarStartRestartGroup.changedInstance(onLanguageSelected) ? 32 : 16)
                | (mVarStartRestartGroup.changed(iconRes) ? 256 : 128);
        // With nothing changed and bit 0 of finLanguage clear, i is 2 | 16 | 128 = 146, so (i &
        // 147) != 146 is false.
        if (!mVarStartRestartGroup.shouldExecute(i & 1, (i & 147) != 146)) {
            mVarStartRestartGroup.skipToGroupEnd();
        } else {
            Object[] inputs = new Object[0];
            Object remembered = mVarStartRestartGroup.rememberedValue();
            ComposeNullMarker Empty = ComposerEmpties.EMPTY;
            // Each EMPTY check builds the object once and stores it in the current slot; later
            // runs reuse it.
            if (remembered == Empty) {
                remembered = new PresetSupplier(26);
                mVarStartRestartGroup.updateRememberedValue(remembered);
            }
            final MutableState langExpandedState = (MutableState) MathUtils.rememberSavedValue(inputs, (ValueProducer) remembered, mVarStartRestartGroup, 48);
            // The zh prefix is tested before en, so any code starting with zh, such as zh-TW,
            // shows Chinese; anything else shows the system label.
            int iLanguageName = StringReplaceKt.startsWithIgnoreCase(currentLanguage, "zh", true) ? R.string.language_chinese : StringReplaceKt.startsWithIgnoreCase(currentLanguage, "en", true) ? R.string.language_english : R.string.language_system;
            String strStringResource = Strings.stringResource(R.string.language_title, mVarStartRestartGroup);
            String strStringResource2 = Strings.stringResource(iLanguageName, mVarStartRestartGroup);

            boolean expandedChanged = mVarStartRestartGroup.changed(langExpandedState);
            Object onClick = mVarStartRestartGroup.rememberedValue();
            // The click action is rebuilt when the state object changes, keeping it bound to the
            // current state.
            if (expandedChanged || onClick == Empty) {
                onClick = new StateSetterAction(17, langExpandedState);
                mVarStartRestartGroup.updateRememberedValue(onClick);
            }
            // (i << 9) & 458752 moves the iconRes bits 128 and 256 up to 65536 and 131072.
            Tab.TitledTextField(strStringResource, strStringResource2, 0, false, null, iconRes, true, null, null, null, null, false, (ValueProducer) onClick, mVarStartRestartGroup, (i << 9) & 458752 | 1572864, 0, 3996);
            if (((Boolean) langExpandedState.getValue()).booleanValue()) {
                mVarStartRestartGroup.startReplaceableGroup(-1519438478);
                // Determine currently selected language code based on preference
                final String currentCode = StringReplaceKt.startsWithIgnoreCase(currentLanguage, "zh", true) ? "zh-CN" : StringReplaceKt.startsWithIgnoreCase(currentLanguage, "en", true) ? "en" : "";
                String strStringResource3 = Strings.stringResource(R.string.language_title, mVarStartRestartGroup);
                Object itemCallback = mVarStartRestartGroup.rememberedValue();
                if (itemCallback == Empty) {
                    itemCallback = new ItemClickCallback(5);
                    mVarStartRestartGroup.updateRememberedValue(itemCallback);
                }
                ItemsFactory itemsFactory = new ItemsFactory(12);
                boolean dismissChanged = mVarStartRestartGroup.changed(langExpandedState);
                Object onDismiss = mVarStartRestartGroup.rememberedValue();
                if (dismissChanged || onDismiss == Empty) {
                    onDismiss = new StateSetterAction(18, langExpandedState);
                    mVarStartRestartGroup.updateRememberedValue(onDismiss);
                }
                // currentCode uses the same prefix order as the label, so an unmatched language
                // selects the empty code, the first entry of languageCodes; (i << 12) & 458752
                // moves the callback bits 16 and 32 up to 65536 and 131072.
                Toggle.show(strStringResource3, languageCodes, currentCode, (Callback) itemCallback, itemsFactory, onLanguageSelected, (ValueProducer) onDismiss, null, null, null, null, mVarStartRestartGroup, (i << 12) & 458752 | 3072, 1920);
                mVarStartRestartGroup.endGroup(false);
            } else {
                // The closed branch opens and closes its own empty group, so both branches keep
                // start and end calls paired.
                mVarStartRestartGroup.startReplaceableGroup(-1518568773);
                mVarStartRestartGroup.endGroup(false);
            }
        }
        SessionHandle endRestartGroup = mVarStartRestartGroup.endRestartGroup();
        // The dispatcher captures the same four arguments; nothing is attached when the handle is
        // null.
        if (endRestartGroup != null) {
            endRestartGroup.sink = new ComposeLambdaDispatcher(currentLanguage, onLanguageSelected, iconRes, finLanguage, 13);
        }
    }
}
