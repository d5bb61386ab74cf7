/*
 * Bundles static helpers for camera stream configs, typeface creation, MagicPositions lookup and
 * VM detection with an instance type that fills many callback roles. The integer kind given at
 * construction steers four methods: onFailure and onSuccess; resolveTypeface, where kind 25 builds
 * a system typeface directly and other kinds first try a weight-suffixed family name; and
 * mapKeyEvent, where kind 4 uses one shortcut table and other kinds chain several tables that end
 * at the platform default mapping. Most remaining interface methods return fixed values, empty
 * results or identity mappings, or do nothing.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.KeyEvent;
import android.view.View;

/**
 * Implements nine interfaces at once; methods that do not read kind behave the same for every
 * instance.
 */
public class MagicPosition implements ConfigFactory, ResultCallback, HitTestFilter, OffsetTranslator, ExtractorSink, NodeFilter, TagConsumer, ValueSupplier, DisplayBoundsProvider {

    public final int kind;

    public MagicPosition(CameraScope cameraScope, int kind) {
        this.kind = kind;
    }

    public MagicPosition(int kind) {
        this.kind = kind;
    }

    /**
     * Builds a camera stream config from a size and option bits. Bit 8 forces SURFACE output, and
     * bits 64, 128 and 256 null out the dynamic range, use case and use hints. Surface-view and
     * surface-texture outputs get a SizedImageConfig, as do media-recorder and media-codec outputs
     * on SDK 35 or newer; SURFACE gets a SurfaceStreamConfig. Example: configMask 72 (8 + 64)
     * turns any format into SURFACE with no dynamic range, giving a SurfaceStreamConfig.
     */
    public static CameraStreamConfig createLayout(
            int aspectRatio,
            int configMask,
            OutputKind outputFormat,
            DynamicRangeProfile dynamicRange,
            MirrorSetting mirrorMode,
            StreamUseCase useCase,
            StreamUseHint useHints,
            Size size,
            String cameraId) {
        // getClass throws NullPointerException for a null size before any option is read.
        size.getClass();

        OutputKind format =
                (configMask & 8) != 0 ? OutputKind.SURFACE : outputFormat;
        dynamicRange =
                (configMask & 64) != 0 ? null : dynamicRange;
        useCase =
                (configMask & 128) != 0 ? null : useCase;
        useHints =
                (configMask & 256) != 0 ? null : useHints;

        OutputKind formatEnum = format;

        // Media-recorder and media-codec take this path only on SDK 35 or newer; below that they
        // fall through to the failed check.
        if (formatEnum == OutputKind.SURFACE_VIEW
                || formatEnum == OutputKind.SURFACE_TEXTURE
                || ((formatEnum == OutputKind.MEDIA_RECORDER
                || formatEnum == OutputKind.MEDIA_CODEC)
                && Build.VERSION.SDK_INT >= 35)) {
            return new SizedImageConfig(
                    size,
                    aspectRatio,
                    cameraId,
                    formatEnum,
                    mirrorMode,
                    dynamicRange,
                    useCase,
                    useHints,
                    EmptyValues.INSTANCE);
        }

        // Reached for SURFACE, including any format replaced through bit 8; this config takes no
        // output-kind argument.
        if (formatEnum == OutputKind.SURFACE) {
            return new SurfaceStreamConfig(
                    size,
                    aspectRatio,
                    cameraId,
                    mirrorMode,
                    dynamicRange,
                    useCase,
                    useHints,
                    EmptyValues.INSTANCE);
        }

        // Any other format ends here with a "Check failed." illegal-state report; callers see null
        // only if that call returns.
        ErrorReporter.throwIllegalStateMessage("Check failed.");
        return null;
    }

    /**
     * Builds a typeface by exact weight. Style 0 with NORMAL weight and a null or empty family
     * returns the shared Typeface.DEFAULT. Otherwise the family, or DEFAULT when the name is null,
     * is re-created at fontWeight.weight, italic only when fontStyle is 1.
     */
    public static Typeface createSystemTypeface(String familyName, Color2 fontWeight, int fontStyle) {
        if (fontStyle == 0
                && MediaHelpers.objectsEqual(fontWeight, Color2.NORMAL)
                && (familyName == null || familyName.length() == 0)) {
            return Typeface.DEFAULT;
        }

        // Only null selects DEFAULT; an empty non-null name that missed the shortcut goes to
        // Typeface.create with the empty name.
        Typeface baseTypeface = familyName == null
                ? Typeface.DEFAULT
                : Typeface.create(familyName, 0);

        return Typeface.create(
                baseTypeface,
                fontWeight.weight,
                fontStyle == 1);
    }

