/*
 * Callback whose integer mode selects one of twelve composable bodies: cases 0 to 10 and a default
 * that takes every other mode. Each body casts the four captured objects to the types it needs.
 * Modes 1 to 7 and the default pass the captures, with a flag word from FlagUtils.flagsFor, to a
 * single composable each. Modes 0, 8, 9 and 10 build their own node trees when the low bits of the
 * int argument allow it, and call composer.Y otherwise. Each constructor fixes a mode and fills
 * the capture slots in its own order, and every body returns j66.a.
 */
package unnamed;

import android.text.format.DateUtils;

import com.garlerix.screen.record.R;

import java.util.List;
import java.util.Map;

public final class ScreenContentLambda3 implements d72 {
    public final int mode;
    /**
     * The type held in each slot depends on the mode. A capture whose type doesn't match its case
     * throws ClassCastException at invoke time.
     */
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;
    public final Object fourthCapture;

    public ScreenContentLambda3(Object firstCapture, Object secondCapture, Object thirdCapture, Object fourthCapture, int i) {
        this.mode = i;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
        this.fourthCapture = fourthCapture;
    }

    /**
     * The mode comes from the last argument. The modifier is stored in firstCapture and the first
     * argument in secondCapture, matching cases 3 and 5, which read the modifier from
     * firstCapture.
     */
    public ScreenContentLambda3(Object secondCapture, ph3 modifier, Object thirdCapture, Object fourthCapture, int i, int i2) {
        this.mode = i2;
        this.secondCapture = secondCapture;
        this.firstCapture = modifier;
        this.thirdCapture = thirdCapture;
        this.fourthCapture = fourthCapture;
    }

    public ScreenContentLambda3(Object firstCapture, Object secondCapture, ComposableState thirdCapture, ComposableState fourthCapture, int i, int i2) {
        this.mode = i2;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
        this.fourthCapture = fourthCapture;
    }

    /**
     * The mode is fixed at 8. The ScanItems goes to thirdCapture and the first ql3 to
     * secondCapture, matching the casts in case 8.
     */
    public ScreenContentLambda3(ValueProducer firstCapture, ScanItems thirdCapture, ql3 secondCapture, ql3 fourthCapture) {
        this.mode = 8;
        this.firstCapture = firstCapture;
        this.thirdCapture = thirdCapture;
        this.secondCapture = secondCapture;
        this.fourthCapture = fourthCapture;
    }

