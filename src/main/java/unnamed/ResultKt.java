/*
 * Collects static helpers for a screen-recording and video-preview UI. The Compose functions draw
 * a speed selector, a labeled text field and its slot-based decorator, a recording-limit dialog, a
 * screenshot preview overlay and a video edit preview that embeds a media3 PlayerView. Other
 * helpers build, observe and prepare the ExoPlayer behind that preview. Each function that takes a
 * Composer and returns nothing follows one pattern: open a restart group, fold per-argument change
 * checks into a dirty bit mask, skip the body when nothing relevant changed, otherwise resolve
 * defaults and emit children, then register a restart object built from the original arguments.
 * The remaining members are standalone numeric, collection, text-layout, view-tree and reflection
 * utilities that share no state with each other or with the composables.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.Spanned;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.garlerix.screen.record.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

/**
 * Declared abstract with only static members, so it serves as a namespace and cannot be
 * instantiated directly.
 */
public abstract class ResultKt {
    public static final int DEFAULT_FLAGS = 0;
    public static final int DEFAULT_MODE = 0;

    /**
     * Builds the runtime permission list a recording needs from the consent state. Microphone
     * access is added for any audio mode other than NONE, and camera access when the camera is
     * enabled. The list then goes through DispatchHelper.finalizeAudioTypes, and callers get its
     * output rather than the raw list. Example: audio on and camera off gives only RECORD_AUDIO
     * before finalizing.
     */
    public static final PermissionList requiredPermissions(ConsentState consentState) {
        PermissionList permissions = DispatchHelper.createIntArrayList();
        if (consentState.audioMode != AudioMode.NONE) {
            permissions.add("android.permission.RECORD_AUDIO");
        }
        if (consentState.cameraEnabled) {
            permissions.add("android.permission.CAMERA");
        }
        return DispatchHelper.finalizeAudioTypes(permissions);
    }

    /**
     * Nulls array slots from fromIndex inclusive to toIndex exclusive, so (arr, 2, 5) clears
     * indices 2, 3 and 4. An empty or inverted range leaves the array untouched, and an index
     * outside the array throws ArrayIndexOutOfBoundsException at the first bad slot.
     */
    public static final void clearArrayRange(Object[] array, int fromIndex, int toIndex) {
        // Fails fast with a NullPointerException on a null array, even when the range is empty.
        array.getClass();
        while (fromIndex < toIndex) {
            array[fromIndex] = null;
            fromIndex++;
        }
    }

    /**
     * Formats length elements starting at offset as "[a, b, c]", and a zero length yields "[]".
     */
    public static final String collectionToString(Object[] array, int offset, int length, ArrayBackedList owner) {
        // Reserves three chars per element plus the two brackets as an initial guess; the builder
        // grows if elements print longer.
        StringBuilder sb = new StringBuilder((length * 3) + 2);
        sb.append("[");
        for (int index = 0; index < length; index++) {
            if (index > 0) {
                sb.append(", ");
            }
            Object element = array[offset + index];
            // Compares by identity against the owning list, so a list that contains itself prints
            // a marker instead of recursing into its own toString without end.
            if (element == owner) {
                sb.append("(this Collection)");
            } else {
                sb.append(element);
            }
        }
        return sb.append("]").toString();
    }

    /**
     * Unwraps a Result-style value. If it holds a Failure, the stored exception is thrown; any
     * other value returns normally and is ignored.
     */
    public static final void rethrowWrapped(Object result) {
        try {
            if (result instanceof Failure) {
                // Thrown inside the try so the catch can rethrow it unchecked, letting checked
                // exceptions leave this method without a throws clause.
                throw ((Failure) result).exception;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Shows or hides the speed label inside a PlayerView and binds it to the given speed; if the
     * view has no such child, nothing happens.
     */
    public static final void bindPlaybackSpeedLabel(PlayerView playerView, ExoPlayer exoPlayer, float speed, boolean visible) {
        TextView textView = (TextView) playerView.findViewById(R.id.video_preview_speed);
        if (textView != null) {
            // 0 and 8 are View.VISIBLE and View.GONE.
            textView.setVisibility(visible ? 0 : 8);
            // A hidden label gets no text update and drops its listener, so it keeps no reference
            // to the player.
            if (!visible) {
                textView.setOnClickListener(null);
                return;
            }
            Object[] formatArgs = new Object[1];
            // The formatted speed string is both the visible text and, through formatArgs, the
            // argument of the content-description string, so screen readers announce the same
            // value.
            String label = textView.getContext().getString(R.string.video_player_speed_value, ScaleFormat.scaleToString(speed));
            formatArgs[0] = label;
            label.getClass();
            textView.setText(label);
            textView.setContentDescription(textView.getContext()
                    .getString(R.string.video_player_speed_content_description, formatArgs));
            // Each bind installs a new listener carrying this speed and player, replacing any
            // earlier one.
            textView.setOnClickListener(new SpeedClickListener(speed, exoPlayer));
        }
    }

    /**
     * Composable that wraps the speed selector content in a remembered callback holder and renders
     * it over the coordinate tables through ComposeHelpers.renderWrapped.
     */
    public static final void SpeedSelector(CoordinateTables coordinateTables, Modifier modifier, CombineHandler firstHandler,
            CombineHandler secondHandler, Arrangement arrangement, long color, Callback callback, Composer composer,
            int changed) {
        composer.startRestartGroup(743042028);
        // Each argument owns a three-bit slot in the mask starting at bit 1: 4 in the slot means
        // the composer saw a change, and 2 means unchanged. Only coordinateTables, modifier and
        // arrangement are compared. The constants 0x480 and 0x1b0000 stamp the handler, color and
        // callback slots, so those arguments never force re-execution on their own.
        int dirty = changed | (composer.changedInstance(coordinateTables) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16)
                | 0x480 | (composer.changed(arrangement) ? 16384 : 8192) | 0x1b0000;
        CombineHandler first;
        CombineHandler second;
        Callback onChange;
        // 599186 is 0x92492, the unchanged bit in each of the seven slots with bit 0 clear. When
        // that holds and the composer allows skipping, the previous output is reused.
        if ((0x92493 & dirty) == 599186 && composer.skipping()) {
            composer.skipToGroupEnd();
            // A skipped pass keeps the caller's values so the restart block below repeats the same
            // call.
            first = firstHandler;
            second = secondHandler;
            onChange = callback;
        } else {
            composer.startDefaults();
            int flags;
            // Bit 0 of changed together with valid defaults means defaults were already resolved,
            // so the caller's values are kept as they are.
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                // Clears the slots of the two handlers, bits 7 to 12, before the mask is passed
                // down.
                flags = dirty & ~0x1f80;
                first = firstHandler;
                second = secondHandler;
                onChange = callback;
            } else {
                DefaultCombineHandler defaultFirst = DefaultCombineHandler.FIRST;
                DefaultCombineHandler defaultSecond = DefaultCombineHandler.SECOND;
                flags = dirty & ~0x1f80;
                // A fresh pass takes the color, both handlers and the callback from defaults. The
                // no-op callback is remembered once, so later passes get the same instance.
                color = ColorValues.DEFAULT;
                composer.startReplaceGroup(1090501000);
                Object remembered = composer.rememberedValue();
                if (remembered == ComposeDefaults.EMPTY) {
                    remembered = DefaultCallbacks.NO_OP;
                    composer.updateRememberedValue(remembered);
                }
                TaskBase task = (TaskBase) remembered;
                // Closes the replace group opened above; leaving it open would misalign the
                // composer's group stack.
                composer.end(false);
                onChange = (Callback) task;
                second = defaultSecond;
                first = defaultFirst;
            }
            composer.endDefaults();
            // flags & 0xe forwards only the coordinateTables slot to renderWrapped, and 0x30 is a
            // fixed value for its second slot.
            ComposeHelpers.renderWrapped(coordinateTables, RecordingUtils.rememberCallbackHolder(2111984123,
                    new SpeedSelectorContent(modifier, first, second, arrangement, color, onChange, 1), composer),
                    composer, flags & 0xe | 0x30);
        }
        // A null scope needs no restart block. Otherwise the block is built from the original
        // arguments and the original changed mask, so this function can be rerun on its own.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SpeedSelectorRestart(coordinateTables, modifier, first, second, arrangement, color,
                    onChange, changed, 1);
        }
    }