    /** Resolves a font into a {@link Typeface} instance. */
    public static Typeface createTypefaceForStyle(String familyName, Color2 fontWeight, int fontStyle) {
        // Same shortcut as createSystemTypeface: default style and weight with no family name
        // returns the shared DEFAULT instance.
        if (fontStyle == 0
                && MediaHelpers.objectsEqual(fontWeight, Color2.NORMAL)
                && (familyName == null || familyName.length() == 0)) {
            return Typeface.DEFAULT;
        }

        // Weight and style collapse into one Typeface style constant. Unlike createSystemTypeface,
        // a null or empty family here uses defaultFromStyle rather than a named lookup.
        int typefaceStyle = DefaultStyle.toTypefaceStyle(fontWeight, fontStyle);

        return familyName != null && familyName.length() != 0
                ? Typeface.create(familyName, typefaceStyle)
                : Typeface.defaultFromStyle(typefaceStyle);
    }

    /**
     * Scans MagicPositions.ENTRIES in order for the first entry whose value equals the argument,
     * so with duplicate values the earliest wins; an unknown value returns TOP_RIGHT rather than
     * null.
     */
    public static MagicPositions fromValue(int value) {

        AspectRatioMap positions = MagicPositions.ENTRIES;

        // Fails with NullPointerException if ENTRIES is null, before the iterator is built.
        positions.getClass();

        ArrayIterator iterator = new ArrayIterator(0, positions);
        MagicPositions found = null;

        while (iterator.hasNext()) {
            Object next = iterator.next();
            MagicPositions position = (MagicPositions) next;
            if (position.value == value) {
                found = position;
                break;
            }
        }

        if (found == null) {
            found = MagicPositions.TOP_RIGHT;
        }

        return found;
    }

    /**
     * Reads java.vm.name; a missing property gives null, and equals called on the literal then
     * returns false instead of throwing.
     */
    public static boolean isDalvikVm() {
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }


    @Override
    public boolean interceptsOutOfBoundsEvents(BaseHandler node) {
        return false;
    }

    @Override
    public int nodeKind() {
        return 8;
    }


    /**
     * Resolves the element to a node, finds the target node from it, and accepts the element only
     * if that node has an unmerged descendant.
     */
    @Override
    public boolean acceptsNode(BaseHandler element) {
        return ComposeSharedHelpers.hasUnmergedDescendant(ComposeHelpers.findTargetNode(Toggle.resolveNode(element), false));
    }

    /**
     * Hit-tests the children of the node's outer coordinator for semantics, always with a distance
     * of 1 and the caller's isInLayer flag.
     */
    @Override
    public void childHitTest(LayoutDirectionHolder node, long pointerPosition, HitResultList hitTestResult, int hitDistance, boolean isInLayer) {
        NodeFlags flags = node.nodes;
        LayoutCoordinator coordinator = (LayoutCoordinator) flags.outer;
        HitTestKind toCheck = LayoutCoordinator.POINTER_INPUT;
        // The child test expects a position local to the outer coordinator, so the pointer
        // position is converted first.
        long localPosition = coordinator.toLocalPosition(pointerPosition);
        ((LayoutCoordinator) flags.outer).hitTestChild(LayoutCoordinator.SEMANTICS, localPosition, hitTestResult, 1, isInLayer);
    }


    @Override
    public void endTracks() {
    }

    @Override
    public OptionalValue initialValue() {
        return OptionalValue.empty();
    }

    @Override
    public void setTag(int index, Object tag) {
    }

    /**
     * Offsets map to themselves in both directions, so this and transformedToOriginal undo each
     * other exactly.
     */
    @Override
    public int originalToTransformed(int number) { return number; }

    @Override
    public boolean interceptsChildEvents(HitResultList hitTestResult, LayoutDirectionHolder parentLayoutNode) { return false; }

