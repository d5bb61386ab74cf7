/*
 * Static helpers for a UI layer and its Android glue: geometry hit tests, autofill ViewStructure
 * population from a semantics map, composer bookkeeping for remembered values and restartable
 * render groups, Opus header parsing, permission and app-op checks, parent-activity resolution,
 * and cursor-relative text slicing. No fields hold state; ResolveContext.cache is reached only
 * inside a block synchronized on it. The render methods form chains: renderBoundSlot and
 * renderKeyedSlot remember an ItemHolder2 and hand off to renderWithState, renderFlaggedSlot and
 * renderOptionalSlot do the same with a StateHolderSession and renderWithStateHolder, and
 * renderScreenWrapper feeds renderScreenContent. recordCompositionKeys starts a node and then
 * writes through updateComposerValue and registerSideEffect.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Path;
import android.graphics.RectF;
import android.hardware.camera2.CaptureRequest;
import android.os.BaseBundle;
import android.os.Binder;
import android.os.Build;
import android.os.Process;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public abstract class CommonUtils implements SimpleListener {
    public static final int NINE = 9;
    public static final int TEN = 10;
    public static final int TWELVE = 12;
    public static final int ZERO = 0;

    /**
     * Calling getClass on the argument makes a null shape fail with NullPointerException before
     * the type test; the result is true for OvalShape and FinalizingInput instances and false for
     * anything else.
     */
    public static final boolean isShapeType(ShapeType shape) {
        shape.getClass();
        return (shape instanceof OvalShape) || (shape instanceof FinalizingInput);
    }

    /**
     * Treats the point as a 0.01 by 0.01 square, 0.005 on each side, and reports whether combining
     * it with the caller's shape leaves any path. Both pooled scopes are reset before returning so
     * the pool can hand them out again. Example: x=10, y=20 gives the square 9.995,19.995 to
     * 10.005,20.005.
     */
    public static final boolean hitTestRect(float x, float y, ComposeScope scope) {
        float f4 = x - 0.005f;
        float f5 = y - 0.005f;
        float f6 = x + 0.005f;
        float f7 = y + 0.005f;
        ComposeScope acquire = ScopePool.acquire();
        // A NaN coordinate turns every corner it touches into NaN, and that is reported through
        // ScopePool.fail before the rectangle is built.
        if (Float.isNaN(f4) || Float.isNaN(f5) || Float.isNaN(f6) || Float.isNaN(f7)) {
            ScopePool.fail("Invalid rectangle, make sure no value is NaN");
        }
        RectF rectF = acquire.bounds;
        // The bounds RectF is created lazily and kept on the pooled scope, so later acquisitions
        // reuse the same object instead of allocating.
        if (rectF == null) {
            rectF = new RectF();
            acquire.bounds = rectF;
        }
        rectF.set(f4, f5, f6, f7);
        Path path = acquire.path;
        RectF rectF2 = acquire.bounds;
        rectF2.getClass();
        path.addRect(rectF2, Path.Direction.CCW);
        // A second pooled scope receives the result of combining the caller's shape with the
        // square using mode 1; only whether that result path is empty is read.
        ComposeScope acquire2 = ScopePool.acquire();
        acquire2.combine(scope, acquire, 1);
        boolean isEmpty = acquire2.path.isEmpty();
        // Resetting both scopes clears this call's paths so the next user of the pool starts from
        // empty.
        acquire2.reset();
        acquire.reset();
        return !isEmpty;
    }

    /**
     * Ellipse test: squared offsets divided by squared radii summing to at most 1 means inside or
     * on the edge. Example: point (3,0), centre (0,0), radii 4 and 2 gives 9/16 = 0.5625, so true;
     * point (0,3) gives 9/4, so false. A zero radius paired with a zero offset yields 0/0 = NaN
     * and the comparison returns false.
     */
    public static final boolean isPointInEllipse(float x, float y, float cx, float cy, long radii) {
        float dx = x - cx;
        float dy = y - cy;
        // radii packs the x radius in the high 32 bits and the y radius in the low 32 bits
        float radiusX = Float.intBitsToFloat((int) (radii >> 32));
        float radiusY = Float.intBitsToFloat((int) (radii & 0xffffffffL));
        return dy * dy / (radiusY * radiusY) + dx * dx / (radiusX * radiusX) <= 1.0f;
    }

    /**
     * Grows a lazily allocated accumulator: null becomes the new element alone, an ArrayList is
     * appended to in place and returned, and any other single value is promoted to a new ArrayList
     * of capacity 4 holding old then new. Callers must keep the returned value, since its type
     * changes over the first calls. If the first element added is itself an ArrayList, later
     * additions go into that list.
     */
    public static final Object addToList(Object obj, Object obj2) {
        if (obj == null) {
            return obj2;
        }
        if (obj instanceof ArrayList) {
            ((ArrayList) obj).add(obj2);
            return obj;
        }
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(obj);
        arrayList.add(obj2);
        return arrayList;
    }

    /**
     * Fills one autofill ViewStructure node in two passes over the same packed hash map layout:
     * the first reads the node's own properties into locals, the second reads the possibly merged
     * configuration for disabled and child texts. The locals are then applied in a fixed order, so
     * where setters overlap, such as the autofill value or class name, the later one wins.
     */
    public static final void populateAutofillNode(ViewStructure viewStructure, AutofillNode node, AutofillId autofillId, String str, AutofillCallbacks autofillCallbacks) {
        // Starts as true, so the node is reported as sensitive unless the semantics store false
        // under dataSensitive.
        boolean dataSensitive = true;
        AndroidContentDataType androidContentDataType = null;
        boolean editable = false;
        ToggleState toggleState = null;
        MessageText messageText = null;
        AutofillWrapper autofillWrapper = null;
        HintsHolder hintsHolder = null;
        Boolean bool = null;
        RoleType roleType = null;
        boolean password = false;
        Number maxTextLength = null;
        SemanticsConfig semantics = node.getSemantics();
        if (semantics != null) {
            SemanticsMap semanticsMap = semantics.properties;
            Object[] keys = semanticsMap.keys;
            Object[] values = semanticsMap.values;
            long[] metadata = semanticsMap.metadata;
            // length is the index of the last metadata word to scan; a metadata array shorter than
            // two words leaves nothing to scan and the pass is skipped.
            int length = metadata.length - 2;
            if (length >= 0) {
                int group = 0;
                // Walks the occupied slots of the packed hash map, eight slots per metadata word.
                while (true) {
                    long slots = metadata[group];
                    // Skips a whole word in one test when none of its eight control bytes marks an
                    // occupied slot.
                    if ((~slots << 7 & slots & 0x8080808080808080L) != 0x8080808080808080L) {
                        // Every word before the last covers 8 slots and the last covers 7, because
                        // ~(group - length) >>> 31 is 1 only when group equals length. Example:
                        // three metadata words give length 1, so word 0 scans 8 slots and word 1
                        // scans 7, 15 in all.
                        int slotCount = 8 - (~(group - length) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            // A control byte below 128 marks an occupied slot; shifting the word
                            // right by 8 after each slot keeps the next slot's byte in the low
                            // bits.
                            if ((slots & 0xffL) < 128L) {
                                // group << 3 is group * 8, turning word and byte position into an
                                // index into the parallel keys and values arrays.
                                int index = (group << 3) + slot;
                                SemanticsKey semanticsKey = (SemanticsKey) keys[index];
                                Object value = values[index];
                                if (MediaHelpers.objectsEqual(semanticsKey, SemanticsKeys.autofillType)) {
                                    // Each getClass call on a stored value makes a null value fail
                                    // with NullPointerException before the cast.
                                    value.getClass();
                                    androidContentDataType = (AndroidContentDataType) value;
                                } else if (MediaHelpers.objectsEqual(semanticsKey, SemanticsKeys.contentDescription)) {
                                    value.getClass();
                                    // Only the first description in the list is used; an empty
                                    // list sets nothing.
                                    String description = (String) ListUtils.firstOrNull((List) value);
                                    if (description != null) {
                                        viewStructure.setContentDescription(description);
                                    }
                                } else if (MediaHelpers.objectsEqual(semanticsKey, SemanticsKeys.autofillHints)) {
                                    value.getClass();
                                    hintsHolder = (HintsHolder) value;
                                } else if (MediaHelpers.objectsEqual(semanticsKey, SemanticsKeys.autofillValue)) {
                                    value.getClass();
                                    autofillWrapper = (AutofillWrapper) value;
                                } else if (MediaHelpers.objectsEqual(semanticsKey, SemanticsKeys.text)) {
                                    value.getClass();
                                    messageText = (MessageText) value;
                                } else if (MediaHelpers.objectsEqual(semanticsKey, SemanticsKeys.focused)) {
                                    value.getClass();
                                    viewStructure.setFocused((Boolean) value);
                                } else if (MediaHelpers.objectsEqual(semanticsKey, SemanticsKeys.maxTextLength)) {
                                    value.getClass();
                                    maxTextLength = (Integer) value;
                                } else if (MediaHelpers.objectsEqual(semanticsKey, SemanticsKeys.sensitiveMarker)) {
                                    // The presence of this key alone marks a password field; its
                                    // value is not read.
                                    password = true;
                                } else if (MediaHelpers.objectsEqual(semanticsKey, SemanticsKeys.dataSensitive)) {
                                    value.getClass();
                                    dataSensitive = (Boolean) value;
                                } else if (MediaHelpers.objectsEqual(semanticsKey, SemanticsKeys.role)) {
                                    value.getClass();
                                    roleType = (RoleType) value;
                                } else if (MediaHelpers.objectsEqual(semanticsKey, SemanticsKeys.selected)) {
                                    value.getClass();
                                    bool = (Boolean) value;
                                } else if (MediaHelpers.objectsEqual(semanticsKey, SemanticsKeys.toggled)) {
                                    value.getClass();
                                    toggleState = (ToggleState) value;
                                } else if (MediaHelpers.objectsEqual(semanticsKey, StateKeys.clickable)) {
                                    viewStructure.setClickable(true);
                                } else if (MediaHelpers.objectsEqual(semanticsKey, StateKeys.longClickable)) {
                                    viewStructure.setLongClickable(true);
                                } else if (MediaHelpers.objectsEqual(semanticsKey, StateKeys.focusable)) {
                                    viewStructure.setFocusable(true);
                                } else if (MediaHelpers.objectsEqual(semanticsKey, StateKeys.editable)) {
                                    editable = true;
                                }
                            }
                            slots >>= 8;
                        }
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    // Stops after the last word; a word skipped by the occupancy test still
                    // reaches this check and advances group.
                    if (group == length) {
                        break;
                    }
                    group++;
                }
            }
        }
        SemanticsConfig semantics2 = node.getSemantics();
        // Only a merging, non-clearing configuration absorbs its descendants; a copy is built so
        // mergeFrom never alters the node's own SemanticsConfig.
        if (semantics2 != null && semantics2.merging && !semantics2.clearing) {
            SemanticsConfig semanticsConfig = new SemanticsConfig();
            semanticsConfig.merging = semantics2.merging;
            semanticsConfig.clearing = semantics2.clearing;
            semanticsConfig.properties.putAll(semantics2.properties);
            NodeQueue nodeQueue = new NodeQueue(((ItemVector) ((ChildList) node.getChildren()).items).size);
            nodeQueue.addAll(node.getChildren());
            while (nodeQueue.isNotEmpty()) {
                // Takes the last queued child off the queue, so the loop ends once every
                // descendant has been visited.
                AutofillNode autofillNode = (AutofillNode) nodeQueue.removeAt(nodeQueue.size - 1);
                SemanticsConfig semantics3 = autofillNode.getSemantics();
                // A descendant with no semantics or with merging set contributes nothing and its
                // children are not queued; a clearing descendant contributes its own properties
                // but not its children's.
                if (semantics3 != null && !semantics3.merging) {
                    semanticsConfig.mergeFrom(semantics3);
                    if (!semantics3.clearing) {
                        nodeQueue.addAll(autofillNode.getChildren());
                    }
                }
            }
            // From here on semantics2 is the merged copy, so the second pass also sees
            // descendants' disabled and childTexts entries.
            semantics2 = semanticsConfig;
        }
        List list4 = null;
        if (semantics2 != null) {
            SemanticsMap semanticsMap3 = semantics2.properties;
            Object[] objArr5 = semanticsMap3.keys;
            Object[] objArr6 = semanticsMap3.values;
            long[] jArr3 = semanticsMap3.metadata;
            int length2 = jArr3.length - 2;
            if (length2 >= 0) {
                int i14 = 0;
                // Same slot walk as the first pass, reading only the disabled and childTexts keys.
                while (true) {
                    long j3 = jArr3[i14];
                    if ((~j3 << 7 & j3 & 0x8080808080808080L) != 0x8080808080808080L) {
                        int i8 = 8 - (~(i14 - length2) >>> 31);
                        for (int i15 = 0; i15 < i8; i15++) {
                            if ((j3 & 0xffL) < 128L) {
                                int i16 = (i14 << 3) + i15;
                                SemanticsKey semanticsKey2 = (SemanticsKey) objArr5[i16];
                                Object obj4 = objArr6[i16];
                                if (MediaHelpers.objectsEqual(semanticsKey2, SemanticsKeys.disabled)) {
                                    viewStructure.setEnabled(false);
                                } else if (MediaHelpers.objectsEqual(semanticsKey2, SemanticsKeys.childTexts)) {
                                    obj4.getClass();
                                    list4 = (List) obj4;
                                }
                            }
                            j3 >>= 8;
                        }
                        if (i8 != 8) {
                            break;
                        }
                    }
                    if (i14 == length2) {
                        break;
                    }
                    i14++;
                }
            }
        }
        Integer nodeId = node.nodeId;
        // A node without a parent is written with virtual id -1; any other node uses its nodeId,
        // also -1 when that is null.
        if (node.getParentId() == null) {
            nodeId = null;
        }
        int i17 = nodeId != null ? nodeId : -1;
        viewStructure.setAutofillId(autofillId, i17);
        viewStructure.setId(i17, str, null, null);
        Number number;
        // An explicit content data type wins; otherwise editable nodes get autofill type 1 and
        // toggleable nodes type 2, the platform's text and toggle types, and anything else leaves
        // the type unset.
        if (androidContentDataType != null) {
            number = androidContentDataType.androidAutofillType;
        } else if (editable) {
            number = 1;
        } else if (toggleState != null) {
            number = 2;
        } else {
            number = null;
        }
        if (number != null) {
            viewStructure.setAutofillType(number.intValue());
        }
        if (messageText != null) {
            String text2 = messageText.text;
            // Text is capped at 5000 chars. When chars 4999 and 5000 form a surrogate pair the cut
            // moves to 4999, so the pair is not split; a 6000-char string with one emoji at
            // indices 4999-5000 is therefore cut at 4999.
            if (text2.length() >= 5000) {
                if (Character.isHighSurrogate(text2.charAt(4999)) && Character.isLowSurrogate(text2.charAt(5000))) {
                    text2 = StringHelpers.truncate(4999, text2);
                } else {
                    text2 = StringHelpers.truncate(5000, text2);
                }
            }
            viewStructure.setAutofillValue(AutofillValue.forText(text2));
        }
        // Set after the text value, so an explicit autofill value replaces the one derived from
        // text.
        if (autofillWrapper != null) {
            viewStructure.setAutofillValue(autofillWrapper.autofillValue);
        }
        if (hintsHolder != null) {
            // toStringArray may return null for the holder, in which case no hints are set.
            String[] stringArray = DefaultStyle.toStringArray(hintsHolder);
            if (stringArray != null) {
                viewStructure.setAutofillHints(stringArray);
            }
        }
        // The callbacks run after id, type, value and hints are written and before selection,
        // checked state, sensitivity, visibility, text and class name, so those later settings
        // replace anything the callbacks wrote for the same properties.
        autofillCallbacks.handler.dispatch(node.nodeId, new StructureWriter(viewStructure));
        if (bool != null) {
            viewStructure.setSelected(bool);
        }
        // A toggle state makes the node checkable and checked only when On; without one, a
        // selected flag doubles as the checked state unless the role's value is 4.
        if (toggleState != null) {
            viewStructure.setCheckable(true);
            viewStructure.setChecked(toggleState == ToggleState.On);
        } else if (bool != null && (roleType == null || roleType.value != 4)) {
            viewStructure.setCheckable(true);
            viewStructure.setChecked(bool);
        }
        HintsHolder.Companion.getClass();
        // Takes the first entry of HintKeys.hints; an empty array is reported through
        // throwNoSuchElement and the method returns before sensitivity, visibility, text or class
        // name are set.
        String[] stringArray = DefaultStyle.toStringArray(HintKeys.hints);
        stringArray.getClass();
        if (stringArray.length == 0) {
            ThrowHelpers.throwNoSuchElement("Array is empty.");
            return;
        }
        String str2 = stringArray[0];
        boolean hintMatches = false;
        if (hintsHolder != null) {
            String[] stringArray2 = DefaultStyle.toStringArray(hintsHolder);
            hintMatches = stringArray2 != null && ArrayHelpers.contains(stringArray2, str2);
        }
        // Sensitive when the password marker is present or the node's hints contain that first
        // hint. Combined with the dataSensitive default of true, setDataIsSensitive receives false
        // only when dataSensitive was stored as false and neither applies.
        boolean z10 = password || hintMatches;
        viewStructure.setDataIsSensitive(z10 || dataSensitive);
        // Hidden layouts are reported as 4 (View.INVISIBLE) and others as 0 (View.VISIBLE), so
        // hidden nodes stay in the structure.
        viewStructure.setVisibility(!((VisibilityState) node.layout.state).isHidden() ? 0 : 4);
        // Child texts from the merged config are combined with newline characters through
        // appendCharAndBuild, starting from an empty string, and the node is exposed as a
        // TextView.
        if (list4 != null) {
            int size = list4.size();
            String str3 = "";
            for (int i18 = 0; i18 < size; i18++) {
                MessageText messageText2 = (MessageText) list4.get(i18);
                str3 = TextHelpers.appendCharAndBuild(new StringBuilder(str3), messageText2.text, '\n');
            }
            viewStructure.setText(str3);
            viewStructure.setClassName("android.widget.TextView");
        }
        // A role-based class name applies only to leaf nodes and replaces the TextView name set
        // above.
        if (((ChildList) node.getChildren()).isEmpty() && roleType != null) {
            String className = RoleMapping.roleToClassName(roleType.value);
            if (className != null) {
                viewStructure.setClassName(className);
            }
        }
        // Checked last, so an editable node reports EditText whatever its text or role;
        // ViewStructure.setMaxTextLength exists only from API 28.
        if (editable) {
            viewStructure.setClassName("android.widget.EditText");
            if (Build.VERSION.SDK_INT >= 28 && maxTextLength != null) {
                viewStructure.setMaxTextLength(maxTextLength.intValue());
            }
            // The extra sensitive marking applies only to editable fields that are password-marked
            // or carry the matching hint.
            if (z10) {
                SensitiveMarker.markSensitive(viewStructure);
            }
        }
    }

    /**
     * Wraps callback in a LambdaWrapper with tag 2 and records it with a unit value on every call,
     * whether or not the composer is inserting.
     */
    public static final void registerSideEffect(UiComposer composer, Callback callback) {
        composer.recordSideEffect(new LambdaWrapper(2, callback), UnitValue.INSTANCE);
    }

    /**
     * Returns the modifier itself when both scales are 1, so the identity case adds no element;
     * otherwise both scales go to BundleDecoder.withScale with 0 for the next two arguments.
     */
    public static final UiModifier scaleModifier(UiModifier modifier, float scaleX, float scaleY) {
        if (scaleX == 1.0f && scaleY == 1.0f) {
            return modifier;
        }
        return BundleDecoder.withScale(modifier, scaleX, scaleY, 0.0f, 0.0f, null, 524284);
    }

    /**
     * Stores obj and records the updater only while inserting or when obj differs from the
     * remembered value by objectsEqual, so an unchanged value costs no side effect on
     * recomposition.
     */
    public static final void updateComposerValue(NodeUpdater updater, UiComposer composer, Object obj) {
        if (composer.inserting || !MediaHelpers.objectsEqual(composer.rememberedValue(), obj)) {
            composer.updateRememberedValue(obj);
            composer.recordSideEffect(updater, obj);
        }
    }

    /**
     * A null manager or valueProducer fails at getClass before anything is registered; both are
     * captured in a ComposeLambda registered for ManagedType under ComposeSpec.DEFAULT.
     */
    public static final void registerCallback(CacheResolver cacheResolver, Manager manager, ValueProducer valueProducer) {
        manager.getClass();
        valueProducer.getClass();
        ComposeLambda composeLambda = new ComposeLambda(16, manager, valueProducer);
        ActionOptions actionOptions = new ActionOptions(composeLambda, true, 165117425);
        cacheResolver.register(ClassKeys.of(ManagedType.class), ComposeSpec.DEFAULT, new Inet4AddressMapper(25), actionOptions);
    }

    /**
     * Copies each entry whose key is a CaptureRequest.Key onto the builder; null keys and keys of
     * other types are skipped.
     */
    public static final void applyCaptureKeys(CaptureRequest.Builder builder, Map map) {
        map.getClass();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            if (key != null && (key instanceof CaptureRequest.Key)) {
                // An IllegalArgumentException for one key is caught so the remaining entries are
                // still applied; the name and value strings computed in the handler are discarded.
                try {
                    builder.set((CaptureRequest.Key) key, value);
                } catch (IllegalArgumentException e) {
                    ((CaptureRequest.Key) key).getName();
                    Objects.toString(value);
                }
            }
        }
    }

    /**
     * Yield step: ensureActive runs first on the holder's context, then an intercepted
     * ResumableTask is re-dispatched with a unit result and resume mode 1 and the suspended marker
     * is returned. Any other continuation gets UnitValue.INSTANCE back at once without suspending.
     */
    public static final Object yieldIfNeeded(ContinuationHolder holder) {
        boolean z;
        ContextEntry context = holder.getContext();
        JobChecks.ensureActive(context);
        Resumable intercepted = ImportContent.intercepted(holder);
        if (intercepted instanceof ResumableTask) {
            ResumableTask resumableTask = (ResumableTask) intercepted;
            TaskDispatcher taskDispatcher = resumableTask.dispatcher;
            // When the dispatcher reports that no dispatch is needed, the context is extended with
            // a ContextKey entry before dispatching, so the task is dispatched in both branches.
            if (DispatchChecks.isDispatchNeeded(taskDispatcher, context)) {
                resumableTask.result = UnitValue.INSTANCE;
                resumableTask.resumeMode = 1;
                taskDispatcher.dispatch(context, resumableTask);
            } else {
                ContextEntry yieldContext = context.plus(new ContextKey(ContextKey.KEY));
                resumableTask.result = UnitValue.INSTANCE;
                resumableTask.resumeMode = 1;
                taskDispatcher.dispatch(yieldContext, resumableTask);
            }
            z = true;
        } else {
            z = false;
        }
        return z ? SuspendState.COROUTINE_SUSPENDED : UnitValue.INSTANCE;
    }

    /**
     * Restartable group: each parameter owns a 3-bit field in the flags, where 2 means the
     * composer saw no change and 4 a change, and a field is computed only when the caller left it
     * zero. Here obj uses bits 1-2, bool bits 4-5, session bits 7-8 and callback bits 10-11.
     */
    public static final void renderBoundSlot(int i, Callback callback, UiComposer composer, Session session, Boolean bool, Object obj) {
        composer.startRestartGroup(752680142);
        int i2 = i;
        if ((i & 6) == 0) {
            i2 |= composer.changed(obj) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(bool) ? 32 : 16;
        }
        // The session field is always set to 128 without comparison, because the session used is
        // read from SessionLocals.LocalSession below.
        if ((i & 384) == 0) {
            i2 |= 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.changed(callback) ? 2048 : 1024;
        }
        // 1171 is bit 0 plus the unchanged flags 2|16|128|1024 = 1170, so the second argument to
        // shouldExecute is false only when every field reads unchanged and bit 0 is clear.
        if (!composer.shouldExecute(i2 & 1, (i2 & 1171) != 1170)) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            // When bit 0 is clear or the composer is skipping, the session argument is replaced by
            // the LocalSession value.
            if ((i & 1) == 0 || composer.getSkipping()) {
                session = (Session) composer.consume(SessionLocals.LocalSession);
            } else {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // -897 clears bits 7-9, the session field, before the flags are passed on.
            int i3 = i2 & (-897);
            // The ItemHolder2 is rebuilt whenever obj, bool or session changes, and on first
            // composition when the slot is EMPTY.
            boolean changedValue = composer.changedValue(obj) | composer.changedValue(bool) | composer.changedValue(session);
            Object rememberedValue = composer.rememberedValue();
            if (changedValue || rememberedValue == ComposeDefaults.EMPTY) {
                rememberedValue = new ItemHolder2(session.getStateHolder());
                composer.updateRememberedValue(rememberedValue);
            }
            // (i3 >> 3) & 896 moves the callback field from bits 10-12 to bits 7-9, the callback
            // field of renderWithState; for example a changed callback's 2048 becomes 256.
            renderWithState(session, (ItemHolder2) rememberedValue, callback, composer, (i3 >> 3) & 896);
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures the caller's original flags i, not the computed ones, so
            // a restart compares the arguments again.
            endRestartGroup.updateBlock = new BoundSlotUpdate(obj, bool, session, callback, i);
        }
    }

    /**
     * Same flow as renderBoundSlot without the Boolean: obj at bits 1-2, session forced to 16 at
     * bits 4-5, callback at bits 7-8, and the ItemHolder2 rebuilt when obj or session changes.
     */
    public static final void renderKeyedSlot(Object obj, Session session, Callback callback, UiComposer composer, int i) {
        composer.startRestartGroup(1220373486);
        int i2 = i;
        if ((i & 6) == 0) {
            i2 |= composer.changed(obj) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            i2 |= 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changed(callback) ? 256 : 128;
        }
        // 147 = 1|2|16|128 and 146 = 2|16|128, so shouldExecute gets false as its second argument
        // only when all three fields read unchanged and bit 0 is clear.
        if (!composer.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((i & 1) == 0 || composer.getSkipping()) {
                session = (Session) composer.consume(SessionLocals.LocalSession);
            } else {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // -113 clears bits 4-6, the session field; the callback field already sits at bits
            // 7-9, so it is passed on unshifted.
            int i3 = i2 & (-113);
            boolean z = composer.changedValue(obj) | composer.changedValue(session);
            Object rememberedValue = composer.rememberedValue();
            if (z || rememberedValue == ComposeDefaults.EMPTY) {
                rememberedValue = new ItemHolder2(session.getStateHolder());
                composer.updateRememberedValue(rememberedValue);
            }
            renderWithState(session, (ItemHolder2) rememberedValue, callback, composer, i3 & 896);
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Tag 0 separates this restart from renderOptionalSlot's, which builds KeyedSlotUpdate
            // with tag 1.
            endRestartGroup.updateBlock = new KeyedSlotUpdate(obj, session, callback, i, 0);
        }
    }

    /**
     * Remembers a StateRenderer with tag 14 wrapping session, state and callback, and renders it
     * through FloatUtils.renderSession.
     */
    public static final void renderWithState(Session session, ItemHolder2 state, Callback callback, UiComposer composer, int i) {
        composer.startRestartGroup(912823238);
        int i2 = i;
        if ((i & 6) == 0) {
            i2 |= composer.changed(session) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(state) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changed(callback) ? 256 : 128;
        }
        if (!composer.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            composer.skipToGroupEnd();
        } else {
            // (i2 & 896) == 256 means the callback field reports a change; that or a changed state
            // or session forces a new StateRenderer.
            boolean changed = composer.changed(state) | ((i2 & 896) == 256) | composer.changed(session);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == ComposeDefaults.EMPTY) {
                rememberedValue = new StateRenderer(session, state, callback, 14);
                composer.updateRememberedValue(rememberedValue);
            }
            FloatUtils.renderSession(session, state, (Callback) rememberedValue, composer);
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new StateUpdate(session, state, callback, i, 12);
        }
    }

    /**
     * Mirror of renderBoundSlot with bool in bits 1-2 and obj in bits 4-5, remembering a
     * StateHolderSession and delegating to renderWithStateHolder.
     */
    public static final void renderFlaggedSlot(int i, Callback callback, UiComposer composer, Session session, Boolean bool, Object obj) {
        composer.startRestartGroup(696924721);
        int i2 = i;
        if ((i & 6) == 0) {
            i2 |= composer.changed(bool) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(obj) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.changed(callback) ? 2048 : 1024;
        }
        if (!composer.shouldExecute(i2 & 1, (i2 & 1171) != 1170)) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((i & 1) == 0 || composer.getSkipping()) {
                session = (Session) composer.consume(SessionLocals.LocalSession);
            } else {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            int i3 = i2 & (-897);
            boolean changedValue = composer.changedValue(bool) | composer.changedValue(obj) | composer.changedValue(session);
            Object rememberedValue = composer.rememberedValue();
            if (changedValue || rememberedValue == ComposeDefaults.EMPTY) {
                rememberedValue = new StateHolderSession(session.getStateHolder());
                composer.updateRememberedValue(rememberedValue);
            }
            renderWithStateHolder(session, (StateHolderSession) rememberedValue, callback, composer, (i3 >> 3) & 896);
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block receives bool before obj, matching this method's own field order.
            endRestartGroup.updateBlock = new BoundSlotUpdate(bool, obj, session, callback, i);
        }
    }

    public static final void renderOptionalSlot(Object obj, Session session, Callback callback, UiComposer composer, int i) {
        composer.startRestartGroup(-1408314671);
        // Computes all fields unconditionally and ORs in the caller's i, so field bits the caller
        // already set stay set; the session field is forced to 16.
        int i2 = (composer.changed(obj) ? 4 : 2) | i | 16 | (composer.changed(callback) ? 256 : 128);
        if (!composer.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((i & 1) == 0 || composer.getSkipping()) {
                session = (Session) composer.consume(SessionLocals.LocalSession);
            } else {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            int i3 = i2 & (-113);
            boolean changedValue = composer.changedValue(obj) | composer.changedValue(session);
            Object rememberedValue = composer.rememberedValue();
            if (changedValue || rememberedValue == ComposeDefaults.EMPTY) {
                rememberedValue = new StateHolderSession(session.getStateHolder());
                composer.updateRememberedValue(rememberedValue);
            }
            renderWithStateHolder(session, (StateHolderSession) rememberedValue, callback, composer, i3 & 896);
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new KeyedSlotUpdate(obj, session, callback, i, 1);
        }
    }

    /**
     * Counterpart of renderWithState for StateHolderSession, using renderer tag 15 and restart tag
     * 13.
     */
    public static final void renderWithStateHolder(Session session, StateHolderSession stateHolderSession, Callback callback, UiComposer composer, int i) {
        composer.startRestartGroup(228371534);
        int i2 = i;
        if ((i & 6) == 0) {
            i2 |= composer.changed(session) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(stateHolderSession) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changed(callback) ? 256 : 128;
        }
        if (!composer.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            composer.skipToGroupEnd();
        } else {
            boolean changed = composer.changed(stateHolderSession) | ((i2 & 896) == 256) | composer.changed(session);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == ComposeDefaults.EMPTY) {
                rememberedValue = new StateRenderer(session, stateHolderSession, callback, 15);
                composer.updateRememberedValue(rememberedValue);
            }
            FloatUtils.renderSession(session, stateHolderSession, (Callback) rememberedValue, composer);
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new StateUpdate(session, stateHolderSession, callback, i, 13);
        }
    }

    /**
     * Seven parameter fields: player at bits 1-2, a Dimens.DEFAULT comparison at bits 4-5, a fixed
     * 384 at bits 7-8, a null argument at bits 10-11, scope at bits 13-14, values at bits 16-17
     * and alignment at bits 19-20.
     */
    public static final void renderScreenContent(PlayerState player, ActionContext scope, TenValues values, ContentAlignment alignment, UiComposer composer, int i) {
        composer.startRestartGroup(2069176548);
        int i2 = i;
        if ((i & 6) == 0) {
            i2 |= composer.changed(player) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedValue(Dimens.DEFAULT) ? 32 : 16;
        }
        int i3 = i2 | 384;
        if ((i & 3072) == 0) {
            i3 |= composer.changed(null) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i3 |= composer.changed(scope) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i3 |= composer.changedValue(values) ? 131072 : 65536;
        }
        if ((i & 1572864) == 0) {
            i3 |= composer.changedValue(alignment) ? 1048576 : 524288;
        }
        // 599186 is 2|16|128|1024|8192|65536|524288, every unchanged flag; with bit 0 added to the
        // mask, the group is skipped only when all fields read unchanged, bit 0 is clear and
        // canSkip allows it.
        if ((599187 & i3) == 599186 && composer.canSkip()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((i & 1) != 0 && !composer.getSkipping()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            composer.startReplaceGroup(-1976471476);
            Object rememberedValue = composer.rememberedValue();
            // The ScrollPosition starting at 0 is created only on first composition and kept
            // inside its own replace group.
            if (rememberedValue == ComposeDefaults.EMPTY) {
                rememberedValue = new ScrollPosition(0);
                composer.updateRememberedValue(rememberedValue);
            }
            ScrollPosition scrollPosition = (ScrollPosition) rememberedValue;
            composer.endReplaceGroup(false);
            // (i3 >> 6) & 896 moves the scope field from bits 13-15 to bits 7-9, so a changed
            // scope's 16384 becomes 256; 3072 presets the field of the composable lambda argument.
            UiHelpersKt.IconWithTooltip(player, scrollPosition.current(), scope, ComposeMutation.composableLambda(633655526, new ContentLambda(values, alignment, scrollPosition), composer), composer, (i3 & 14) | 3072 | ((i3 >> 6) & 896), 0);
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ScreenContentUpdate(player, scope, values, alignment, i);
        }
    }

    /**
     * Supplies a remembered scope, values and alignment to renderScreenContent; the modifier field
     * is forced to 48 so the modifier is never compared.
     */
    public static final void renderScreenWrapper(PlayerState player, UiModifier modifier, UiComposer composer, int i) {
        UiModifier result;
        composer.startRestartGroup(1857589501);
        int i2 = (composer.changed(player) ? 4 : 2) | i | 48;
        // 19 = 1|2|16, so the group is skipped only when player reads unchanged, bit 0 is clear
        // and canSkip allows it; the forced 16 always matches.
        if ((i2 & 19) == 18 && composer.canSkip()) {
            composer.skipToGroupEnd();
            result = modifier;
        } else {
            Object rememberedValue = composer.rememberedValue();
            CacheSentinel cacheSentinel = ComposeDefaults.EMPTY;
            // The ScopeHolder is created once and stored, so the same ActionContext is reused on
            // recomposition.
            if (rememberedValue == cacheSentinel) {
                ScopeHolder scopeHolder = new ScopeHolder(FloatUtils.rememberScope(composer));
                composer.updateRememberedValue(scopeHolder);
                rememberedValue = scopeHolder;
            }
            ActionContext scope = ((ScopeHolder) rememberedValue).scope;
            TenValues rememberValues = TenValuesDefaults.rememberValues(composer);
            composer.startReplaceGroup(-1976532846);
            Object rememberedValue2 = composer.rememberedValue();
            // An EMPTY slot falls back to MessageBuilder.rememberAlignment; the remembered slot
            // itself is not written here.
            ContentAlignment alignment = (ContentAlignment) (rememberedValue2 == cacheSentinel ? MessageBuilder.rememberAlignment(composer) : rememberedValue2);
            composer.endReplaceGroup(false);
            // 1575984 = 48|3072|1572864 presets the Dimens, null-argument and alignment fields so
            // renderScreenContent does not compare them, while player, scope and values are still
            // checked.
            renderScreenContent(player, scope, rememberValues, alignment, composer, (i2 & 14) | 1575984);
            // result goes into the restart block: the caller's modifier when the group was
            // skipped, Dimens.DEFAULT otherwise.
            result = Dimens.DEFAULT;
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new LambdaBlock(i, 25, player, result, false);
        }
    }

    /**
     * Emits one node: the modifier is materialized and the slot table read before startNode, the
     * node is created while inserting or reused otherwise, then identity, state, modifier and key
     * hash are written through updateComposerValue, which records only changed values. The
     * descriptor side effect is recorded on every call, and the group closes with
     * endReplaceGroup(true).
     */
    public static final void recordCompositionKeys(UiComposer composer, UiModifier modifier) {
        ComposeKeys composeKeys = ComposeKeys.DEFAULT;
        int hashCode = Long.hashCode(composer.currentKey);
        UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
        ContentState slotTable = composer.getSlotTable();
        Themes.INSTANCE.getClass();
        EmptyContext emptyContext = Keys.emptyContext;
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(emptyContext);
        } else {
            composer.useNode();
        }
        updateComposerValue(Keys.identity, composer, composeKeys);
        updateComposerValue(Keys.state, composer, slotTable);
        registerSideEffect(composer, Keys.descriptor);
        updateComposerValue(Keys.modifier, composer, materialized);
        Integer valueOf = Integer.valueOf(hashCode);
        updateComposerValue(Keys.hash, composer, valueOf);
        composer.endReplaceGroup(true);
    }

    /**
     * Returns three entries: the header array itself, then two 8-byte native-order longs. Example:
     * bytes 10 and 11 of 0x38 and 0x01 give 312 samples, and 312 * 1,000,000,000 / 48,000 =
     * 6,500,000. The third entry is always 80,000,000. The array needs at least 12 bytes.
     */
    public static ArrayList buildOpusInitializationData(byte[] bArr) {
        // Sample count from bytes 10-11 at 48 kHz, converted to nanoseconds
        long delayNs = (((bArr[11] & 255) << 8) | (bArr[10] & 255)) * 1000000000L / 48000L;
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(bArr);
        arrayList.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(delayNs).array());
        arrayList.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array());
        return arrayList;
    }

    /**
     * Result order: indices of keyed items that fall outside the requested span come first, then
     * every span index in ascending order. The span runs from the smallest request start to the
     * largest request end, clamped to itemCount - 1. Example: requests 3..5 and 8..10 over 9 items
     * give span 3..8, and a key resolving to index 1 yields [1, 3, 4, 5, 6, 7, 8].
     */
    public static final List computeVisibleIndices(ItemCounter counter, KeyHolder keyInfo, RequestList requestList) {
        IndexSpan indexSpan;
        ItemVector itemVector = requestList.requests;
        // No requests and no keys returns the shared EMPTY list rather than a new ArrayList.
        if (itemVector.size == 0 && keyInfo.keys.isEmpty()) {
            return EmptyItems.EMPTY;
        }
        ArrayList arrayList = new ArrayList();
        if (requestList.requests.size != 0) {
            int i3 = itemVector.size;
            if (i3 == 0) {
                ThrowHelpers.throwNoSuchElement("MutableVector is empty.");
                return null;
            }
            Object[] objArr = itemVector.elements;
            int i2 = ((RequestRange) objArr[0]).start;
            for (int i4 = 0; i4 < i3; i4++) {
                i2 = Math.min(i2, ((RequestRange) objArr[i4]).start);
            }
            // A negative smallest start is reported through RangeChecks.fail.
            if (i2 < 0) {
                RangeChecks.fail("negative minIndex");
            }
            int i6 = itemVector.size;
            if (i6 == 0) {
                ThrowHelpers.throwNoSuchElement("MutableVector is empty.");
                return null;
            }
            Object[] objArr2 = itemVector.elements;
            int i5 = ((RequestRange) objArr2[0]).end;
            for (int i7 = 0; i7 < i6; i7++) {
                i5 = Math.max(i5, ((RequestRange) objArr2[i7]).end);
            }
            // With zero items the end becomes -1, below any valid start, so the span adds no
            // indices.
            indexSpan = new IndexRange(i2, Math.min(i5, counter.getItemCount() - 1), 1);
        } else {
            indexSpan = IndexRange.EMPTY;
        }
        int size = keyInfo.keys.size();
        for (int i8 = 0; i8 < size; i8++) {
            KeyEntry keyEntry = (KeyEntry) keyInfo.get(i8);
            Object key = keyEntry.key;
            int index = KeyIndexLookup.findIndex(keyEntry.position, counter, key);
            int i9 = indexSpan.startIndex;
            // A key is added only when its resolved index lies in 0..itemCount-1 and outside the
            // span, so the span loop below does not add it again; two keys resolving to the same
            // outside index each add it.
            if ((index > indexSpan.endIndex || i9 > index) && index >= 0 && index < counter.getItemCount()) {
                arrayList.add(Integer.valueOf(index));
            }
        }
        int i11 = indexSpan.startIndex;
        int i12 = indexSpan.endIndex;
        if (i11 <= i12) {
            while (true) {
                arrayList.add(Integer.valueOf(i11));
                if (i11 == i12) {
                    return arrayList;
                }
                i11++;
            }
        }
        return arrayList;
    }

    /**
     * Returns 0 when granted, -1 when the runtime permission is denied or no package exists for
     * the uid, and -2 when the permission is granted but its app op is not allowed. A permission
     * with no app op counts as granted once checkPermission passes.
     */
    public static int checkAppOpPermission(Context context, String str) {
        String packageName;
        int i;
        int myPid = Process.myPid();
        int myUid = Process.myUid();
        String packageName2 = context.getPackageName();
        if (context.checkPermission(str, myPid, myUid) != -1) {
            String permissionToOp = AppOpsManager.permissionToOp(str);
            if (permissionToOp != null) {
                if (packageName2 == null) {
                    // Without a context package name, the first package registered for the uid is
                    // used instead.
                    String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
                    if (packagesForUid == null || packagesForUid.length <= 0) {
                        return -1;
                    }
                    packageName = packagesForUid[0];
                } else {
                    packageName = packageName2;
                }
                int myUid2 = Process.myUid();
                String packageName3 = context.getPackageName();
                // The self-check branch applies when this uid and the context's package match the
                // package being checked; otherwise the op is noted as a proxy op for that package.
                if (myUid2 == myUid && Objects.equals(packageName3, packageName)) {
                    // From API 29 the op is checked for the calling uid and, if that returns 0,
                    // again for this uid under the package from CallerUtils.getCallerPackage; a
                    // missing AppOpsManager yields mode 1, which ends as -2.
                    if (Build.VERSION.SDK_INT >= 29) {
                        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(AppOpsManager.class);
                        int callingUid = Binder.getCallingUid();
                        if (appOpsManager == null) {
                            i = 1;
                        } else {
                            i = appOpsManager.checkOpNoThrow(permissionToOp, callingUid, packageName);
                        }
                        if (i == 0 && appOpsManager != null) {
                            i = appOpsManager.checkOpNoThrow(permissionToOp, myUid, CallerUtils.getCallerPackage(context));
                        }
                    } else {
                        i = ((AppOpsManager) context.getSystemService(AppOpsManager.class)).noteProxyOpNoThrow(permissionToOp, packageName);
                    }
                } else {
                    i = ((AppOpsManager) context.getSystemService(AppOpsManager.class)).noteProxyOpNoThrow(permissionToOp, packageName);
                }
                // Any mode other than 0, AppOpsManager.MODE_ALLOWED, becomes -2.
                if (i != 0) {
                    return -2;
                }
            }
            return 0;
        }
        return -1;
    }

    /**
     * One ResolveContext per authority, created on first request under the cache's lock. Asking
     * for an existing authority with a ProviderSource that is not equal to its owner throws
     * IllegalStateException, so an authority stays bound to the source that created it.
     */
    public static ResolveContext getOrCreateInstance(ProviderSource providerSource, String authority) {
        ResolveContext resolveContext;
        HashMap hashMap = ResolveContext.cache;
        synchronized (hashMap) {
            resolveContext = (ResolveContext) hashMap.get(authority);
            if (resolveContext == null) {
                resolveContext = new ResolveContext(providerSource, authority);
                hashMap.put(authority, resolveContext);
            }
            if (!resolveContext.owner.equals(providerSource)) {
                throw new IllegalStateException("Check failed.");
            }
        }
        return resolveContext;
    }

    /**
     * Multiplies a frame count from the low two bits of the first byte by a per-frame length
     * chosen from its top five bits (config 0-31). Count: 0 gives 1, 1 or 2 give 2, 3 reads the
     * low six bits of the second byte. Length: config 16-31 gives 2500 << (config & 3), 12-15
     * gives 10000 or 20000 by the low bit, others 10000 << (config & 3), or 60000 when config & 3
     * is 3. Example: 0x78 is config 15, count 1, result 20000.
     */
    public static long getOpusFrameDurationNs(byte b, byte b2) {
        int i = b & 255;
        int i2 = b & 3;
        int i3;
        if (i2 != 0) {
            i3 = 2;
            if (i2 != 1 && i2 != 2) {
                i3 = b2 & 63;
            }
        } else {
            i3 = 1;
        }
        int i4 = i >> 3;
        int i5 = i4 & 3;
        return (long) i3 * (i4 >= 16 ? 2500 << i5 : i4 >= 12 ? 10000 << (i4 & 1) : i5 == 3 ? 60000 : 10000 << i5);
    }

    /**
     * Prefers the explicit parent intent, then the manifest parent of the current component. A
     * missing own component is rethrown as IllegalArgumentException, while a missing parent
     * component returns null.
     */
    public static Intent resolveUpIntent(UpNavigable upNavigable) {
        String parentName;
        Intent parentActivityIntent = upNavigable.getParentActivityIntent();
        if (parentActivityIntent != null) {
            return parentActivityIntent;
        }
        try {
            parentName = getParentActivityName(upNavigable, upNavigable.getComponentName());
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        if (parentName == null) {
            return null;
        }
        ComponentName parentComponent = new ComponentName(upNavigable, parentName);
        try {
            // If the parent declares a parent of its own, a plain component intent is returned; a
            // parent without one gets a main-activity intent instead.
            return getParentActivityName(upNavigable, parentComponent) == null ? Intent.makeMainActivity(parentComponent) : new Intent().setComponent(parentComponent);
        } catch (PackageManager.NameNotFoundException unused) {
            return null;
        }
    }

    /**
     * Same resolution for an arbitrary component, with the parent placed in that component's
     * package and NameNotFoundException passed on to the caller.
     */
    public static Intent resolveUpIntentFor(UpNavigable upNavigable, ComponentName componentName) throws PackageManager.NameNotFoundException {
        String parentActivityName = getParentActivityName(upNavigable, componentName);
        if (parentActivityName == null) {
            return null;
        }
        ComponentName componentName2 = new ComponentName(componentName.getPackageName(), parentActivityName);
        return getParentActivityName(upNavigable, componentName2) == null ? Intent.makeMainActivity(componentName2) : new Intent().setComponent(componentName2);
    }

    /**
     * The manifest parentActivityName attribute wins; otherwise the
     * android.support.PARENT_ACTIVITY meta-data entry is used. The flags passed to getActivityInfo
     * depend on whether the SDK is at least 29.
     */
    public static String getParentActivityName(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        String className;
        int i = Build.VERSION.SDK_INT;
        ActivityInfo activityInfo = context.getPackageManager().getActivityInfo(componentName, i >= 29 ? 269222528 : 787072);
        String str = activityInfo.parentActivityName;
        if (str != null) {
            return str;
        }
        BaseBundle bundle = activityInfo.metaData;
        if (bundle == null || (className = bundle.getString("android.support.PARENT_ACTIVITY")) == null) {
            return null;
        }
        // A name starting with '.' is relative and gets the context's package name prepended; for
        // example '.Main' in package p becomes 'p.Main'.
        if (className.charAt(0) != '.') {
            return className;
        }
        return context.getPackageName() + className;
    }

    /**
     * Maps by ordinal, so reordering VideoTool's constants changes the result: ordinal 7 gives
     * VIDEO_VOICE_DENOISE, 8 gives VOICE_CHANGER, and every other ordinal gives null.
     */
    public static final RecordingFeature toVoiceEffect(VideoTool videoTool) {
        int ordinal = videoTool.ordinal();
        if (ordinal != 7) {
            if (ordinal != 8) {
                return null;
            }
            return RecordingFeature.VOICE_CHANGER;
        }
        return RecordingFeature.VIDEO_VOICE_DENOISE;
    }

    /**
     * Slices the text from the selection start to the selection end, both unpacked from the
     * selection long by SelectionRange.
     */
    public static final MessageText getSelectedText(ComposeContext composeContext) {
        MessageText messageText = composeContext.text;
        long j = composeContext.selection;
        messageText.getClass();
        return messageText.subSequence(SelectionRange.start(j), SelectionRange.end(j));
    }

    /**
     * Returns up to i chars after the selection end, clamped to the text length. Example: with end
     * 10, i = Integer.MAX_VALUE overflows the sum, so the slice runs from 10 to the end of the
     * text.
     */
    public static final MessageText getTextAfterCursor(ComposeContext composeContext, int i) {
        MessageText messageText = composeContext.text;
        MessageText messageText2 = composeContext.text;
        long j = composeContext.selection;
        int end = SelectionRange.end(j);
        int end3 = SelectionRange.end(j);
        int end2 = end3 + i;
        // Overflow of the addition falls back to the text length
        if (((end3 ^ end2) & (i ^ end2)) < 0) {
            end2 = messageText2.text.length();
        }
        return messageText.subSequence(end, Math.min(end2, messageText2.text.length()));
    }

    /**
     * Returns up to i chars before the selection start, clamped at 0. Example: start 5 and i 10
     * give -5, which Math.max raises to 0, so the slice is 0..5.
     */
    public static final MessageText getTextBeforeCursor(ComposeContext composeContext, int i) {
        MessageText messageText = composeContext.text;
        long j = composeContext.selection;
        int start3 = SelectionRange.start(j);
        int start2 = start3 - i;
        int i2 = 0;
        // Overflow of the subtraction falls back to 0
        if (((start3 ^ start2) & (i ^ start3)) >= 0) {
            i2 = start2;
        }
        return messageText.subSequence(Math.max(0, i2), SelectionRange.start(j));
    }

    /**
     * Uses the word range when the offset shares a line with an adjacent character; on empty text,
     * or when neither neighbour is on the offset's line, it falls back to rangeAt. Example: offset
     * 0 on a one-character first line has no same-line neighbour, so rangeAt(0) is returned.
     */
    public static final TextSpan findWordBoundary(TextSelectionHolder textSelectionHolder, int i) {
        TextState textState = textSelectionHolder.state;
        TextLayout textLayout = textSelectionHolder.layout;
        if (textState.annotatedText.text.length() != 0) {
            int lineIndex = textLayout.getLineIndex(i);
            if ((i != 0 && lineIndex == textLayout.getLineIndex(i - 1)) || (i != textState.annotatedText.text.length() && lineIndex == textLayout.getLineIndex(i + 1))) {
                return textSelectionHolder.wordRangeAt(i);
            }
        }
        return textSelectionHolder.rangeAt(i);
    }

    /**
     * Records the updater with num only while the composer is inserting, so recomposition of
     * existing content never records it again.
     */
    public static final void recordIfInserting(UiComposer composer, Integer num, NodeUpdater updater) {
        if (composer.inserting) {
            composer.recordSideEffect(updater, num);
        }
    }

    /**
     * Both listener callbacks do nothing here, so a subclass reacts to start or end only by
     * overriding them.
     */
    @Override
    public void onStart() {}

    @Override
    public void onEnd() {}
}