    /**
     * Composable text field that fills in defaults for arguments flagged in defaults and picks the
     * text color from the field state when the style has none. It then hands everything to
     * LabeledTextFieldContent under a provided selection-color local.
     */
    public static final void LabeledTextField(String value, Callback onValueChange, Modifier modifier, boolean enabled,
            TextStyleSpec textStyle, SlotContent decoration, SlotContent placeholder, SlotContent leadingIcon,
            SlotContent trailingIcon, boolean isError, InputOptions options, ActionSpec actions, ImeSpec ime,
            boolean singleLine, int maxLines, int minLines, FieldShape shape, FieldColors colors, Composer composer,
            int changed, int changed1, int defaults) {
        composer.startRestartGroup(1901501544);
        // value and onValueChange are always compared. Many other slots are stamped with constants
        // (0x16c00 here, 0x36 and 0x1b6000 in the second word), so those arguments do not prevent
        // skipping.
        int baseDirty = changed | (composer.changed(value) ? 4 : 2) | (composer.changedInstance(onValueChange) ? 32 : 16);
        int dirty = 0x16c00 | baseDirty;
        // Bits of defaults mark omitted arguments: 0x80 placeholder, 0x200 leading icon, 0x1000
        // trailing icon, 0x2000 isError, 0x20000 singleLine, 0x40000 maxLines and 0x80000
        // minLines.
        int placeholderDefault = defaults & 0x80;
        if (placeholderDefault != 0) {
            dirty = 0xc16c00 | baseDirty;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(placeholder) ? 8388608 : 4194304;
        }
        int styledDirty = dirty | 0x6000000;
        int leadingDefault = defaults & 0x200;
        int fullDirty;
        SlotContent leading;
        if (leadingDefault != 0) {
            fullDirty = dirty | 0x36000000;
            leading = leadingIcon;
        } else {
            leading = leadingIcon;
            fullDirty = styledDirty | (composer.changedInstance(leadingIcon) ? 536870912 : 268435456);
        }
        // changed1 is the second mask word, for arguments past the tenth, with the same three-bit
        // slots starting at bit 1.
        int baseDirty1 = changed1 | 0x36;
        int trailingDefault = defaults & 0x1000;
        int trailingDirty1;
        SlotContent trailing;
        if (trailingDefault != 0) {
            trailingDirty1 = changed1 | 0x1b6;
            trailing = trailingIcon;
        } else {
            trailing = trailingIcon;
            trailingDirty1 = baseDirty1 | (composer.changedInstance(trailingIcon) ? 256 : 128);
        }
        int errorDefault = defaults & 0x2000;
        int errorDirty1;
        if (errorDefault != 0) {
            errorDirty1 = trailingDirty1 | 0xc00;
        } else {
            errorDirty1 = trailingDirty1 | (composer.changedBoolean(isError) ? 2048 : 1024);
        }
        int dirty1 = errorDirty1 | 0x1b6000;
        int singleLineDefault = defaults & 0x20000;
        if (singleLineDefault != 0) {
            dirty1 = errorDirty1 | 0xdb6000;
        } else if ((changed1 & 0xc00000) == 0) {
            dirty1 |= composer.changedBoolean(singleLine) ? 8388608 : 4194304;
        }
        if ((changed1 & 0x6000000) == 0) {
            // maxLines is compared only when not defaulted. A defaulted maxLines is stamped
            // unchanged because it is derived from singleLine below.
            dirty1 |= (defaults & 0x40000) == 0 && composer.changedInt(maxLines) ? 67108864 : 33554432;
        }
        int minLinesDefault = defaults & 0x80000;
        if (minLinesDefault != 0) {
            dirty1 |= 0x30000000;
        } else if ((changed1 & 0x30000000) == 0) {
            dirty1 |= composer.changedInt(minLines) ? 536870912 : 268435456;
        }
        TextStyleSpec style;
        ActionSpec resolvedActions;
        ImeSpec resolvedIme;
        InputOptions resolvedOptions;
        SlotContent resolvedPlaceholder;
        FieldShape resolvedShape;
        FieldColors resolvedColors;
        // 306783378 is 0x12492492, the unchanged bit in all ten slots of a word. The body runs
        // when either word has a slot not marked unchanged, subject to shouldExecute and bit 0.
        if (composer.shouldExecute(fullDirty & 1,
                (fullDirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                style = textStyle;
                resolvedPlaceholder = placeholder;
                resolvedOptions = options;
                resolvedActions = actions;
                resolvedShape = shape;
                resolvedIme = ime;
                resolvedColors = colors;
            } else {
                // On a fresh pass the style comes from the TextLocals.STYLE local, not the
                // textStyle argument. Options, shape, colors, actions and IME settings take their
                // defaults, and enabled is reset to true.
                style = (TextStyleSpec) composer.consume(TextLocals.STYLE);
                SlotContent defaultTrailing = null;
                // Omitted slots become null, so the content leaves them out.
                resolvedPlaceholder = placeholderDefault != 0 ? null : placeholder;
                if (leadingDefault != 0) {
                    leading = null;
                }
                if (trailingDefault == 0) {
                    defaultTrailing = trailing;
                }
                if (errorDefault != 0) {
                    isError = false;
                }
                resolvedOptions = InputDefaults.DEFAULT_OPTIONS;
                if (singleLineDefault != 0) {
                    singleLine = false;
                }
                if ((defaults & 0x40000) != 0) {
                    // A defaulted maxLines follows singleLine: 1 for single-line fields and
                    // Integer.MAX_VALUE otherwise. This must run after singleLine is resolved
                    // above.
                    maxLines = singleLine ? 1 : Integer.MAX_VALUE;
                }
                // A defaulted minLines becomes 1.
                minLines = minLinesDefault != 0 ? 1 : minLines;
                resolvedShape = ShapeResolver.resolve(ShapeTokens.FIELD, composer);
                resolvedColors = ColorDefaults.fieldColors(composer);
                resolvedActions = ActionSpec.DEFAULT;
                resolvedIme = ImeSpec.DEFAULT;
                trailing = defaultTrailing;
                enabled = true;
            }
            composer.endDefaults();
            composer.startReplaceGroup(1310051731);
            Object remembered = composer.rememberedValue();
            // Remembered so focus tracking survives recomposition; its focus value drives the text
            // color below.
            InteractionState interactions = (InteractionState) (remembered == ComposeDefaults.EMPTY
                    ? ComposeSupport.rememberInteraction(composer) : remembered);
            composer.end(false);
            composer.startReplaceGroup(1981927842);
            long textColor = style.color();
            // 16L is the unspecified color, so pick one from the field state
            if (textColor == 16L) {
                // Precedence runs disabled, then error, then focused, then unfocused, so a
                // disabled field in error state still gets disabledTextColor.
                boolean focused = (Boolean) ComposeInterop.focusStateOf(interactions, composer, 0).getValue();
                if (!enabled) {
                    textColor = resolvedColors.disabledTextColor;
                } else if (isError) {
                    textColor = resolvedColors.errorTextColor;
                } else if (focused) {
                    textColor = resolvedColors.focusedTextColor;
                } else {
                    textColor = resolvedColors.unfocusedTextColor;
                }
            }
            composer.end(false);
            // The style merged in carries only the resolved color; its other constructor arguments
            // are zero or null.
            TextStyleSpec mergedStyle = style.merge(new TextStyleSpec(textColor, 0L, null, 0L, 0, 0L, null, 16777214));
            // Selection colors from the resolved color set are provided to the whole content
            // subtree, and the content is wrapped in a remembered callback holder.
            LocalProviders.provide(SelectionColorLocal.INSTANCE.provides(resolvedColors.selectionColors),
                    RecordingUtils.rememberCallbackHolder(1874034984,
                    new LabeledTextFieldContent(modifier, decoration, isError, resolvedColors, value, onValueChange,
                            enabled, mergedStyle, resolvedActions, resolvedIme, singleLine, maxLines, minLines,
                            resolvedOptions, interactions, resolvedPlaceholder, leading, trailing, resolvedShape),
                    composer), composer, 56);
        } else {
            // A skipped pass reuses every argument as passed, so the restart block repeats the
            // same call.
            composer.skipToGroupEnd();
            style = textStyle;
            resolvedOptions = options;
            resolvedActions = actions;
            resolvedIme = ime;
            resolvedShape = shape;
            resolvedColors = colors;
            resolvedPlaceholder = placeholder;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block gets the resolved values plus the original changed words and
            // defaults.
            scope.updateBlock = new LabeledTextFieldRestart(value, onValueChange, modifier, enabled, style, decoration,
                    resolvedPlaceholder, leading, trailing, isError, resolvedOptions, resolvedActions, resolvedIme,
                    singleLine, maxLines, minLines, resolvedShape, resolvedColors, changed, changed1, defaults);
        }
    }

    /**
     * Lays out a text field's parts in one layout node measured by a remembered
     * TextFieldMeasurePolicy. The container is emitted first, then optional leading, trailing,
     * prefix and suffix boxes, the hint, the text field box, an optional label and optional
     * supporting text. Each child is tagged with a layout id such as "Leading" or "TextField".
     */
    public static final void TextFieldDecorator(SlotContent textField, CombineHandler hint, SlotContent label,
            SlotContent leading, SlotContent trailing, SlotContent prefix, SlotContent suffix, boolean singleLine,
            LabelPosition labelPosition, LabelProgress labelProgress, Callback onLabelMeasured,
            ContainerContent container, SlotContent supporting, ContentPadding contentPadding, Composer composer,
            int changed, int changed1) {
        BoxAlignment iconAlignment = Alignments.ICON_ALIGNMENT;
        BoxAlignment contentAlignment = Alignments.CONTENT_ALIGNMENT;
        composer.startRestartGroup(753699262);
        // The root node and every child modifier start from the empty modifier.
        EmptyModifier root = EmptyModifier.INSTANCE;
        int dirty;
        // Same slot scheme as the other composables: a slot value supplied by the caller is
        // trusted, and otherwise the argument is compared here.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(root) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int unchanged16 = 16;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(textField) ? 32 : 16;
        }
        int unchanged128 = 128;
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(hint) ? 256 : 128;
        }
        int unchanged1024 = 1024;
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(label) ? 2048 : 1024;
        }
        int unchanged8192 = 8192;
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(leading) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(trailing) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changedInstance(prefix) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(suffix) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changedBoolean(singleLine) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changed(labelPosition) ? 536870912 : 268435456;
        }
        int baseDirty1;
        if ((changed1 & 6) == 0) {
            // Bit 8 of changed1 switches labelProgress from an equality comparison to an instance
            // comparison.
            baseDirty1 = changed1 | (((changed1 & 8) == 0 ? composer.changed(labelProgress)
                    : composer.changedInstance(labelProgress)) ? 4 : 2);
        } else {
            baseDirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            baseDirty1 |= composer.changedInstance(onLabelMeasured) ? 32 : unchanged16;
        }
        if ((changed1 & 0x180) == 0) {
            baseDirty1 |= composer.changedInstance(container) ? 256 : unchanged128;
        }
        if ((changed1 & 0xc00) == 0) {
            baseDirty1 |= composer.changedInstance(supporting) ? 2048 : unchanged1024;
        }
        int dirty1 = (changed1 & 0x6000) == 0
                ? baseDirty1 | (composer.changed(contentPadding) ? 16384 : unchanged8192) : baseDirty1;
        // 9362 is 0x2492, so the second word checks only its first five slots, one per argument
        // stored there.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x2493) != 9362)) {
            float minSize = ((DpValue) composer.consume(TextFieldLocals.MIN_INTERACTIVE_SIZE)).value;
            // icons sit centered in the touch target, so their slack shrinks the side paddings
            float iconInset = ((Float.isNaN(minSize) ? 0.0F : minSize) - FieldMetrics.ICON_SIZE) / 2.0F;
            // A NaN minimum size counts as 0, and a negative result is clamped, so the inset is
            // never negative. Example: a 48 minimum with a 24 icon gives 12.
            if (iconInset < 0.0F) {
                iconInset = 0.0F;
            }
            int progressFlags = dirty1 & 0xe;
            // The non-short-circuit | makes every changed call run on each pass, keeping the
            // composer's reads in a stable order. The policy is rebuilt when singleLine,
            // onLabelMeasured, labelPosition, labelProgress, contentPadding or the inset changed.
            boolean policyChanged = (dirty & 0xe000000) == 67108864 | (dirty1 & 0x70) == 32
                    | (dirty & 0x70000000) == 536870912
                    | (progressFlags == 4 || (dirty1 & 8) != 0 && composer.changed(labelProgress))
                    | (dirty1 & 0xe000) == 16384 | composer.changedFloat(iconInset);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposeDefaults.EMPTY;
            float inset;
            // inset is assigned on both branches because the padding math below needs it even when
            // the old policy is reused.
            if (!policyChanged && remembered != empty) {
                inset = iconInset;
            } else {
                TextFieldMeasurePolicy created = new TextFieldMeasurePolicy(onLabelMeasured, singleLine, labelPosition,
                        labelProgress, contentPadding, inset = iconInset);
                composer.updateRememberedValue(created);
                remembered = created;
            }
            TextFieldMeasurePolicy policy = (TextFieldMeasurePolicy) remembered;
            LayoutDirection direction = (LayoutDirection) composer.consume(CompositionLocals.LAYOUT_DIRECTION);
            // The key hash, current locals and materialized modifier are captured before the node
            // opens, so they describe this call site.
            int hash = CompositionUtils.compoundKeyHash(composer);
            LocalMap locals = composer.currentLocals();
            Modifier materialized = ModifierMaterializer.materialize(composer, root);
            ComposeUiNodes.COMPANION.getClass();
            NodeFactory factory = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            // A node is created only while inserting; on recomposition the existing node is reused
            // in place.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = NodeSetters.SET_MEASURE_POLICY;
            NodeUpdates.set(setPolicy, composer, policy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            NodeUpdates.set(setLocals, composer, locals);
            NodeSetter setHash = NodeSetters.SET_HASH;
            // The hash is pushed to the node only when it is new or differs from the remembered
            // one.
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), hash)) {
                ComposeSupport.updateHash(hash, composer, hash, setHash);
            }
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            NodeUpdates.set(setModifier, composer, materialized);
            // dirty1 >> 6 & 0xe moves the container's slot from bits 7 to 9 of the second word
            // down to bits 1 to 3 for the child.
            container.invoke(composer, dirty1 >> 6 & 0xe);
            SlotModifier slotModifier = SlotModifier.INSTANCE;
            // Each optional slot opens a replace group with its own key, and the absent case opens
            // an empty group with another key, so adding or removing a slot swaps only that group.
            if (leading != null) {
                composer.startReplaceGroup(2145628269);
                Modifier slot = ModifierUtils.layoutId(root, "Leading").then(slotModifier);
                LayoutPolicy boxPolicy = BoxLayouts.policyFor(iconAlignment, false);
                int slotHash = CompositionUtils.compoundKeyHash(composer);
                LocalMap slotLocals = composer.currentLocals();
                Modifier slotMaterialized = ModifierMaterializer.materialize(composer, slot);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setPolicy, composer, boxPolicy);
                NodeUpdates.set(setLocals, composer, slotLocals);
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), slotHash)) {
                    ComposeSupport.updateHash(slotHash, composer, slotHash, setHash);
                }
                NodeUpdates.set(setModifier, composer, slotMaterialized);
                // dirty >> 12 & 0xe moves leading's slot from bits 13 to 15 to bits 1 to 3. A
                // changed leading icon sets bit 14, which arrives as 4.
                leading.invoke(composer, dirty >> 12 & 0xe);
                // end(true) closes the child node and end(false) closes its replace group; these
                // must mirror the opening calls in reverse.
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(2145874285);
                composer.end(false);
            }
            if (trailing != null) {
                composer.startReplaceGroup(2145917003);
                Modifier slot = ModifierUtils.layoutId(root, "Trailing").then(slotModifier);
                LayoutPolicy boxPolicy = BoxLayouts.policyFor(iconAlignment, false);
                int slotHash = CompositionUtils.compoundKeyHash(composer);
                LocalMap slotLocals = composer.currentLocals();
                Modifier slotMaterialized = ModifierMaterializer.materialize(composer, slot);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setPolicy, composer, boxPolicy);
                NodeUpdates.set(setLocals, composer, slotLocals);
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), slotHash)) {
                    ComposeSupport.updateHash(slotHash, composer, slotHash, setHash);
                }
                NodeUpdates.set(setModifier, composer, slotMaterialized);
                trailing.invoke(composer, dirty >> 15 & 0xe);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(2146164941);
                composer.end(false);
            }
            // Start and end are resolved against the layout direction, so right-to-left layouts
            // swap the sides.
            float startPadding = LayoutUtils.startPadding(contentPadding, direction);
            float endPadding = LayoutUtils.endPadding(contentPadding, direction);
            // An icon's inset comes out of its side padding, floored at 0. Example: a start
            // padding of 16 with an inset of 12 leaves 4, and with an inset of 20 it becomes 0.
            if (leading != null) {
                startPadding -= inset;
                if (startPadding < 0.0F) {
                    startPadding = 0.0F;
                }
            }
            if (trailing != null) {
                float reduced = endPadding - inset;
                endPadding = reduced < 0.0F ? 0.0F : reduced;
            }
            if (prefix != null) {
                composer.startReplaceGroup(2146868920);
                // The prefix takes the start padding on its outer side and a fixed 2 toward the
                // text.
                Modifier slot = LayoutUtils.padding(SizeModifiers.wrapSize(SizeModifiers.minSize(
                        ModifierUtils.layoutId(root, "Prefix"), 24.0F, 0.0F, 2)), startPadding, 0.0F, 2.0F, 0.0F, 10);
                LayoutPolicy boxPolicy = BoxLayouts.policyFor(contentAlignment, false);
                int slotHash = CompositionUtils.compoundKeyHash(composer);
                LocalMap slotLocals = composer.currentLocals();
                Modifier slotMaterialized = ModifierMaterializer.materialize(composer, slot);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setPolicy, composer, boxPolicy);
                NodeUpdates.set(setLocals, composer, slotLocals);
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), slotHash)) {
                    ComposeSupport.updateHash(slotHash, composer, slotHash, setHash);
                }
                NodeUpdates.set(setModifier, composer, slotMaterialized);
                prefix.invoke(composer, dirty >> 18 & 0xe);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(2147196621);
                composer.end(false);
            }
            if (suffix != null) {
                composer.startReplaceGroup(2147239866);
                // The suffix mirrors the prefix, with a fixed 2 toward the text and the end
                // padding on its outer side.
                Modifier slot = LayoutUtils.padding(SizeModifiers.wrapSize(SizeModifiers.minSize(
                        ModifierUtils.layoutId(root, "Suffix"), 24.0F, 0.0F, 2)), 2.0F, 0.0F, endPadding, 0.0F, 10);
                LayoutPolicy boxPolicy = BoxLayouts.policyFor(contentAlignment, false);
                int slotHash = CompositionUtils.compoundKeyHash(composer);
                LocalMap slotLocals = composer.currentLocals();
                Modifier slotMaterialized = ModifierMaterializer.materialize(composer, slot);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setPolicy, composer, boxPolicy);
                NodeUpdates.set(setLocals, composer, slotLocals);
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), slotHash)) {
                    ComposeSupport.updateHash(slotHash, composer, slotHash, setHash);
                }
                NodeUpdates.set(setModifier, composer, slotMaterialized);
                suffix.invoke(composer, dirty >> 21 & 0xe);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-2147401651);
                composer.end(false);
            }
            // The hint and text field get a side's padding only where no prefix or suffix already
            // took it, so each side is padded once.
            Modifier padded = LayoutUtils.padding(SizeModifiers.wrapSize(SizeModifiers.minSize(root, 24.0F, 0.0F, 2)),
                    prefix == null ? startPadding : 0.0F, 0.0F, suffix == null ? endPadding : 0.0F, 0.0F, 10);
            if (hint != null) {
                composer.startReplaceGroup(-2147031666);
                // dirty >> 3 & 0x70 moves hint's slot from bits 7 to 9 to bits 4 to 6.
                hint.render(ModifierUtils.layoutId(root, "Hint").then(padded), composer, dirty >> 3 & 0x70);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-2146940371);
                composer.end(false);
            }
            Modifier fieldModifier = ModifierUtils.layoutId(root, "TextField").then(padded);
            LayoutPolicy fieldPolicy = BoxLayouts.policyFor(contentAlignment, true);
            int fieldHash = CompositionUtils.compoundKeyHash(composer);
            LocalMap fieldLocals = composer.currentLocals();
            Modifier fieldMaterialized = ModifierMaterializer.materialize(composer, fieldModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setPolicy, composer, fieldPolicy);
            NodeUpdates.set(setLocals, composer, fieldLocals);
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), fieldHash)) {
                ComposeSupport.updateHash(fieldHash, composer, fieldHash, setHash);
            }
            NodeUpdates.set(setModifier, composer, fieldMaterialized);
            // The text field box is always emitted and, unlike the optional slots, has no replace
            // group of its own.
            textField.invoke(composer, dirty >> 3 & 0xe);
            composer.end(true);
            if (label != null) {
                composer.startReplaceGroup(-2146287790);
                // The reader is rebuilt only when labelProgress changed, so the label's layout
                // callback keeps one stable reader otherwise.
                int progressChanged = progressFlags != 4
                        && ((dirty1 & 8) == 0 || !composer.changedInstance(labelProgress)) ? 0 : 1;
                Object readerValue = composer.rememberedValue();
                if (progressChanged != 0 || readerValue == empty) {
                    readerValue = new LabelProgressReader(25, labelProgress);
                    composer.updateRememberedValue(readerValue);
                }
                ValueProducer progressReader = (ValueProducer) readerValue;
                Modifier slot = ModifierUtils.layoutId(SizeModifiers.wrapSize(ModifierMaterializer.withLayoutCallback(
                        root, new LabelLayoutCallback(4, progressReader))), "Label").then(root);
                LayoutPolicy boxPolicy = BoxLayouts.policyFor(contentAlignment, false);
                int slotHash = CompositionUtils.compoundKeyHash(composer);
                LocalMap slotLocals = composer.currentLocals();
                Modifier slotMaterialized = ModifierMaterializer.materialize(composer, slot);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setPolicy, composer, boxPolicy);
                NodeUpdates.set(setLocals, composer, slotLocals);
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), slotHash)) {
                    ComposeSupport.updateHash(slotHash, composer, slotHash, setHash);
                }
                NodeUpdates.set(setModifier, composer, slotMaterialized);
                label.invoke(composer, dirty >> 9 & 0xe);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-2145892819);
                composer.end(false);
            }
            if (supporting != null) {
                composer.startReplaceGroup(-2145844304);
                // The supporting text gets a minimum size and fixed padding values, not the
                // content padding.
                Modifier slot = LayoutUtils.paddingValues(SizeModifiers.wrapSize(SizeModifiers.minSize(
                        ModifierUtils.layoutId(root, "Supporting"), 16.0F, 0.0F, 2)),
                        new FixedPadding(16.0F, 4.0F, 16.0F, 0.0F));
                LayoutPolicy boxPolicy = BoxLayouts.policyFor(contentAlignment, false);
                int slotHash = CompositionUtils.compoundKeyHash(composer);
                LocalMap slotLocals = composer.currentLocals();
                Modifier slotMaterialized = ModifierMaterializer.materialize(composer, slot);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setPolicy, composer, boxPolicy);
                NodeUpdates.set(setLocals, composer, slotLocals);
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), slotHash)) {
                    ComposeSupport.updateHash(slotHash, composer, slotHash, setHash);
                }
                NodeUpdates.set(setModifier, composer, slotMaterialized);
                supporting.invoke(composer, dirty1 >> 9 & 0xe);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-2145508915);
                composer.end(false);
            }
            // Closes the root layout node opened before the container.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TextFieldDecoratorRestart(textField, hint, label, leading, trailing, prefix, suffix,
                    singleLine, labelPosition, labelProgress, onLabelMeasured, container, supporting, contentPadding,
                    changed, changed1);
        }
    }

    /**
     * Shows a dialog about a recording limit. It uses the region limits when the source is REGION
     * and the general limits otherwise.
     */
    public static final void RecordingLimitDialog(RecordingLimits limits, AudioSourceType sourceType,
            ValueProducer onConfirm, ValueProducer onDismiss, Composer composer, int changed) {
        onConfirm.getClass();
        onDismiss.getClass();
        composer.startRestartGroup(1022554193);
        // sourceType is compared by ordinal, so only a switch to another enum constant counts as a
        // change.
        int dirty = (composer.changed(limits) ? 4 : 2) | changed | (composer.changedInt(sourceType.ordinal()) ? 32 : 16)
                | (composer.changedInstance(onConfirm) ? 256 : 128) | (composer.changedInstance(onDismiss) ? 2048 : 1024);
        int isRegion = 1;
        int extra = 0;
        // 1170 is 0x492, the unchanged bit in all four argument slots.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            if (sourceType != AudioSourceType.REGION) {
                isRegion = 0;
            }
            String appName = StringResources.stringResource(R.string.app_name, composer);
            // extra stays 0 when the chosen extra is null. Example: REGION with regionLimit 5 and
            // a null regionLimitExtra formats the message with 5, 0 and the app name.
            int limit = isRegion != 0 ? limits.regionLimit : limits.limit;
            if (isRegion != 0) {
                Integer regionExtra = limits.regionLimitExtra;
                if (regionExtra != null) {
                    extra = regionExtra;
                }
            } else {
                Integer limitExtra = limits.limitExtra;
                if (limitExtra != null) {
                    extra = limitExtra;
                }
            }
            String title = StringResources.stringResource(isRegion != 0 ? R.string.region_recording_limit_dialog_title
                    : R.string.recording_limit_dialog_title, composer);
            String message = StringResources.formattedStringResource(isRegion != 0
                    ? R.string.region_recording_limit_dialog_message
                    : R.string.recording_limit_dialog_message, new Object[]{limit, extra, appName}, composer);
            String membershipHint = StringResources.stringResource(R.string.recording_limit_dialog_membership_hint, composer);
            // Shifting by 6 moves onConfirm's slot from bits 7 to 9 to bits 13 to 15, and
            // onDismiss's from bits 10 to 12 to bits 16 to 18; 0xc00 stamps the fixed false
            // argument.
            int shifted = dirty << 6;
            VoiceChangerFactory.showDialog(title, message, membershipHint, false, onConfirm, onDismiss, composer,
                    shifted & 0x70000 | (0xe000 & shifted | 0xc00));
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RecordingLimitDialogRestart(limits, sourceType, onConfirm, onDismiss, changed, 6);
        }
    }

    /**
     * Shows a screenshot-completion overlay for the file at path, with its state kept in saveable
     * storage.
     */
    public static final void ScreenshotPreviewOverlay(String path, Callback onDismiss, Callback onAction,
            Composer composer, int changed) {
        composer.startRestartGroup(-1375908942);
        int dirty = changed | (composer.changed(path) ? 4 : 2) | (composer.changedInstance(onDismiss) ? 32 : 16)
                | (composer.changedInstance(onAction) ? 256 : 128);
        boolean notChanged = false;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // Keying the saveable state on path resets it whenever a different screenshot is
            // shown.
            Object[] keys = {path};
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposeDefaults.EMPTY;
            // The initializer is created once and reused as the saveable state's initial-value
            // producer.
            if (remembered == empty) {
                remembered = new StateInitializer(18);
                composer.updateRememberedValue(remembered);
            }
            MutableState mutableState = (MutableState) SaveableState.rememberSaveable(keys, (ValueProducer) remembered,
                    composer, 48);
            // (dirty & 0x70) == 32 means onDismiss's slot is marked changed.
            boolean callbackChanged = (dirty & 0x70) == 32 ? true : notChanged;
            boolean stateChanged = composer.changed(mutableState) | callbackChanged;
            Object dismissValue = composer.rememberedValue();
            // The dismiss callback is rebuilt when the state object or onDismiss changes, so it
            // never refers to a stale state or an old callback.
            if (stateChanged || dismissValue == empty) {
                dismissValue = new OverlayDismissCallback(onDismiss, mutableState, 5);
                composer.updateRememberedValue(dismissValue);
            }
            // The overlay gets this dismiss callback, a fixed tag string, a 280 dp value and the
            // remembered content holder.
            LayoutUtils.showOverlay((ValueProducer) dismissValue, true, "screenshot_completion_preview_overlay",
                    new DpValue(280.0F), RecordingUtils.rememberCallbackHolder(999560631,
                    new PreviewOverlayContent(mutableState, onAction, onDismiss, path, 2), composer),
                    composer, 28080, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ScreenshotPreviewRestart(path, onDismiss, onAction, changed, 19);
        }
    }

    /**
     * Emits one layout node with a remembered empty measure policy and runs content inside it.
     */
    public static final void KeyedLayout(Modifier modifier, ContainerContent content, Composer composer, int changed) {
        composer.startRestartGroup(-1854833411);
        int dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        // 18 is the unchanged bit in the modifier and content slots with bit 0 clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Object remembered = composer.rememberedValue();
            if (remembered == ComposeDefaults.EMPTY) {
                remembered = LayoutPolicies.EMPTY_POLICY;
                composer.updateRememberedValue(remembered);
            }
            LayoutPolicy policy = (LayoutPolicy) remembered;
            // The hash comes from the composer's composite key; unlike TextFieldDecorator, it is
            // set and applied on every pass.
            int hashCode = Long.hashCode(composer.compositeKey);
            LocalMap locals = composer.currentLocals();
            Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
            ComposeUiNodes.COMPANION.getClass();
            NodeFactory factory = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
            NodeUpdates.set(NodeSetters.SET_LOCALS, composer, locals);
            Integer hashValue = hashCode;
            NodeUpdates.set(NodeSetters.SET_HASH, composer, hashValue);
            NodeUpdates.apply(composer, NodeSetters.APPLY_HASH);
            NodeUpdates.set(NodeSetters.SET_MODIFIER, composer, materialized);
            ComposeSupport.invokeContent(6, content, composer, true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new KeyedLayoutRestart(modifier, content, changed, 1);
        }
    }

    /**
     * Embeds a media3 PlayerView for exoPlayer and keeps a speed state in step with the player.
     * The view factory and updater are rebuilt only when their inputs change.
     */
    public static final void VideoEditPreviewPlayer(ExoPlayer exoPlayer, Modifier modifier, int descriptionRes,
            float inset, boolean showSpeedControl, Composer composer, int changed, int defaults) {
        exoPlayer.getClass();
        composer.startRestartGroup(598669989);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(exoPlayer) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // descriptionRes is never compared; its slot is stamped here and cleared below, and a
            // fresh pass replaces it with the preview description string.
            dirty |= 0x80;
        }
        // In defaults, bit 8 marks an omitted inset, which becomes 0, and bit 0x10 an omitted
        // showSpeedControl, which becomes false.
        int insetDefault = defaults & 8;
        if (insetDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changedFloat(inset) ? 2048 : 1024;
        }
        int showDefault = defaults & 0x10;
        if (showDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changedBoolean(showSpeedControl) ? 16384 : 8192;
        }
        boolean alwaysTrue = true;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            composer.startDefaults();
            int flags;
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                flags = dirty & ~0x380;
            } else {
                flags = dirty & ~0x380;
                inset = insetDefault != 0 ? 0.0F : inset;
                descriptionRes = R.string.video_edit_preview;
                if (showDefault != 0) {
                    showSpeedControl = false;
                }
            }
            composer.endDefaults();
            // Rounds inset to whole pixels at the current density, so the factory and updater keys
            // change only when the rounded value does.
            int insetPx = ((Density) composer.consume(CompositionLocals.DENSITY)).roundToPx(inset);
            boolean playerChanged = composer.changed(exoPlayer);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposeDefaults.EMPTY;
            // The speed state is seeded from the player's current playback speed and replaced
            // whenever the player instance changes.
            if (playerChanged || remembered == empty) {
                float speed = ((PlayerImpl) exoPlayer).getPlaybackParameters().speed;
                remembered = new MutableFloatHolder(speed);
                composer.updateRememberedValue(remembered);
            }
            MutableFloatHolder speedState = (MutableFloatHolder) remembered;
            boolean listenerChanged = composer.changed(speedState) | composer.changedInstance(exoPlayer);
            Object listener = composer.rememberedValue();
            if (listenerChanged || listener == empty) {
                listener = new SpeedListenerEffect(exoPlayer, speedState);
                composer.updateRememberedValue(listener);
            }
            // Keyed on the player, so the remembered SpeedListenerEffect is disposed and rerun
            // when the player changes, and disposed when this call leaves composition.
            Effects.disposableEffect(exoPlayer, (Callback) listener, composer);
            boolean factoryInputsChanged = composer.changedInstance(exoPlayer) | composer.changedInt(descriptionRes)
                    | composer.changedInt(insetPx) | composer.changed(speedState);
            int showFlags = 0xe000 & flags;
            // showFlags == 16384 means showSpeedControl's slot is marked changed.
            boolean factoryChanged = factoryInputsChanged | showFlags == 16384;
            Object factoryValue = composer.rememberedValue();
            if (factoryChanged || factoryValue == empty) {
                factoryValue = new PlayerViewFactory(exoPlayer, descriptionRes, insetPx, showSpeedControl, speedState);
                composer.updateRememberedValue(factoryValue);
            }
            Callback viewFactory = (Callback) factoryValue;
            Object resetValue = composer.rememberedValue();
            // The reset callback has no inputs, so one instance lives as long as this call site.
            if (resetValue == empty) {
                resetValue = new ViewResetCallback(22);
                composer.updateRememberedValue(resetValue);
            }
            Callback onReset = (Callback) resetValue;
            // The updater has no descriptionRes input, so a description change reaches only views
            // newly built by the factory.
            boolean updateChanged = composer.changedInstance(exoPlayer) | composer.changedInt(insetPx)
                    | composer.changed(speedState) | (showFlags != 16384 ? false : alwaysTrue);
            Object updateValue = composer.rememberedValue();
            if (updateChanged || updateValue == empty) {
                updateValue = new PlayerViewUpdater(exoPlayer, insetPx, showSpeedControl, speedState);
                composer.updateRememberedValue(updateValue);
            }
            // flags & 0x70 forwards modifier's slot unchanged to the embedded view.
            ComposeInterop.embedView(viewFactory, modifier, null, onReset, (Callback) updateValue, composer,
                    flags & 0x70 | 0xc00, 4);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new VideoEditPreviewPlayerRestart(exoPlayer, modifier, descriptionRes, inset,
                    showSpeedControl, changed, defaults);
        }
    }

    /**
     * Wraps the preview player in a full-width box of the given height with rounded corners, a
     * background and the "video_edit_preview" tag.
     */
    public static final void VideoEditPreview(ExoPlayer exoPlayer, Modifier modifier, boolean showSpeedControl,
            float height, Composer composer, int changed, int defaults) {
        exoPlayer.getClass();
        composer.startRestartGroup(163720652);
        int baseDirty = (composer.changedInstance(exoPlayer) ? 4 : 2) | changed;
        // modifier's slot is stamped 0x30 and never compared.
        int dirty = baseDirty | 0x30;
        int showDefault = defaults & 4;
        if (showDefault != 0) {
            dirty = baseDirty | 0x1b0;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changedBoolean(showSpeedControl) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // In defaults, bit 4 marks showSpeedControl and bit 8 marks height; height is compared
            // only when not defaulted.
            dirty |= (defaults & 8) == 0 && composer.changedFloat(height) ? 2048 : 1024;
        }
        boolean showValue = true;
        Modifier resolvedModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    dirty &= ~0x1c00;
                }
                resolvedModifier = modifier;
            } else {
                // On a fresh pass, showSpeedControl keeps its argument unless defaulted, in which
                // case it is true, and the modifier chain is built from EmptyModifier.
                if (showDefault == 0) {
                    showValue = showSpeedControl;
                }
                int heightDefault = defaults & 8;
                EmptyModifier root = EmptyModifier.INSTANCE;
                if (heightDefault != 0) {
                    // A defaulted height comes from PreviewDimens.DEFAULT_HEIGHT, and its slot
                    // bits are cleared before the mask is passed down.
                    height = PreviewDimens.DEFAULT_HEIGHT;
                    dirty &= ~0x1c00;
                }
                showSpeedControl = showValue;
                resolvedModifier = root;
            }
            composer.endDefaults();
            // dirty & 0xe forwards exoPlayer's slot, and dirty << 6 & 0xe000 moves
            // showSpeedControl from bits 7 to 9 to the child's bits 13 to 15. Defaults 12 mark the
            // child's descriptionRes and inset as omitted, so it uses the preview description and
            // a zero inset.
            VideoEditPreviewPlayer(exoPlayer, NodeUtils.withTag(Backgrounds.background(ModifierUtils.withShape(
                    SizeModifiers.withHeight(SizeModifiers.fillWidth(resolvedModifier, 1.0F), height),
                    Shapes.rounded(PreviewDimens.CORNER_RADIUS)), ColorValues.BACKGROUND,
                    CompositionUtils.RECTANGLE_SHAPE), "video_edit_preview"),
                    0, 0.0F, showSpeedControl, composer, dirty & 0xe | dirty << 6 & 0xe000, 12);
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new VideoEditPreviewRestart(exoPlayer, resolvedModifier, showSpeedControl, height,
                    changed, defaults);
        }
    }

    /**
     * Adds in 64-bit arithmetic and throws ArithmeticException when the sum does not fit an int.
     * Example: Integer.MAX_VALUE + 1 gives 2147483648 as a long, which casts to -2147483648; the
     * two differ, so it throws.
     */
    public static int checkedAdd2(int a, int b) {
        long sum = (long) a + b;
        int result = (int) sum;
        if ((sum == result ? 1 : 0) == 0) {
            throw new ArithmeticException(StringUtils.formatPair(a, b, "overflow: checkedAdd(", ", ", ")"));
        }
        return result;
    }

    /**
     * Wraps a throwable in the Failure that rethrowWrapped unwraps; a null input throws
     * NullPointerException through getClass.
     */
    public static final Failure wrapThrowable(Throwable th) {
        th.getClass();
        return new Failure(th);
    }

    /**
     * Integer division rounded toward positive infinity. The mode is fixed to CEILING, so only
     * that case of the switch is reached, and a zero divisor throws ArithmeticException.
     */
    public static int divideCeiling(int dividend, int divisor) {
        RoundingMode roundingMode = RoundingMode.CEILING;
        roundingMode.getClass();
        if (divisor == 0) {
            throw new ArithmeticException("/ by zero");
        }
        // Java division truncates toward zero, so the remainder has the dividend's sign and is 0
        // only for exact results, which return unchanged.
        int quotient = dividend / divisor;
        int remainder = dividend - divisor * quotient;
        if (remainder != 0) {
            boolean exact = true;
            // Gives -1 when the operands have opposite signs and +1 otherwise: the arithmetic
            // shift of the xor yields 0 or -1, and | 1 maps those to 1 and -1.
            int sign = (dividend ^ divisor) >> 31 | 1;
            switch (roundingMode) {
                case UNNECESSARY:
                    ComposeHelpers.checkArgument(remainder != 0 ? false : exact);
                    return quotient;
                case DOWN:
                    return quotient;
                case FLOOR:
                    if (sign < 0) {
                        break;
                    }
                    return quotient;
                case UP:
                    break;
                case CEILING:
                    // Example: 7 / 2 gives quotient 3, remainder 1 and a positive sign, so it
                    // breaks out and returns 4. For -7 / 2 the quotient is -3 and the sign
                    // negative, so it returns -3, already the ceiling of -3.5.
                    if (sign > 0) {
                        break;
                    }
                    return quotient;
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN:
                    {
                        int abs = Math.abs(remainder);
                        int comparison = abs - (Math.abs(divisor) - abs);
                        if (comparison == 0) {
                            RoundingMode halfUp = RoundingMode.HALF_UP;
                            RoundingMode halfEven = RoundingMode.HALF_EVEN;
                            return quotient;
                        }
                        if (comparison > 0) {
                            break;
                        }
                        return quotient;
                    }
                default:
                    InputOptions.throwUnexpected();
                    return 0;
            }
            quotient += sign;
        }
        return quotient;
    }

    /**
     * Returns bounds for a modifier node: EMPTY when it is not attached, its coordinator's own
     * bounds when ownBounds is set, and otherwise its bounds within the root coordinator, clipped
     * when clip is true.
     */
    public static final Bounds resolveTrackGroup(ModifierNode modifierNode, boolean ownBounds, boolean clip) {
        // Checked first, so no coordinator is looked up for a detached node.
        if (!modifierNode.node.attached) {
            return Bounds.EMPTY;
        }
        if (!ownBounds) {
            NodeCoordinator coordinator = NodeUtils.requireCoordinator(modifierNode, 8);
            return CoordinateUtils.findRoot(coordinator).localBoundsOf(coordinator, clip);
        }
        return NodeUtils.requireCoordinator(modifierNode, 8).ownBounds();
    }

    public static final float cubeRoot(float f) {
        // bit-level initial guess followed by two Newton iterations
        float intBitsToFloat = Float.intBitsToFloat((int) ((Float.floatToRawIntBits(f) & 0x1ffffffffL) / 3L) + 709952852);
        // Each line is one Newton step for x³ = f: x - (x - f / x²) / 3 equals x - (x³ - f) /
        // (3x²). Two steps refine the bit-level guess.
        float f2 = intBitsToFloat - (intBitsToFloat - f / (intBitsToFloat * intBitsToFloat)) * 0.33333334F;
        return f2 - (f2 - f / (f2 * f2)) * 0.33333334F;
    }

    /**
     * Returns index when the key still sits there, and otherwise looks the key up and returns
     * where it is now. Example: index 3 with key "b" now at 1 returns 1. A null key, an empty map
     * or a key that is not found returns index unchanged.
     */
    public static final int resolveIndex(int index, KeyIndexMap keyIndexMap, Object key) {
        // index is range-checked before keyAt, so a shrunken map is not read out of range.
        if (key != null && keyIndexMap.size() != 0
                && (index >= keyIndexMap.size() || !key.equals(keyIndexMap.keyAt(index)))) {
            int found = keyIndexMap.indexOf(key);
            if (found != -1) {
                return found;
            }
        }
        return index;
    }

    /**
     * Walks up from view through its parents and returns the first SavedStateOwner stored under
     * the view_tree_saved_state_registry_owner tag. It returns null once a parent is not a View.
     */
    public static final SavedStateOwner findSavedStateRegistryOwner(View view) {
        view.getClass();
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_saved_state_registry_owner);
            SavedStateOwner owner;
            // A tag of any other type counts as absent, and the walk continues upward.
            if (tag instanceof SavedStateOwner) {
                owner = (SavedStateOwner) tag;
            } else {
                owner = null;
            }
            if (owner != null) {
                return owner;
            }
            ViewParent parent = ViewParents.parentOf(view);
            if (parent instanceof View) {
                view = (View) parent;
                continue;
            }
            view = null;
        }
        return null;
    }

    /**
     * Picks one container MIME type for a list of tracks. Any video track returns video/mp4 at
     * once; otherwise any audio gives audio/mp4, then a HEIC or AVIF image gives image/heif or
     * image/avif, and otherwise application/mp4. Example: [audio, heic] gives audio/mp4, and an
     * empty list gives application/mp4.
     */
    public static String resolveMimeType(ArrayList arrayList) {
        int size = arrayList.size();
        int hasAudio = 0;
        String imageType = null;
        int index = 0;
        while (index < size) {
            Object item = arrayList.get(index);
            index++;
            // Each element must be a MediaItemHolder; anything else fails with ClassCastException.
            String mimeType = ((MediaItemHolder) item).track.format.mimeType;
            if (MimeTypeChecks.isVideo(mimeType)) {
                return "video/mp4";
            }
            if (MimeTypeChecks.isAudio(mimeType)) {
                hasAudio = 1;
                continue;
            }
            if (MimeTypeChecks.isImage(mimeType)) {
                // Later images overwrite earlier ones, so the last HEIC or AVIF track decides;
                // other image types leave imageType as it was.
                if (Objects.equals(mimeType, "image/heic")) {
                    imageType = "image/heif";
                    continue;
                }
                if (Objects.equals(mimeType, "image/avif")) {
                    imageType = "image/avif";
                }
            }
        }
        if (hasAudio != 0) {
            return "audio/mp4";
        }
        if (imageType != null) {
            return imageType;
        }
        return "application/mp4";
    }

    /**
     * Returns the height of the line holding offset, lineBottom minus lineTop in that paragraph's
     * layout. It returns 0 for a negative offset, empty text, or an offset past the chosen line's
     * end.
     */
    public static final float getCharacterPosition(TextLayoutData layoutData, int offset) {
        if (offset >= 0) {
            LayoutInput input = layoutData.input;
            ParagraphSet paragraphs = layoutData.multiParagraph;
            if (input.text.value.length() != 0) {
                // The line is capped at the last laid-out line and at maxLineCount - 1, so an
                // offset in text cut off by a line limit maps to the last kept line.
                int line = Math.min(paragraphs.lineForOffset(offset),
                        Math.min(paragraphs.lineCount - 1, paragraphs.maxLineCount - 1));
                if (offset <= paragraphs.lineEnd(line, false)) {
                    paragraphs.checkLine(line);
                    ArrayList infos = paragraphs.infos;
                    // Line numbers are global across paragraphs, so the owning paragraph is found
                    // and the line made local by subtracting its startLine.
                    ParagraphInfo info = (ParagraphInfo) infos.get(SharedUtils.paragraphIndexForLine(line, infos));
                    ParagraphImpl paragraph = info.paragraph;
                    int localLine = line - info.startLine;
                    LineLayout layout = paragraph.layout;
                    return layout.lineBottom(localLine) - layout.lineTop(localLine);
                }
            }
        }
        return 0.0F;
    }

    /**
     * True when spanned has at least one span of cls. nextSpanTransition returns the limit when no
     * such span starts or ends inside the range, and starting at -1 lets a span beginning at 0
     * count.
     */
    public static final boolean hasSpanOfType(Spanned spanned, Class cls) {
        return spanned.nextSpanTransition(-1, spanned.length(), cls) != spanned.length();
    }

    /**
     * Asks the layout node that owns this modifier node to measure and place again.
     */
    public static final void invalidateLayout(LayoutModifierNode node) {
        NodeUtils.requireLayoutNode(node).requestRelayout();
    }

    /**
     * Reflectively calls a method named serializer on obj, passing one Serializer parameter per
     * type serializer supplied. Example: two type serializers look up serializer(Serializer,
     * Serializer). A Serializer result is returned; any other result, or a missing method, gives
     * null.
     */
    public static final Serializer findSerializer(Object obj, Serializer... typeSerializers) {
        try {
            try {
                int length = typeSerializers.length;
                int index = 0;
                Class[] parameterTypes;
                if (length == 0) {
                    parameterTypes = new Class[0];
                } else {
                    int count = typeSerializers.length;
                    parameterTypes = new Class[count];
                    for (; index < count; index++) {
                        parameterTypes[index] = Serializer.class;
                    }
                }
                // getDeclaredMethod sees only methods declared on obj's runtime class itself, not
                // inherited ones.
                Object result = obj.getClass().getDeclaredMethod("serializer",
                        Arrays.copyOf(parameterTypes, parameterTypes.length))
                        .invoke(obj, Arrays.copyOf(typeSerializers, typeSerializers.length));
                if (result instanceof Serializer) {
                    return (Serializer) result;
                }
            } catch (NoSuchMethodException e) {
            } catch (InvocationTargetException e) {
                // An exception thrown by serializer itself is rewrapped with its own message,
                // falling back to the wrapper's message when the cause has none.
                Throwable cause = e.getCause();
                if (cause != null) {
                    String message;
                    throw new InvocationTargetException(cause,
                            (message = cause.getMessage()) == null ? e.getMessage() : message);
                }
                throw e;
            }
            return null;
        } catch (Throwable th) {
            // Every other failure, including the rewrapped one, leaves this method unchecked.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * True unless b is a UTF-8 continuation byte. Continuation bytes 0x80 to 0xBF are -128 to -65
     * as signed bytes, so anything above -65 is ASCII or a lead byte.
     */
    public static boolean isUtf8CharStart(byte b) {
        return b > -65;
    }

    /**
     * Linear interpolation, where fraction 0 gives start and 1 gives stop. Example: 10 to 20 at
     * 0.25 gives 0.25*20 + 0.75*10 = 12.5; fractions outside 0 to 1 extrapolate.
     */
    public static final float lerp(float start, float stop, float fraction) {
        return fraction * stop + (1.0F - fraction) * start;
    }

    /**
     * Interpolates the offset in double and rounds it with Math.round, which rounds halves up.
     * Example: 0 to 10 at 0.25 gives round(2.5) = 3.
     */
    public static final int lerpInt(int start, int stop, float fraction) {
        return start + (int) Math.round((double) (stop - start) * fraction);
    }

    /**
     * Throws its argument unchanged, checked or not, through a cast to an inferred type parameter.
     * The RuntimeException return type lets callers write throw rethrowUnchecked(t), though it
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Packs four values of 15 bits each into one long: first at bits 0-14, second at 15-29, third
     * at 30-44 and fourth at 45-59. Higher input bits are dropped, and bit 63 is always set.
     * Example: (1, 2, 0, 0) gives 1 | 65536 with the top bit set.
     */
    public static long packFifteenBitValues(int first, int second, int third, int fourth) {
        return (long) (second & 0x7fff) << 15 | first & 0x7fff | (long) (third & 0x7fff) << 30
                | (long) (fourth & 0x7fff) << 45 | 0x8000000000000000L;
    }

    /**
     * Remembers an ExoPlayer for the file at path, rebuilt when path or the effect flag changes,
     * and attaches a remembered observer for the current lifecycle owner.
     */
    public static final ExoPlayer rememberVideoPlayer(int changed, int defaults, Composer composer, String path) {
        path.getClass();
        int alwaysOne = 1;
        boolean resetEffects;
        // When bit 2 of defaults is set, the new player gets no effect list; otherwise it gets an
        // empty one.
        if ((defaults & 2) != 0) {
            resetEffects = false;
        } else {
            resetEffects = true;
        }
        Context context = (Context) composer.consume(AndroidLocals.CONTEXT);
        LifecycleHost lifecycleHost = (LifecycleHost) composer.consume(LifecycleLocals.OWNER);
        // Each input counts as changed when the caller's slot says so or a comparison here finds a
        // difference. path uses bits 1 to 3 of changed, and the flag uses bits 4 to 6.
        int inputsChanged = ((changed & 0xe ^ 6) > 4 && composer.changed(path) || (changed & 6) == 4 ? 1 : 0)
                | (((changed & 0x70 ^ 0x30) <= 32 || !composer.changedBoolean(resetEffects)) && (changed & 0x30) != 32
                        ? 0 : alwaysOne);
        Object remembered = composer.rememberedValue();
        EmptyMarker empty = ComposeDefaults.EMPTY;
        if (inputsChanged != 0 || remembered == empty) {
            // The new player is built from the application context, given one media item for the
            // file URI, and stored only after it is set up.
            PlayerImpl created = new PlayerBuilder(context.getApplicationContext()).build();
            remembered = created;
            created.setMediaItem(MediaItems.fromUri(Uri.fromFile(new File(path))));
            if (resetEffects) {
                created.setEffectList(EmptyEffectList.INSTANCE);
            }
            composer.updateRememberedValue(remembered);
        }
        ExoPlayer exoPlayer = (ExoPlayer) remembered;
        exoPlayer.getClass();
        // The observer is rebuilt whenever the lifecycle owner or the player instance changes.
        boolean observerChanged = composer.changedInstance(lifecycleHost) | composer.changedInstance(exoPlayer);
        Object observer = composer.rememberedValue();
        if (observerChanged || observer == empty) {
            observer = new PlayerLifecycleObserver(2, lifecycleHost, exoPlayer);
            composer.updateRememberedValue(observer);
        }
        Effects.lifecycleEffect(lifecycleHost, exoPlayer, (Callback) observer, composer);
        return exoPlayer;
    }

    /**
     * Prepares the player once both holders are true and the player is idle. State 1 is
     * Player.STATE_IDLE, so a player that is already buffering, ready or ended is left alone, and
     * repeat calls after preparing do nothing.
     */
    public static final void prepareWhenSurfaceReady(BooleanHolder booleanHolder, BooleanHolder booleanHolder2,
            ExoPlayer exoPlayer) {
        if (booleanHolder.value && booleanHolder2.value) {
            PlayerImpl player = (PlayerImpl) exoPlayer;
            if (player.getPlaybackState() == 1) {
                SharedUtils.logDebug("VideoPreviewPlayer", "prepare: surfaceReady=true");
                player.prepare();
            }
        }
    }
}