    /**
     * Returns a new MeteringRepeatingConfig on each call.
     */
    @Override
    public RepeatingConfig createConfig() {
        return new MeteringRepeatingConfig();
    }

    /**
     * Children are hit-tested unless the node has a semantics config that clears semantics; a null
     * config counts as not clearing.
     */
    @Override
    public boolean shouldHitTestChildren(LayoutDirectionHolder semanticsNode) {
        SemanticsConfig layoutInfo = semanticsNode.getSemanticsConfig();
        return !(layoutInfo != null && layoutInfo.clearsSemantics);
    }

    @Override
    public int transformedToOriginal(int number) { return number; }


    /**
     * Always throws. Kind 18 wraps th in an Exception and that in a RuntimeException, so th is the
     * cause of the cause; every other kind runs throw null, which raises a NullPointerException. A
     * null th fails at getClass first.
     */
    @Override
    public void onFailure(Throwable th) {
        int kind = this.kind;
        th.getClass();

        switch (kind) {
            case 18:
                throw new RuntimeException(new Exception(th));
            default:
                throw null;
        }
    }

    /**
     * Every kind only casts the value to Void, so null passes and any other object raises
     * ClassCastException; nothing else happens.
     */
    @Override
    public void onSuccess(Object any) {
        int kind = this.kind;
        switch (kind) {
            case 18: {
                Void nothing = (Void) any;
                break;
            }
            default: {
                Void nothing = (Void) any;
                break;
            }
        }
    }

    @Override
    public void seekMap(SeekIndex seekMap) {
    }


    /**
     * Kind 25 builds a system typeface straight from the family name. Every other kind first tries
     * the family name with a weight suffix, keeps it only if it resolves to something other than a
     * default typeface, and otherwise resolves the plain family name by style.
     */
    public Typeface resolveTypeface(NamedFontFamily fontFamily, Color2 fontWeight, int fontStyle) {
        switch (this.kind) {
            case 25:
                return createSystemTypeface(fontFamily.name, fontWeight, fontStyle);
            default: {
                String familyName = fontFamily.name;
                // Weight is bucketed by hundreds using integer division: 100 gives 1 and "-thin",
                // 300 gives "-light", 500 gives "-medium" and 900 gives "-black", while 400, 600,
                // 700 and anything from 1100 up keep the plain name.
                int weight = fontWeight.weight / 100;
                if (0 <= weight && weight < 2) {
                    familyName = familyName.concat("-thin");
                } else if (2 <= weight && weight < 4) {
                    familyName = familyName.concat("-light");
                } else if (weight == 4) {
                } else if (weight == 5) {
                    familyName = familyName.concat("-medium");
                } else if (6 <= weight && weight < 8) {
                } else if (8 <= weight && weight < 11) {
                    familyName = familyName.concat("-black");
                }

                Typeface familyTypeface = null;
                // The name is empty only when the family name was empty and no suffix was added,
                // as with weight 400; the suffixed lookup is then skipped.
                if (familyName.length() != 0) {
                    Typeface candidate = createTypefaceForStyle(familyName, fontWeight, fontStyle);
                    // The candidate counts only if it differs from both the default typeface at
                    // this style and the lookup with no family, so a suffixed name that resolves
                    // to one of those defaults is rejected.
                    if (!MediaHelpers.objectsEqual(candidate,
                            Typeface.create(Typeface.DEFAULT, DefaultStyle.toTypefaceStyle(fontWeight, fontStyle)))
                            && !MediaHelpers.objectsEqual(candidate,
                            createTypefaceForStyle(null, fontWeight, fontStyle))) {
                        familyTypeface = candidate;
                    }
                }

                Typeface result = familyTypeface;
                // With no usable suffixed family, the plain family name is resolved by style
                // instead.
                if (result == null) {
                    result = createTypefaceForStyle(fontFamily.name, fontWeight, fontStyle);
                }
                return result;
            }
        }
    }

    /**
     * Each call returns a new NullTrackOutput, whatever the id and type.
     */
    @Override
    public TrackSink track(int id, int type)  {
        return new NullTrackOutput();
    }
    /**
     * Fills outRect with the display's full pixel size from the view's resource metrics, anchored
     * at 0,0; where the view sits is not used.
     */
    public void getDisplayBounds(View view, Rect outRect) {
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        outRect.set(0, 0, dm.widthPixels, dm.heightPixels);
    }