    /**
     * The mode is fixed at 7. The two strings go to the second and third slots and the modifier to
     * firstCapture, as case 7 reads them.
     */
    public ScreenContentLambda3(String secondCapture, String thirdCapture, ph3 modifier, ph3 fourthCapture, int i) {
        this.mode = 7;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
        this.firstCapture = modifier;
        this.fourthCapture = fourthCapture;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        // Dimens.DEFAULT is the starting modifier for the node and size chains in cases 8 and 9.
        Dimens dimens = Dimens.DEFAULT;
        j66 unit = j66.a;
        Object fourthCapture = this.fourthCapture;
        Object thirdCapture = this.thirdCapture;
        Object secondCapture = this.secondCapture;
        Object firstCapture = this.firstCapture;
        switch (i) {
            case 0: {
                ph3 modifier = (ph3) firstCapture;
                ql3 state = (ql3) secondCapture;
                ActionOptions content = (ActionOptions) thirdCapture;
                SlotContent slot = (SlotContent) fourthCapture;
                i82 composer = (i82) obj;
                int intValue = (Integer) obj2;
                // As in the other node-building cases, the arguments are bit 0 of intValue and
                // whether its low two bits differ from 2. For example, intValue 2 takes the Y
                // branch.
                if (composer.V(intValue & 1, (intValue & 3) != 2)) {
                    Object callbackValue = composer.Q();
                    CacheSentinel empty = ComposeDefaults.EMPTY;
                    // Unlike a keyed check, this one only tests for the EMPTY sentinel and has no
                    // h check on state. A stored callback is therefore reused even if a different
                    // state is captured later.
                    if (callbackValue == empty) {
                        callbackValue = new StateCallbackLambda(1, state);
                        composer.n0(callbackValue);
                    }
                    ph3 hookedModifier = ModifierHooks.withCallback(modifier, (Callback) callbackValue);
                    Scope boxScope = Remember.remember(ConfigKind.TOP_START, true);
                    // Long.hashCode folds the 64-bit T into 32 bits by XOR of its halves. For
                    // example, T = 5 gives 5.
                    int hashCode = Long.hashCode(composer.T);
                    ContentState locals = composer.l();
                    ph3 nodeModifier = ky.B(composer, hookedModifier);
                    Themes.INSTANCE.getClass();
                    EmptyContext emptyContext = Keys.EMPTY;
                    // The node sequence is: h0, then k when composer.S is true or q0 otherwise,
                    // then updates for the layout object, the locals from l(), the hash, the INIT
                    // step and the modifier. q(true) at the end closes it once the children have
                    // been emitted.
                    composer.h0();
                    if (composer.S) {
                        composer.k(emptyContext);
                    } else {
                        composer.q0();
                    }
                    CommonUtils.updateValue(Keys.SET_MODEL, composer, boxScope);
                    CommonUtils.updateValue(Keys.SET_DENSITY, composer, locals);
                    Integer hashValue = hashCode;
                    CommonUtils.updateValue(Keys.SET_HASH, composer, hashValue);
                    CommonUtils.initializeNode(composer, Keys.INIT);
                    CommonUtils.updateValue(Keys.SET_MODIFIER, composer, nodeModifier);
                    // content is emitted before slot, so it comes first inside this node.
                    content.invoke(composer, 0);
                    Object producerValue = composer.Q();
                    if (producerValue == empty) {
                        producerValue = new StateProducerLambda(3, state);
                        composer.n0(producerValue);
                    }
                    // The producer is cached the same EMPTY-only way and given to slot.render with
                    // 6.
                    slot.render((ValueProducer) producerValue, composer, 6);
                    composer.q(true);
                } else {
                    composer.Y();
                }
                return unit;
            }
            case 1: {
                EntryModel model = (EntryModel) firstCapture;
                ValueProducer producer = (ValueProducer) secondCapture;
                Callback callback = (Callback) thirdCapture;
                Callback callback2 = (Callback) fourthCapture;
                i82 composer = (i82) obj;
                ((Integer) obj2).getClass();
                kb.c(model, producer, callback, callback2, composer, FlagUtils.flagsFor(1));
                return unit;
            }
            case 2: {
                ph3 modifier = (ph3) firstCapture;
                ValueProducer producer = (ValueProducer) secondCapture;
                d72 content = (d72) thirdCapture;
                ValueProducer producer2 = (ValueProducer) fourthCapture;
                i82 composer = (i82) obj;
                ((Integer) obj2).getClass();
                RowComposables.row(modifier, producer, content, producer2, composer, FlagUtils.flagsFor(1));
                return unit;
            }
            case 3: {
                ValueProducer producer = (ValueProducer) secondCapture;
                ph3 modifier = (ph3) firstCapture;
                PanelModel model = (PanelModel) thirdCapture;
                PanelHandler handler = (PanelHandler) fourthCapture;
                i82 composer = (i82) obj;
                ((Integer) obj2).getClass();
                PanelComposables.panel(producer, modifier, model, handler, composer, FlagUtils.flagsFor(1));
                return unit;
            }
            case 4: {
                SheetModel model = (SheetModel) firstCapture;
                d72 content = (d72) secondCapture;
                ValueProducer producer = (ValueProducer) thirdCapture;
                ValueProducer producer2 = (ValueProducer) fourthCapture;
                i82 composer = (i82) obj;
                ((Integer) obj2).getClass();
                // This is the only forwarding case that passes flagsFor(9) instead of flagsFor(1).
                SheetComposables.sheet(model, content, producer, producer2, composer, FlagUtils.flagsFor(9));
                return unit;
            }
            case 5: {
                // Case 5 expects the group in secondCapture and the modifier in firstCapture, the
                // layout the second constructor produces.
                OptionGroup group = (OptionGroup) secondCapture;
                ph3 modifier = (ph3) firstCapture;
                OptionStyle style = (OptionStyle) thirdCapture;
                List list = (List) fourthCapture;
                i82 composer = (i82) obj;
                ((Integer) obj2).getClass();
                SheetComposables.sheetItems(group, modifier, style, list, composer, FlagUtils.flagsFor(1));
                return unit;
            }
            case 6: {
                DialogModel model = (DialogModel) firstCapture;
                DialogLabels labels = (DialogLabels) secondCapture;
                ValueProducer producer = (ValueProducer) thirdCapture;
                ValueProducer producer2 = (ValueProducer) fourthCapture;
                i82 composer = (i82) obj;
                ((Integer) obj2).getClass();
                gn2.d(model, labels, producer, producer2, composer, FlagUtils.flagsFor(1));
                return unit;
            }
            case 7: {
                String s = (String) secondCapture;
                String s2 = (String) thirdCapture;
                ph3 modifier = (ph3) firstCapture;
                ph3 modifier2 = (ph3) fourthCapture;
                i82 composer = (i82) obj;
                ((Integer) obj2).getClass();
                ShowTouchesAnimationKt.TitleAndSummary(s, s2, modifier, modifier2, composer, FlagUtils.flagsFor(1));
                return unit;
            }
            case 8: {
                ValueProducer producer = (ValueProducer) firstCapture;
                ScanItems scanItems = (ScanItems) thirdCapture;
                ql3 firstState = (ql3) secondCapture;
                ql3 secondState = (ql3) fourthCapture;
                i82 composer = (i82) obj;
                int intValue = (Integer) obj2;
                if (composer.V(intValue & 1, (intValue & 3) != 2)) {
                    // The column layout is built from kb.d with CENTER alignment. Its modifier
                    // starts from Dimens.DEFAULT, with nothing added.
                    vl0 columnPolicy = LayoutHelpers.rememberLayout(kb.d, ConfigKind.CENTER, composer, 0);
                    int hashCode = Long.hashCode(composer.T);
                    ContentState locals = composer.l();
                    ph3 nodeModifier = ky.B(composer, dimens);
                    Themes.INSTANCE.getClass();
                    EmptyContext emptyContext = Keys.EMPTY;
                    composer.h0();
                    if (composer.S) {
                        composer.k(emptyContext);
                    } else {
                        composer.q0();
                    }
                    CommonUtils.updateValue(Keys.SET_MODEL, composer, columnPolicy);
                    CommonUtils.updateValue(Keys.SET_DENSITY, composer, locals);
                    Integer hashValue = hashCode;
                    CommonUtils.updateValue(Keys.SET_HASH, composer, hashValue);
                    CommonUtils.initializeNode(composer, Keys.INIT);
                    CommonUtils.updateValue(Keys.SET_MODIFIER, composer, nodeModifier);
                    ActionOptions content = ThemeDefaults.CONTENT;
                    // The first remembered lambda wraps producer in ListContentLambda mode 8, and
                    // the second binds scanItems and both states. The keys, 3462, 242, 0.0f and
                    // the trailing nulls are passed on as given.
                    bk.d(0.0f, 3462, 242, ComposeMutation.rememberComposable(-1164244562, new ListContentLambda(8, producer), composer), content, ComposeMutation.rememberComposable(-752709851, new ComposeLambdaBlock(scanItems, firstState, secondState), composer), composer, null, null, null);
                    // The separator is emitted after bk.d inside the same column, coloured from
                    // the ThemeColors in LocalColors.LOCAL, and before q(true) closes the column.
                    ThemeDefaults.separator(null, 0.0f, ((ThemeColors) composer.j(LocalColors.LOCAL)).separator, composer, 0, 3);
                    composer.q(true);
                } else {
                    composer.Y();
                }
                return unit;
            }
            case 9: {
                Boolean selected = (Boolean) firstCapture;
                ItemStateStore store = (ItemStateStore) secondCapture;
                ItemHolder item = (ItemHolder) thirdCapture;
                Callback callback = (Callback) fourthCapture;
                i82 composer = (i82) obj;
                int intValue = (Integer) obj2;
                if (composer.V(intValue & 1, (intValue & 3) != 2)) {
                    // The row fills the full width with a minimum height of 96, padded by 12 and
                    // 8.
                    ph3 rowModifier = RecordingComposables.padding(Size2.minHeight(Size2.fillWidth(dimens, 1.0f), 96.0f, 0.0f, 2), 12.0f, 8.0f);
                    PaddingSpec rowSpacing = new PaddingSpec(12.0f, true, new ErrorReporter(6));
                    p00 centerStart = ConfigKind.CENTER_START;
                    BoxMeasure rowPolicy = BoxLayouts.create(rowSpacing, centerStart, composer, 54);
                    int hashCode = Long.hashCode(composer.T);
                    ContentState locals = composer.l();
                    ph3 rowNodeModifier = ky.B(composer, rowModifier);
                    Themes themes = Themes.INSTANCE;
                    themes.getClass();
                    EmptyContext emptyContext = Keys.EMPTY;
                    composer.h0();
                    if (composer.S) {
                        composer.k(emptyContext);
                    } else {
                        composer.q0();
                    }
                    // The setter keys and INIT are held in locals because the same node sequence
                    // repeats for the selection box, the text column and its inner rows.
                    SetterKey setModel = Keys.SET_MODEL;
                    CommonUtils.updateValue(setModel, composer, rowPolicy);
                    SetterKey setDensity = Keys.SET_DENSITY;
                    CommonUtils.updateValue(setDensity, composer, locals);
                    Integer hashValue = hashCode;
                    SetterKey setHash = Keys.SET_HASH;
                    CommonUtils.updateValue(setHash, composer, hashValue);
                    Empty init = Keys.INIT;
                    CommonUtils.initializeNode(composer, init);
                    SetterKey setModifier = Keys.SET_MODIFIER;
                    CommonUtils.updateValue(setModifier, composer, rowNodeModifier);
                    // A null selected means the list is not in selection mode, and no selection
                    // circle is drawn. Each branch opens its own e0 group and closes it with
                    // q(false), so both leave the group nesting balanced.
                    if (selected == null) {
                        composer.e0(-1133701063);
                        composer.q(false);
                    } else {
                        composer.e0(-1133701062);
                        Boolean selectedValue = selected;
                        boolean isSelected = selectedValue.booleanValue();
                        ph3 circleModifier = Size2.size(dimens, 24.0f);
                        ShapeSpec shape = Shapes.DEFAULT;
                        // The circle is 24 across, clipped to Shapes.DEFAULT, and filled with
                        // gd6.a when selected or yk0.f when not.
                        ph3 filledModifier = ConfigValue.background(Clipping.clip(circleModifier, shape), isSelected ? gd6.a : yk0.f, dw6.D);
                        long borderColor;
                        // The border uses gd6.a when selected; otherwise the theme border colour
                        // is read inside its own e0 group, before q(false).
                        if (isSelected) {
                            composer.e0(2140671750);
                            composer.q(false);
                            borderColor = gd6.a;
                        } else {
                            composer.e0(2140767199);
                            borderColor = ((ThemeColors) composer.j(LocalColors.LOCAL)).border;
                            composer.q(false);
                        }
                        ph3 borderedModifier = Borders.border(filledModifier, 2.0f, borderColor, shape);
                        Scope boxScope = Remember.remember(ConfigKind.CENTER_END, false);
                        int boxHashCode = Long.hashCode(composer.T);
                        ContentState boxLocals = composer.l();
                        ph3 boxNodeModifier = ky.B(composer, borderedModifier);
                        composer.h0();
                        if (composer.S) {
                            composer.k(emptyContext);
                        } else {
                            composer.q0();
                        }
                        CommonUtils.updateValue(setModel, composer, boxScope);
                        CommonUtils.updateValue(setDensity, composer, boxLocals);
                        // applyLayout here takes the place of the separate hash update and INIT
                        // calls used in case 0.
                        TextHelpers.applyLayout(boxHashCode, composer, setHash, composer, init);
                        CommonUtils.updateValue(setModifier, composer, boxNodeModifier);
                        // The 16-size check icon appears only in the selected state, inside the
                        // 24-size circle.
                        if (isSelected) {
                            composer.e0(-1012736798);
                            zz3 checkPainter = nk2.t(R.drawable.ic_material_check, 0, composer);
                            long checkColor = yk0.c;
                            ph3 iconModifier = Size2.size(dimens, 16.0f);
                            ThemedTextImpl.icon(checkPainter, null, iconModifier, checkColor, composer, 3512, 0);
                            composer.q(false);
                        } else {
                            composer.e0(-1012445894);
                            composer.q(false);
                        }
                        // q(true) closes the box node and q(false) closes the group opened at
                        // -1133701062.
                        composer.q(true);
                        composer.q(false);
                    }
                    Map map = store.states;
                    String id = item.id;
                    int height = item.height;
                    int width = item.width;
                    boolean corrupted = item.corrupted;
                    boolean metadataLoaded = item.metadataLoaded;
                    // This is null when the store has no entry for the id, and hj2.i receives it
                    // as is.
                    ItemHolderState itemState = (ItemHolderState) map.get(id);
                    ItemHolder file;
                    // A duration label exists only when metadata is loaded and the item is not
                    // corrupted. For example, metadataLoaded true with corrupted true leaves dur
                    // null.
                    if (metadataLoaded && !corrupted) {
                        file = item;
                    } else {
                        file = null;
                    }
                    String dur = file != null ? LibraryScreenKt.formatDuration(file.duration) : null;
                    ph3 thumbnailModifier = Size2.height(Size2.width(dimens, gd6.k), gd6.l);
                    hj2.i(item, itemState, callback, thumbnailModifier, false, dur, 0.0f, null, null, composer, 64, 464);
                    ViewportSpec weight = new ViewportSpec(1.0f, true);
                    vl0 columnPolicy = LayoutHelpers.rememberLayout(new PaddingSpec(2.0f, true, new ErrorReporter(6)), ConfigKind.CENTER, composer, 6);
                    int columnHashCode = Long.hashCode(composer.T);
                    ContentState columnLocals = composer.l();
                    ph3 columnNodeModifier = ky.B(composer, weight);
                    composer.h0();
                    if (composer.S) {
                        composer.k(emptyContext);
                    } else {
                        composer.q0();
                    }
                    CommonUtils.updateValue(setModel, composer, columnPolicy);
                    CommonUtils.updateValue(setDensity, composer, columnLocals);
                    TextHelpers.applyLayout(columnHashCode, composer, setHash, composer, init);
                    CommonUtils.updateValue(setModifier, composer, columnNodeModifier);
                    String title = item.title;
                    iw5 titleStyle = gd6.u;
                    mv5.c(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0, titleStyle, composer, 0, 24960, 110590);
                    // The variable is assigned in both branches below, because the date text after
                    // them reads it.
                    CompositionLocalTag colorsLocal;
                    // A corrupted item shows a warning icon and the library_video_corrupt text in
                    // the warning colour, in place of the size row.
                    if (corrupted) {
                        composer.e0(1004173909);
                        PaddingSpec warningSpacing = new PaddingSpec(4.0f, true, new ErrorReporter(6));
                        BoxMeasure warningPolicy = BoxLayouts.create(warningSpacing, centerStart, composer, 54);
                        int warningHashCode = Long.hashCode(composer.T);
                        ContentState warningLocals = composer.l();
                        ph3 warningNodeModifier = ky.B(composer, dimens);
                        composer.h0();
                        if (composer.S) {
                            composer.k(emptyContext);
                        } else {
                            composer.q0();
                        }
                        CommonUtils.updateValue(setModel, composer, warningPolicy);
                        CommonUtils.updateValue(setDensity, composer, warningLocals);
                        TextHelpers.applyLayout(warningHashCode, composer, setHash, composer, init);
                        CommonUtils.updateValue(setModifier, composer, warningNodeModifier);
                        zz3 painter = nk2.t(R.drawable.ic_material_warning, 0, composer);
                        colorsLocal = LocalColors.LOCAL;
                        ThemedTextImpl.icon(painter, null, null, ((ThemeColors) composer.j(colorsLocal)).warning, composer, 56, 4);
                        String text = wg2.d0(R.string.library_video_corrupt, composer);
                        iw5 warningStyle = gd6.v;
                        long color = ((ThemeColors) composer.j(colorsLocal)).warning;
                        mv5.c(text, null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 2, 0, warningStyle, composer, 0, 24576, 114682);
                        // The first q closes the warning row node, and q(false) closes group
                        // 1004173909.
                        composer.q(true);
                        composer.q(false);
                    } else {
                        composer.e0(1005002632);
                        PaddingSpec detailSpacing = new PaddingSpec(8.0f, true, new ErrorReporter(6));
                        BoxMeasure detailPolicy = BoxLayouts.create(detailSpacing, ConfigKind.BOTTOM_CENTER, composer, 6);
                        int detailHashCode = Long.hashCode(composer.T);
                        ContentState detailLocals = composer.l();
                        ph3 detailNodeModifier = ky.B(composer, dimens);
                        composer.h0();
                        if (composer.S) {
                            composer.k(emptyContext);
                        } else {
                            composer.q0();
                        }
                        CommonUtils.updateValue(setModel, composer, detailPolicy);
                        CommonUtils.updateValue(setDensity, composer, detailLocals);
                        TextHelpers.applyLayout(detailHashCode, composer, setHash, composer, init);
                        CommonUtils.updateValue(setModifier, composer, detailNodeModifier);
                        String sizeText = LibraryScreenKt.formatFileSize(item.size);
                        iw5 detailStyle = gd6.v;
                        colorsLocal = LocalColors.LOCAL;
                        long color2 = ((ThemeColors) composer.j(colorsLocal)).secondaryText;
                        mv5.c(sizeText, null, color2, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, detailStyle, composer, 0, 24576, 114682);
                        // Dimensions show only outside selection mode, with metadata loaded and
                        // both sides positive. For example, width 1920 and height 1080 give "1920
                        // × 1080", and a width of 0 shows nothing.
                        if (selected == null && metadataLoaded && width > 0 && height > 0) {
                            composer.e0(-588640949);
                            String dimensions = width + " \u00d7 " + height;
                            long color3 = ((ThemeColors) composer.j(colorsLocal)).secondaryText;
                            mv5.c(dimensions, null, color3, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, detailStyle, composer, 0, 24576, 114682);
                            composer.q(false);
                        } else {
                            composer.e0(-588313403);
                            composer.q(false);
                        }
                        composer.q(true);
                        composer.q(false);
                    }
                    // The modified-time text appears only outside selection mode, under the size
                    // or warning row.
                    if (selected == null) {
                        composer.e0(1006038683);
                        // The 60000 ms minimum resolution reports recent changes in minutes at the
                        // finest; an item modified 90 seconds ago is not shown in seconds.
                        String dateText = DateUtils.getRelativeTimeSpanString(item.modifiedAt, System.currentTimeMillis(), 60000L, 262144).toString();
                        iw5 dateStyle = gd6.w;
                        long color4 = yk0.b(0.72f, ((ThemeColors) composer.j(colorsLocal)).secondaryText);
                        mv5.c(dateText, null, color4, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, dateStyle, composer, 0, 24576, 114682);
                        composer.q(false);
                    } else {
                        composer.e0(1006596621);
                        composer.q(false);
                    }
                    composer.q(true);
                    composer.q(true);
                } else {
                    composer.Y();
                }
                return unit;
            }
            case 10: {
                ValueProducer producer = (ValueProducer) firstCapture;
                ViewportState viewportState = (ViewportState) secondCapture;
                Callback callback = (Callback) thirdCapture;
                ViewportOptions options = (ViewportOptions) fourthCapture;
                i82 composer = (i82) obj;
                int intValue = (Integer) obj2;
                if (composer.V(intValue & 1, (intValue & 3) != 2)) {
                    // This case builds no node itself. Everything goes to bk.d: a mode-14
                    // ListContentLambda over producer, a ComposeLambdaBlock over viewportState,
                    // callback and options with 13, and insets of 0 as the final argument.
                    FixedInsets insets = new FixedInsets(0);
                    ActionOptions content = BoxDefaults.CONTENT;
                    bk.d(0.0f, 3462, 210, ComposeMutation.rememberComposable(-157772945, new ListContentLambda(14, producer), composer), content, ComposeMutation.rememberComposable(1450835416, new ComposeLambdaBlock(viewportState, callback, options, 13), composer), composer, null, null, insets);
                } else {
                    composer.Y();
                }
                return unit;
            }
            // Every mode other than 0 to 10 ends here, including values no constructor sets.
            default: {
                ToolModel model = (ToolModel) firstCapture;
                ValueProducer producer = (ValueProducer) secondCapture;
                Callback callback = (Callback) thirdCapture;
                Callback callback2 = (Callback) fourthCapture;
                i82 composer = (i82) obj;
                ((Integer) obj2).getClass();
                ToolComposables.toolContent(model, producer, callback, callback2, composer, FlagUtils.flagsFor(1));
                return unit;
            }
        }
    }
}