    /**
     * Maps a key event to a text command from its meta state and key code, returning null when
     * nothing applies. Kind 4 uses one table keyed by modifier values 10, 2, 8 and 0. Other kinds
     * try tables for values 9 and 1, then edit keys, then word and line moves, and finally hand
     * the event to the platform default mapping.
     */
    public TextKeyCommand mapKeyEvent(KeyEvent keyEvent) {
        int kind = this.kind;
        // These start values double as results. In the default branch, Enter with modifier 0, 2, 8
        // or 10 leaves editCommand at NEW_LINE, and Home with modifier 8 leaves moveCommand at
        // SELECT_LINE_START, because those paths never reassign them.
        TextKeyCommand moveCommand = TextKeyCommand.SELECT_LINE_START;
        TextKeyCommand selectLineEnd = TextKeyCommand.SELECT_LINE_END;
        TextKeyCommand editCommand = TextKeyCommand.NEW_LINE;
        TextKeyCommand deletePrevChar = TextKeyCommand.DELETE_PREV_CHAR;
        switch (kind) {
            case 4: {
                int modifiers = ComposeUtils.getMetaState(keyEvent);
                TextKeyCommand redo = TextKeyCommand.REDO;
                // Modifier 10 skips this block; afterwards only Z maps to redo and every other key
                // gives null.
                if (modifiers != 10) {
                    TextKeyCommand copy = TextKeyCommand.COPY;
                    TextKeyCommand cut = TextKeyCommand.CUT;
                    TextKeyCommand paste = TextKeyCommand.PASTE;
                    if (modifiers == 2) {
                        long key = MediaUtils.toHighBits(keyEvent.getKeyCode());
                        if (KeyCodes.matches(key, KeyCodes.KEY_C) || KeyCodes.matches(key, KeyCodes.INSERT)
                                || KeyCodes.matches(key, KeyCodes.NUMPAD_INSERT)) {
                            return copy;
                        }
                        // V drops out of this ladder to the shared paste return below.
                        if (!KeyCodes.matches(key, KeyCodes.KEY_V)) {
                            if (KeyCodes.matches(key, KeyCodes.KEY_X)) {
                                return cut;
                            }
                            if (KeyCodes.matches(key, KeyCodes.KEY_A)) {
                                return TextKeyCommand.SELECT_ALL;
                            }
                            if (KeyCodes.matches(key, KeyCodes.KEY_Y)) {
                                return redo;
                            }
                            if (KeyCodes.matches(key, KeyCodes.KEY_Z)) {
                                return TextKeyCommand.UNDO;
                            }
                            return null;
                        }
                    } else if (modifiers == 8) {
                        long key = MediaUtils.toHighBits(keyEvent.getKeyCode());
                        if (KeyCodes.matches(key, KeyCodes.DIRECTION_LEFT) || KeyCodes.matches(key, KeyCodes.NUMPAD_LEFT)) {
                            return TextKeyCommand.SELECT_LEFT_CHAR;
                        }
                        if (KeyCodes.matches(key, KeyCodes.DIRECTION_RIGHT) || KeyCodes.matches(key, KeyCodes.NUMPAD_RIGHT)) {
                            return TextKeyCommand.SELECT_RIGHT_CHAR;
                        }
                        if (KeyCodes.matches(key, KeyCodes.DIRECTION_UP) || KeyCodes.matches(key, KeyCodes.NUMPAD_UP)) {
                            return TextKeyCommand.SELECT_UP;
                        }
                        if (KeyCodes.matches(key, KeyCodes.DIRECTION_DOWN) || KeyCodes.matches(key, KeyCodes.NUMPAD_DOWN)) {
                            return TextKeyCommand.SELECT_DOWN;
                        }
                        if (KeyCodes.matches(key, KeyCodes.PAGE_UP) || KeyCodes.matches(key, KeyCodes.NUMPAD_PAGE_UP)) {
                            return TextKeyCommand.SELECT_PAGE_UP;
                        }
                        if (KeyCodes.matches(key, KeyCodes.PAGE_DOWN) || KeyCodes.matches(key, KeyCodes.NUMPAD_PAGE_DOWN)) {
                            return TextKeyCommand.SELECT_PAGE_DOWN;
                        }
                        if (KeyCodes.matches(key, KeyCodes.MOVE_HOME) || KeyCodes.matches(key, KeyCodes.NUMPAD_HOME)) {
                            return moveCommand;
                        }
                        if (KeyCodes.matches(key, KeyCodes.MOVE_END) || KeyCodes.matches(key, KeyCodes.NUMPAD_END)) {
                            return selectLineEnd;
                        }
                        // With modifier 8, only the two Insert keys get past this check to the
                        // paste return.
                        if (!KeyCodes.matches(key, KeyCodes.INSERT) && !KeyCodes.matches(key, KeyCodes.NUMPAD_INSERT)) {
                            return null;
                        }
                    } else {
                        // Any modifier value other than 10, 2, 8 or 0 yields no command.
                        if (modifiers != 0) {
                            return null;
                        }
                        long key = MediaUtils.toHighBits(keyEvent.getKeyCode());
                        if (KeyCodes.matches(key, KeyCodes.DIRECTION_LEFT) || KeyCodes.matches(key, KeyCodes.NUMPAD_LEFT)) {
                            return TextKeyCommand.LEFT_CHAR;
                        }
                        if (KeyCodes.matches(key, KeyCodes.DIRECTION_RIGHT) || KeyCodes.matches(key, KeyCodes.NUMPAD_RIGHT)) {
                            return TextKeyCommand.RIGHT_CHAR;
                        }
                        if (KeyCodes.matches(key, KeyCodes.DIRECTION_UP) || KeyCodes.matches(key, KeyCodes.NUMPAD_UP)) {
                            return TextKeyCommand.UP;
                        }
                        if (KeyCodes.matches(key, KeyCodes.DIRECTION_DOWN) || KeyCodes.matches(key, KeyCodes.NUMPAD_DOWN)) {
                            return TextKeyCommand.DOWN;
                        }
                        if (KeyCodes.matches(key, KeyCodes.DIRECTION_CENTER)) {
                            return TextKeyCommand.CENTER;
                        }
                        if (KeyCodes.matches(key, KeyCodes.PAGE_UP) || KeyCodes.matches(key, KeyCodes.NUMPAD_PAGE_UP)) {
                            return TextKeyCommand.PAGE_UP;
                        }
                        if (KeyCodes.matches(key, KeyCodes.PAGE_DOWN) || KeyCodes.matches(key, KeyCodes.NUMPAD_PAGE_DOWN)) {
                            return TextKeyCommand.PAGE_DOWN;
                        }
                        if (KeyCodes.matches(key, KeyCodes.MOVE_HOME) || KeyCodes.matches(key, KeyCodes.NUMPAD_HOME)) {
                            return TextKeyCommand.LINE_START;
                        }
                        if (KeyCodes.matches(key, KeyCodes.MOVE_END) || KeyCodes.matches(key, KeyCodes.NUMPAD_END)) {
                            return TextKeyCommand.LINE_END;
                        }
                        if (KeyCodes.matches(key, KeyCodes.ENTER) || KeyCodes.matches(key, KeyCodes.NUMPAD_ENTER)) {
                            return editCommand;
                        }
                        if (KeyCodes.matches(key, KeyCodes.BACKSPACE)) {
                            return deletePrevChar;
                        }
                        if (KeyCodes.matches(key, KeyCodes.DELETE)) {
                            return TextKeyCommand.DELETE_NEXT_CHAR;
                        }
                        // The Paste key falls through to the shared paste return.
                        if (!KeyCodes.matches(key, KeyCodes.PASTE)) {
                            if (KeyCodes.matches(key, KeyCodes.CUT)) {
                                return cut;
                            }
                            if (KeyCodes.matches(key, KeyCodes.COPY)) {
                                return copy;
                            }
                            if (KeyCodes.matches(key, KeyCodes.TAB)) {
                                return TextKeyCommand.TAB;
                            }
                            return null;
                        }
                    }
                    // Reached by V with modifier 2, Insert with modifier 8, or the Paste key with
                    // modifier 0.
                    return paste;
                }
                if (!KeyCodes.matches(MediaUtils.toHighBits(keyEvent.getKeyCode()), KeyCodes.KEY_Z)) {
                    return null;
                }
                return redo;
            }
            // Modifier 9 maps arrows to selecting line left or right and home or end; modifier 1
            // maps them to the matching moves and Backspace to deleting from line start. Any other
            // value, or an unmatched key, leaves command null for the next tables.
            default: {
                int modifiers = ComposeUtils.getMetaState(keyEvent);
                TextKeyCommand command;
                if (modifiers == 9) {
                    long key = MediaUtils.toHighBits(keyEvent.getKeyCode());
                    if (KeyCodes.matches(key, KeyCodes.DIRECTION_LEFT)) command = TextKeyCommand.SELECT_LINE_LEFT;
                    else if (KeyCodes.matches(key, KeyCodes.DIRECTION_RIGHT)) command = TextKeyCommand.SELECT_LINE_RIGHT;
                    else if (KeyCodes.matches(key, KeyCodes.DIRECTION_UP)) command = TextKeyCommand.SELECT_HOME;
                    else if (KeyCodes.matches(key, KeyCodes.DIRECTION_DOWN)) command = TextKeyCommand.SELECT_END;
                    else command = null;
                } else if (modifiers == 1) {
                    long key = MediaUtils.toHighBits(keyEvent.getKeyCode());
                    if (KeyCodes.matches(key, KeyCodes.DIRECTION_LEFT)) command = TextKeyCommand.LINE_LEFT;
                    else if (KeyCodes.matches(key, KeyCodes.DIRECTION_RIGHT)) command = TextKeyCommand.LINE_RIGHT;
                    else if (KeyCodes.matches(key, KeyCodes.DIRECTION_UP)) command = TextKeyCommand.HOME;
                    else if (KeyCodes.matches(key, KeyCodes.DIRECTION_DOWN)) command = TextKeyCommand.END;
                    else if (KeyCodes.matches(key, KeyCodes.BACKSPACE)) command = TextKeyCommand.DELETE_FROM_LINE_START;
                    else command = null;
                } else {
                    command = null;
                }
                // Each table below runs only if every earlier one gave null, so an earlier match
                // always takes precedence.
                if (command == null) {
                    // Mapping consulted when no platform-specific shortcut matches
                    MappingHolder fallback = KeyMappings.PLATFORM_DEFAULT;
                    int editModifiers = ComposeUtils.getMetaState(keyEvent);
                    long key = MediaUtils.toHighBits(keyEvent.getKeyCode());
                    if (KeyCodes.matches(key, KeyCodes.BACKSPACE)) {
                        // Backspace deletes one character with modifier 0, 8 or 12 and a word with
                        // 2 or 10; any other value gives no edit command.
                        if (editModifiers == 0 || editModifiers == 8 || editModifiers == 12) {
                            editCommand = deletePrevChar;
                        } else if (editModifiers == 2 || editModifiers == 10) {
                            editCommand = TextKeyCommand.DELETE_PREV_WORD;
                        } else {
                            editCommand = null;
                        }
                    } else if (!KeyCodes.matches(key, KeyCodes.ENTER) && !KeyCodes.matches(key, KeyCodes.NUMPAD_ENTER)
                            || editModifiers != 0 && editModifiers != 8 && editModifiers != 2 && editModifiers != 10) {
                        // A key other than Enter, or Enter with a modifier outside 0, 8, 2 and 10,
                        // clears editCommand; Enter with those values keeps NEW_LINE.
                        editCommand = null;
                    }
                    if (editCommand != null) {
                        command = editCommand;
                    } else {
                        int wordModifiers = ComposeUtils.getMetaState(keyEvent);
                        // Modifier 10 selects by word or paragraph. Modifier 2 moves by them and
                        // also maps H, Delete and backslash. Modifier 1 with Delete deletes to
                        // line end.
                        if (wordModifiers == 10) {
                            long wordKey = MediaUtils.toHighBits(keyEvent.getKeyCode());
                            if (KeyCodes.matches(wordKey, KeyCodes.DIRECTION_LEFT) || KeyCodes.matches(wordKey, KeyCodes.NUMPAD_LEFT))
                                moveCommand = TextKeyCommand.SELECT_LEFT_WORD;
                            else if (KeyCodes.matches(wordKey, KeyCodes.DIRECTION_RIGHT) || KeyCodes.matches(wordKey, KeyCodes.NUMPAD_RIGHT))
                                moveCommand = TextKeyCommand.SELECT_RIGHT_WORD;
                            else if (KeyCodes.matches(wordKey, KeyCodes.DIRECTION_UP) || KeyCodes.matches(wordKey, KeyCodes.NUMPAD_UP))
                                moveCommand = TextKeyCommand.SELECT_PREV_PARAGRAPH;
                            else if (KeyCodes.matches(wordKey, KeyCodes.DIRECTION_DOWN) || KeyCodes.matches(wordKey, KeyCodes.NUMPAD_DOWN))
                                moveCommand = TextKeyCommand.SELECT_NEXT_PARAGRAPH;
                            else moveCommand = null;
                        } else if (wordModifiers == 2) {
                            long wordKey = MediaUtils.toHighBits(keyEvent.getKeyCode());
                            if (KeyCodes.matches(wordKey, KeyCodes.DIRECTION_LEFT) || KeyCodes.matches(wordKey, KeyCodes.NUMPAD_LEFT))
                                moveCommand = TextKeyCommand.LEFT_WORD;
                            else if (KeyCodes.matches(wordKey, KeyCodes.DIRECTION_RIGHT) || KeyCodes.matches(wordKey, KeyCodes.NUMPAD_RIGHT))
                                moveCommand = TextKeyCommand.RIGHT_WORD;
                            else if (KeyCodes.matches(wordKey, KeyCodes.DIRECTION_UP) || KeyCodes.matches(wordKey, KeyCodes.NUMPAD_UP))
                                moveCommand = TextKeyCommand.PREV_PARAGRAPH;
                            else if (KeyCodes.matches(wordKey, KeyCodes.DIRECTION_DOWN) || KeyCodes.matches(wordKey, KeyCodes.NUMPAD_DOWN))
                                moveCommand = TextKeyCommand.NEXT_PARAGRAPH;
                            else if (KeyCodes.matches(wordKey, KeyCodes.KEY_H)) moveCommand = deletePrevChar;
                            else if (KeyCodes.matches(wordKey, KeyCodes.DELETE)) moveCommand = TextKeyCommand.DELETE_NEXT_WORD;
                            else if (KeyCodes.matches(wordKey, KeyCodes.BACKSLASH)) moveCommand = TextKeyCommand.DESELECT;
                            else moveCommand = null;
                        } else if (wordModifiers == 8) {
                            long wordKey = MediaUtils.toHighBits(keyEvent.getKeyCode());
                            // Home with modifier 8 assigns nothing here, so moveCommand keeps
                            // SELECT_LINE_START; End gives SELECT_LINE_END and other keys give
                            // null.
                            if (!KeyCodes.matches(wordKey, KeyCodes.MOVE_HOME) && !KeyCodes.matches(wordKey, KeyCodes.NUMPAD_HOME)) {
                                if (KeyCodes.matches(wordKey, KeyCodes.MOVE_END) || KeyCodes.matches(wordKey, KeyCodes.NUMPAD_END)) {
                                    moveCommand = selectLineEnd;
                                } else {
                                    moveCommand = null;
                                }
                            }
                        } else if (wordModifiers == 1 && KeyCodes.matches(MediaUtils.toHighBits(keyEvent.getKeyCode()), KeyCodes.DELETE)) {
                            moveCommand = TextKeyCommand.DELETE_TO_LINE_END;
                        } else {
                            moveCommand = null;
                        }
                        if (moveCommand == null) {
                            // No table matched, so the event goes to the MagicPosition held in
                            // PLATFORM_DEFAULT's mapping, and that instance's kind decides the
                            // table; a mapping of another type would fail the cast.
                            command = ((MagicPosition) fallback.mapping).mapKeyEvent(keyEvent);
                        } else {
                            command = moveCommand;
                        }
                    }
                }
                return command;
            }
        }
    }

    /**
     * Does nothing for any range.
     */
    public void applyRange(RangeTarget target, int from, int to) {
    }

}
