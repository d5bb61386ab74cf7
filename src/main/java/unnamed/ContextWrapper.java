/*
 * Packs many small two-argument callbacks into one Function2: the kind fixed at construction
 * selects a branch of invoke, and target is the single captured object that branch casts and works
 * on. Most branches are composable bodies that take a Composer and a changed-flags int, run their
 * content only when the composer agrees to execute, and otherwise skip to the group end. Other
 * branches compare rectangles, size grid columns, build sheet anchors, filter values or drain
 * hashed sets under a lock. Branches return Unit.INSTANCE except where a value is computed, such
 * as a Boolean, a string, a pair of size arrays or an anchor pair. Any kind outside 0 to 28 falls
 * through to the permission-list body at the end, so each kind must be paired with the target type
 * its branch casts to, or invoke throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;

import com.zenratia.irecordscreen.ui.video.RecordingCompletionPreviewActivity;
import com.zenratia.irecordscreen.ui.web.InAppWebActivity;
import com.garlerix.screen.record.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ContextWrapper implements Function2 {
    /**
     * Selects the branch of invoke; it never changes after construction, and every value outside 0
     * to 28 reaches the trailing permission-list body.
     */
    public final int kind;
    /**
     * The captured receiver; its runtime type must match what the branch for kind casts it to, and
     * the trailing permission-list body needs a ConsentState.
     */
    public final Object target;

    /**
     * The leading int is not stored; only kind and target are kept.
     */
    public ContextWrapper(int ignored, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0 : {
                int defaultValue = InAppWebActivity.DEFAULT_VALUE;
                // The target must be a Context and both arguments Strings; they are passed on to
                // WebPageLauncher.open in the order received.
                WebPageLauncher.open((Context) this.target, (String) first, (String) second);
                return Unit.INSTANCE;
            }
            case 1 : {
                ThrowHelpers throwHelpers = (ThrowHelpers) this.target;
                // Both rectangles are converted the same way before comparing, so first acts as
                // the probe and second as the reference region.
                CaptureRequest2 captureRequest2 = ImportContent.toBounds((RectF) first);
                CaptureRequest2 captureRequest22 = ImportContent.toBounds((RectF) second);
                boolean result;
                // The test is chosen by the captured ThrowHelpers: kind 17 asks whether the two
                // regions intersect, and any other kind asks whether the reference region contains
                // the probe's center.
                switch (throwHelpers.kind) {
                    case 17:
                        result = captureRequest2.intersects(captureRequest22);
                        break;
                    default:
                        result = captureRequest22.contains(captureRequest2.center());
                        break;
                }
                // The Boolean result is autoboxed into the Object return.
                return result;
            }
            case 2 : {
                QualityPreset qualityPreset = (QualityPreset) this.target;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                // Only the low two bits of changed are consulted: bit 0 is passed through, and the
                // second argument is true unless those bits equal 2. When shouldExecute returns
                // false, the whole group is skipped instead of recomposed, and every composable
                // branch below uses this same gate.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    int labelRes;
                    // The preset's ordinal picks the label in declaration order; an ordinal past 3
                    // goes to UnreachableUtil.unreachable, and should that return, invoke returns
                    // null rather than Unit.
                    switch (qualityPreset.ordinal()) {
                        case 0 : {
                            labelRes = R.string.audio_mix_content_clear;
                            break;
                        }
                        case 1 : {
                            labelRes = R.string.audio_mix_balanced;
                            break;
                        }
                        case 2 : {
                            labelRes = R.string.audio_mix_voice_clear;
                            break;
                        }
                        case 3 : {
                            labelRes = R.string.audio_mix_custom;
                            break;
                        }
                        default : {
                            UnreachableUtil.unreachable();
                            return null;
                        }
                    }
                    // The label string is resolved through the composer, and the text style is
                    // read from the ScreenHost supplied by Ambient.local.
                    Text.text(Strings.stringResource(labelRes, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                            ((ScreenHost) composer.consume(Ambient.local)).labelStyle, composer, 0, 24576, 114686);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3 : {
                SettingsState settingsState = (SettingsState) this.target;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Title and body are read from the captured settings state on each execution,
                    // so a recomposition shows whatever they hold at that moment.
                    Composables.ContentCard(settingsState.title, settingsState.body, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4 : {
                TitleConfig titleConfig = (TitleConfig) this.target;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Fills the full width first and then applies padding with 18.0f and 16.0f, in
                    // that modifier order.
                    Modifier modifier = RecordingComposables.padding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), 18.0f, 16.0f);
                    // The title resource is formatted with the app name as its one argument, so
                    // the format string behind titleRes must take one argument.
                    Text.text(Strings.formattedStringResource(titleConfig.titleRes, new Object[]{Strings.stringResource(R.string.app_name, composer)}, composer),
                            modifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            ((ScreenHost) composer.consume(Ambient.local)).titleStyle, composer, 48, 0, 131068);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5 : {
                FilterSpec filterSpec = (FilterSpec) this.target;
                // Only second is used; first is ignored.
                Long value = (Long) second;
                // Returns the same boxed Long when FilterUtils.matches accepts it and null
                // otherwise, so the callback can act as a combined filter and map step.
                return FilterUtils.matches(filterSpec, value.longValue()) ? value : null;
            }
            case 6 : {
                DomesticMembershipState domesticMembershipState = (DomesticMembershipState) this.target;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The caption switches on sign-in state: signed-in members get the
                    // account-manage label and everyone else the sign-in-support label, drawn in
                    // the secondary content color.
                    int labelRes = domesticMembershipState.isSignedIn() ? R.string.member_settings_account_manage : R.string.member_account_sign_in_support;
                    Text.text(Strings.stringResource(labelRes, composer), null, ((ContentColor) composer.consume(LocalContentColor.local)).secondary, 0L, null,
                            null, 0L, null, null, 0L, 2, false, 2, 0, ((ScreenHost) composer.consume(Ambient.local)).captionStyle, composer, 0, 24960, 110586);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7 : {
                Holder holder = (Holder) this.target;
                // The three instanceof checks are independent rather than else-if, so an object
                // that is both a Value and a Releasable is recorded, dispatched and then released,
                // in that order.
                if (second instanceof Value) {
                    Value value = (Value) second;
                    MutableElementSet valueSet = (MutableElementSet) holder.valueSet;
                    // The value set is created on the first Value and stored back on the holder,
                    // so later calls add to the same set.
                    if (valueSet == null) {
                        MutableElementSet empty = EmptyHolder.EMPTY;
                        valueSet = new MutableElementSet();
                        holder.valueSet = valueSet;
                    }
                    valueSet.addValue(value);
                    ((Listeners) holder.listeners).dispatch(value);
                }
                if (second instanceof Event) {
                    // Events are handed to the holder itself rather than recorded in the value
                    // set.
                    holder.handleEvent((Event) second);
                }
                if (second instanceof Releasable) {
                    ((Releasable) second).release();
                }
                return Unit.INSTANCE;
            }
            case 8 : {
                LifecycleBinder lifecycleBinder = (LifecycleBinder) this.target;
                Composer composer = (Composer) first;
                // The incoming flags are ignored, and the render restarts with
                // FlagUtils.updateChangedFlags(1) whatever second holds; kinds 12, 15, 19 and 20
                // follow the same pattern.
                ErrorMessages.render(lifecycleBinder, composer, FlagUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 9 : {
                TaggedString taggedString = (TaggedString) this.target;
                Composer composer = (Composer) first;
                // The read of taggedString.text is wrapped in a replace group that is closed at
                // once, keeping start and end balanced; the string itself is returned instead of
                // Unit.
                composer.startReplaceGroup(666084174);
                String text = taggedString.text;
                composer.end(false);
                return text;
            }
            case 10 : {
                ShareFile shareFile = (ShareFile) this.target;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The share row shows the file name through a formatted resource, so that
                    // format must accept one argument.
                    ThemedTextImpl.render(Painters.painterResource(R.drawable.ic_material_share, 0, composer),
                            Strings.formattedStringResource(R.string.diagnostic_logs_share_file, new Object[]{shareFile.fileName}, composer), null, 0L, composer, 8, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11 : {
                SettingsItem.SettingsSelectionItem settingsSelectionItem = (SettingsItem.SettingsSelectionItem) this.target;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    SettingsComposables.renderSettingsTopBar(settingsSelectionItem.title, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12 : {
                FloatingToolsKt.toolsHeader((StopCheck) this.target, (Composer) first, FlagUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 13 : {
                OverlayWindowController overlayWindowController = (OverlayWindowController) this.target;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The controller's state flow is collected as composable state before theming,
                    // and both the controller and that state are captured in the remembered lambda
                    // drawn inside AppTheme.
                    MutableState state = ListUtils.collectAsState(overlayWindowController.stateFlow, composer);
                    AppTheme.apply(false, ComposeMutation.rememberLambda(-301160666, new LambdaBlock(16, overlayWindowController, state), composer), composer, 54, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14 : {
                Object content = this.target;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Here target is used as is, with no cast, and handed to the shared
                    // StreamUtilsKt.content renderer.
                    StreamUtilsKt.content.render(content, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15 : {
                FlowCollector3 flowCollector3 = (FlowCollector3) this.target;
                Composer composer = (Composer) first;
                flowCollector3.render(FlagUtils.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
            case 16 : {
                GridItemSizer sizer = (GridItemSizer) this.target;
                DensityConverter density = (DensityConverter) first;
                LongValue constraints = (LongValue) second;
                // Columns are derived from the maximum width, so an unbounded width of
                // Integer.MAX_VALUE is reported through Logger.fail before the arithmetic runs.
                if (LongValue.maxWidth(constraints.value) == Integer.MAX_VALUE) {
                    Logger.fail("LazyVerticalGrid's width should be bound by parent.");
                }
                int width = LongValue.maxWidth(constraints.value);
                int spacing = density.roundToPx(sizer.spacing());
                // The column count is how many 360-unit cells plus their spacing fit into the
                // width plus one spacing, floored at one. For example, with roundToPx(360) = 360,
                // width 1001 and spacing 16, (1001 + 16) / (360 + 16) = 2, while width 300 gives
                // 0, which is raised to 1.
                int columns = Math.max((width + spacing) / (density.roundToPx(360.0F) + spacing), 1);
                // The space left after the gaps between columns is split evenly, and the remainder
                // pixels go one each to the leftmost columns. Width 1001 gives available 1001 - 16
                // = 985, base 492 and remainder 1, so the sizes are [493, 492], which together
                // with one 16 gap add back up to 1001.
                int available = width - (columns - 1) * spacing;
                int baseSize = available / columns;
                int remainder = available % columns;
                ArrayList<Integer> list = new ArrayList<>(columns);
                for (int column = 0; column < columns; column++) {
                    list.add(Integer.valueOf((column < remainder ? 1 : 0) + baseSize));
                }
                // The boxed list is copied into a primitive int array of the same length for the
                // sizer.
                int size = list.size();
                int[] sizes = new int[size];
                int count = list.size();
                int index = 0;
                int out = 0;
                while (index < count) {
                    Object item = list.get(index);
                    index++;
                    sizes[out] = ((Number) item).intValue();
                    out++;
                }
                // positions starts zeroed and is handed to arrange along with the sizes, the width
                // and LayoutDirection.Ltr; whatever it holds afterwards is returned with the sizes
                // in an AnimationHost.
                int[] positions = new int[size];
                sizer.arrange(density, width, sizes, LayoutDirection.Ltr, positions);
                return new AnimationHost(sizes, positions);
            }
            case 17 : {
                PositionTracker tracker = (PositionTracker) this.target;
                // The offset is unwrapped from OffsetMath, and first is ignored.
                tracker.moveTo(((OffsetMath) second).value);
                return Unit.INSTANCE;
            }
            case 18 : {
                Manager manager = (Manager) this.target;
                String string = (String) first;
                String string2 = (String) second;
                // Both strings go to Strings.putEntry with the captured manager, first before
                // second.
                Strings.putEntry(manager, string, string2);
                return Unit.INSTANCE;
            }
            case 19 : {
                PlanBenefitState planBenefitState = (PlanBenefitState) this.target;
                Composer composer = (Composer) first;
                MembershipPageKt.PlanBenefitCard(planBenefitState, composer, FlagUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 20 : {
                ContentSlot contentSlot = (ContentSlot) this.target;
                Composer composer = (Composer) first;
                contentSlot.render(FlagUtils.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
            case 21 : {
                SheetValue partiallyExpanded = SheetValue.PartiallyExpanded;
                SheetValue expanded = SheetValue.Expanded;
                ModalSheetState modalSheetState = (ModalSheetState) this.target;
                BoxMeasurePolicy layoutInfo = (BoxMeasurePolicy) first;
                // The maximum height from the incoming constraints becomes the Hidden anchor,
                // which is always present in the map.
                float constraints = LongValue.maxHeight(((LongValue) second).value);
                Map<SheetValue, Float> anchorMap = new LinkedHashMap<>();
                SheetValue hidden = SheetValue.Hidden;
                anchorMap.put(hidden, constraints);
                // The content height is the low 32 bits of packedValue read as an int; it is read
                // twice, here as a float for the half-height check and below as an int for the
                // Expanded anchor.
                float height = (int) (layoutInfo.packedValue & 0xffffffffL);
                float halfAnchor = constraints / 2.0f;
                // PartiallyExpanded sits at half the height and is added only when the content is
                // taller than that half and the sheet state does not skip it. With max height 2000
                // and content 1500 the anchors are Hidden 2000, PartiallyExpanded 1000 and
                // Expanded 500, while content 800 gives only Hidden 2000 and Expanded 1200.
                if (height > halfAnchor && !modalSheetState.skipPartiallyExpanded) {
                    anchorMap.put(partiallyExpanded, halfAnchor);
                }
                int contentHeight = (int) (layoutInfo.packedValue & 0xffffffffL);
                // Content of zero height gets no Expanded anchor, and content taller than the
                // space clamps Expanded to 0 instead of going negative.
                if (contentHeight != 0) {
                    anchorMap.put(expanded, Math.max(0.0f, constraints - contentHeight));
                }
                // The LinkedHashMap keeps the insertion order Hidden, then PartiallyExpanded, then
                // Expanded, in the wrapped anchors.
                ValueMap anchors = new ValueMap(anchorMap);
                SheetValue sheetValue;
                // The current sheet value is mapped onto an anchor that exists. Ordinal 0 keeps
                // Hidden, ordinal 1 takes Expanded if present, and ordinal 2 prefers
                // PartiallyExpanded, then Expanded, then Hidden, so any value returned has an
                // entry in the map built above.
                switch (((SheetValue) ((StateHolder) modalSheetState.anchoredState.currentValue).getValue()).ordinal()) {
                    case 0 : {
                        sheetValue = hidden;
                        break;
                    }
                    case 1 : {
                        sheetValue = anchorMap.containsKey(expanded) ? expanded : hidden;
                        break;
                    }
                    case 2 : {
                        sheetValue = anchorMap.containsKey(partiallyExpanded) ? partiallyExpanded
                                : (anchorMap.containsKey(expanded) ? expanded : hidden);
                        break;
                    }
                    default : {
                        UnreachableUtil.unreachable();
                        return null;
                    }
                }
                return new Pair2(anchors, sheetValue);
            }
            case 22 : {
                CompositionCache compositionCache = (CompositionCache) this.target;
                Set set = (Set) first;
                // Everything below runs under compositionCache.lock, so no other block
                // synchronized on the same lock can change pending or waiters during the walks.
                synchronized (compositionCache.lock) {
                    ElementSet pending = compositionCache.pending;
                    LambdaHandler lambdaHandler = new LambdaHandler(6, set, compositionCache);
                    // The handler, which captures the incoming set and the cache, is registered
                    // with ComposeMutation first and then invoked directly on each pending
                    // element.
                    ComposeMutation.registerCallback(1, lambdaHandler);
                    // Walks the occupied slots of the hashed set, eight control bytes per metadata word.
                    Object[] elements = pending.elements;
                    long[] metadata = pending.metadata;
                    // The group walk stops at index length - 2, so a metadata array shorter than 2
                    // skips the walk entirely.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // The mask equals 0x8080808080808080 only when each of the eight bytes
                            // has its top bit set and its lowest bit clear. Such a group has no
                            // byte below 128, so it holds no element to visit and is skipped.
                            if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                                // The slot count is 8 for every group before the last and 7 for
                                // the last. For group < lastGroup the difference is negative, its
                                // complement is non-negative and the shift yields 0; at group ==
                                // lastGroup, ~0 is -1 and the shift yields 1.
                                int slots = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    // A control byte below 128, with its top bit clear, marks an
                                    // occupied slot whose element sits at index group * 8 + slot;
                                    // shifting right by 8 brings the next byte down.
                                    if ((word & 0xffL) < 128L) {
                                        lambdaHandler.invoke(elements[(group << 3) + slot]);
                                    }
                                    word >>= 8;
                                }
                                // Only the last group has fewer than 8 slots, so this ends the
                                // walk after it; a last group with no occupied byte ends instead
                                // at the group == lastGroup check.
                                if (slots != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // Waiters are walked the same way and each channel is sent Unit; the set is
                    // then cleared while still under the lock, so the waiters in this set are
                    // signalled for this batch only.
                    MutableElementSet waiters = compositionCache.waiters;
                    Object[] waiterElements = waiters.elements;
                    long[] waiterMetadata = waiters.metadata;
                    int lastWaiterGroup = waiterMetadata.length - 2;
                    if (lastWaiterGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = waiterMetadata[group];
                            if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                                int slots = 8 - (~(group - lastWaiterGroup) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    if ((word & 0xffL) < 128L) {
                                        ((EventChannel) waiterElements[(group << 3) + slot]).send(Unit.INSTANCE);
                                    }
                                    word >>= 8;
                                }
                                if (slots != 8) {
                                    break;
                                }
                            }
                            if (group == lastWaiterGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    compositionCache.waiters.clear();
                }
                return Unit.INSTANCE;
            }
            case 23 : {
                ContentSource contentSource = (ContentSource) this.target;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The content lambda is fetched from the source on each execution and invoked
                    // with flags 0.
                    contentSource.content().invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24 : {
                Collectable collectable = (Collectable) this.target;
                // Invokes the stored callback with the stored value; both arguments to invoke are
                // ignored.
                collectable.callback.invoke(collectable.value);
                return Unit.INSTANCE;
            }
            case 25 : {
                MessageText messageText = (MessageText) this.target;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    EmptyModifier empty = EmptyModifier.INSTANCE;
                    // The column is capped at 320 in height through heightIn and scrolls
                    // vertically, using a scroll state remembered through the composer.
                    Modifier scrolled = ScrollModifiers.verticalScroll(SizeModifiers.heightIn(empty, 0.0f, 320.0f, 1),
                            ScrollModifiers.rememberScrollState(composer), true);
                    ColumnPolicy policy = ColumnLayout.measurePolicy(Alignments.top, HorizontalAlignments.start, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(composer, scrolled);
                    NodeFactory factory = ComposeNodeKeys.constructor;
                    // The node is emitted by hand. Start a reusable node, create it when the
                    // composer is inserting or reuse the existing one otherwise, then apply the
                    // measure policy, locals, key hash and modifier before the children, and close
                    // it with end(true) after the text.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    CommonUtils.set(ComposeNodeKeys.setMeasurePolicy, composer, policy);
                    CommonUtils.set(ComposeNodeKeys.setLocals, composer, locals);
                    Integer hash = keyHash;
                    CommonUtils.set(ComposeNodeKeys.setKeyHash, composer, hash);
                    CommonUtils.updateKeyHash(composer, ComposeNodeKeys.applyKeyHash);
                    CommonUtils.set(ComposeNodeKeys.setModifier, composer, materialized);
                    // The annotated message carries the test tag privacy_consent_description on an
                    // otherwise empty modifier.
                    Text.annotatedText(messageText, Toggle.testTag(empty, "privacy_consent_description"), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                            null, ((ScreenHost) composer.consume(Ambient.local)).bodyStyle, composer, 48, 0, 262140);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 26 : {
                RepeatingCollector collector = (RepeatingCollector) this.target;
                Set set = (Set) first;
                Object awaiter = null;
                synchronized (collector.stateLock) {
                    // Changes are collected only while the state flow's command compares at or
                    // after Idle in enum order; before that the set is dropped and no awaiter is
                    // taken.
                    if (((ServiceCommand) collector.stateFlow.getValue()).compareTo(ServiceCommand.Idle) >= 0) {
                        MutableElementSet changes = collector.pendingChanges;
                        // A SetWrapper is unwrapped so its backing hashed set can be walked slot
                        // by slot without an iterator; any other Set is iterated normally, and
                        // both paths apply the same filter.
                        if (set instanceof SetWrapper) {
                            MutableElementSet wrapped = ((SetWrapper) set).backing;
                            // Walks the occupied slots of the hashed set, eight control bytes per metadata word.
                            Object[] elements = wrapped.elements;
                            long[] metadata = wrapped.metadata;
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long word = metadata[group];
                                    if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                                        int slots = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < slots; slot++) {
                                            if ((word & 0xffL) < 128L) {
                                                Object element = elements[(group << 3) + slot];
                                                // Elements that are not Filterable are always kept,
                                                // while Filterable ones are kept only when
                                                // matchesFlag(1) is true.
                                                if (!(element instanceof Filterable) || ((Filterable) element).matchesFlag(1)) {
                                                    changes.add(element);
                                                }
                                            }
                                            word >>= 8;
                                        }
                                        if (slots != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } else {
                            for (Object element : set) {
                                if (element instanceof Filterable && !((Filterable) element).matchesFlag(1)) {
                                    continue;
                                }
                                changes.add(element);
                            }
                        }
                        // The awaiter is taken inside the lock but resumed after the synchronized
                        // block ends, so resume does not run while stateLock is held.
                        awaiter = collector.takeAwaiter();
                    }
                }
                if (awaiter != null) {
                    ((Awaiter) awaiter).resume(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 27 : {
                RecordingCompletionPreviewActivity recordingCompletionPreviewActivity = (RecordingCompletionPreviewActivity) this.target;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                int defaultValue = RecordingCompletionPreviewActivity.DEFAULT_VALUE;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // View-model UI state and recording usage are both collected as state, with
                    // usage starting from Quality.INITIAL.
                    MutableState uiState = ListUtils.collectAsState(recordingCompletionPreviewActivity.getRecordingViewModel().uiState, composer);
                    RecordingUsageRepository repository = recordingCompletionPreviewActivity.recordingUsageRepository;
                    // The repository is assigned after construction; reaching this point before
                    // that ends in an exception, either from throwUninitialized or from the throw
                    // after it.
                    if (repository == null) {
                        MediaHelpers.throwUninitialized("recordingUsageRepository");
                        throw null;
                    }
                    MutableState usage = ListUtils.collectAsStateWithInitial(repository.usage, Quality.INITIAL, composer);
                    AppTheme.apply(false, ComposeMutation.rememberLambda(-1730445254,
                            new ComposeLambdaDispatcher(recordingCompletionPreviewActivity, uiState, usage, 0), composer), composer, 48, 1);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 28 : {
                RecordingOverlayHost recordingOverlayHost = (RecordingOverlayHost) this.target;
                Orientation orientation = (Orientation) first;
                CropParams cropParams = (CropParams) second;
                OverlayBinding binding = recordingOverlayHost.overlayBinding;
                // When both the binding and its region view exist, the view is disabled before the
                // new orientation and crop are forwarded to onCropChanged.
                if (binding != null) {
                    View container = (RegionSelectView) binding.regionView;
                    if (container != null) {
                        container.setEnabled(false);
                    }
                }
                recordingOverlayHost.onCropChanged.invoke(orientation, cropParams);
                return Unit.INSTANCE;
            }
        }
        // Any kind without a case lands here: the target must be a ConsentState, and the body
        // renders the permission guide list.
        ConsentState consentState = (ConsentState) this.target;
        Composer composer = (Composer) first;
        int changed = (Integer) second;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            EmptyModifier empty = EmptyModifier.INSTANCE;
            // This is the same hand-emitted column as kind 25, but capped at 480 in height and
            // arranged with a ProgressConfig built from 14.0f.
            Modifier scrolled = ScrollModifiers.verticalScroll(SizeModifiers.heightIn(empty, 0.0f, 480.0f, 1),
                    ScrollModifiers.rememberScrollState(composer), true);
            SpacingAlignment alignment = new SpacingAlignment(6);
            ColumnPolicy policy = ColumnLayout.measurePolicy(new ProgressConfig(14.0f, true, alignment), HorizontalAlignments.start, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, scrolled);
            NodeFactory factory = ComposeNodeKeys.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            CommonUtils.set(ComposeNodeKeys.setMeasurePolicy, composer, policy);
            CommonUtils.set(ComposeNodeKeys.setLocals, composer, locals);
            Integer hash = keyHash;
            CommonUtils.set(ComposeNodeKeys.setKeyHash, composer, hash);
            CommonUtils.updateKeyHash(composer, ComposeNodeKeys.applyKeyHash);
            CommonUtils.set(ComposeNodeKeys.setModifier, composer, materialized);
            Text.text(Strings.stringResource(R.string.recording_permission_guide_intro_description, composer),
                    RecordingComposables.paddingWithMask(empty, 0.0f, 0.0f, 0.0f, 2.0f, 7), ((ContentColor) composer.consume(LocalContentColor.local)).secondary, 0L, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, ((ScreenHost) composer.consume(Ambient.local)).bodyStyle, composer, 48, 0, 131064);
            // The screen capture row is shown unconditionally with its own status text.
            PermissionRow.item(Strings.stringResource(R.string.recording_permission_screen_capture_title, composer),
                    Strings.stringResource(R.string.recording_permission_screen_capture_description, composer),
                    Strings.stringResource(R.string.recording_permission_screen_capture_status, composer),
                    R.drawable.ic_screen_recording, composer, 0);
            AudioSourceType audioSourceType = consentState.audioSource;
            boolean cameraEnabled = consentState.cameraEnabled;
            AudioSourceType none = AudioSourceType.NONE;
            int requiredStatus = R.string.recording_permission_required_status;
            // The microphone and camera rows are optional. Each branch opens its own keyed replace
            // group, empty in the hidden case, so turning an option on or off swaps a distinct
            // group instead of shifting the slots of later rows.
            if (audioSourceType != none) {
                composer.startReplaceGroup(672986211);
                PermissionRow.item(Strings.stringResource(R.string.system_access_microphone, composer),
                        Strings.stringResource(R.string.recording_permission_audio_description, composer),
                        Strings.stringResource(R.string.recording_permission_required_status, composer),
                        R.drawable.ic_material_mic, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(673397519);
                composer.end(false);
            }
            if (cameraEnabled) {
                composer.startReplaceGroup(673457318);
                PermissionRow.item(Strings.stringResource(R.string.system_access_camera, composer),
                        Strings.stringResource(R.string.recording_permission_camera_description, composer),
                        Strings.stringResource(R.string.recording_permission_required_status, composer),
                        R.drawable.ic_material_photo_camera, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(673927247);
                composer.end(false);
            }
            // The overlay row depends on the camera: with the camera on it uses the standard
            // description and the required status, otherwise the optional description and the
            // recommended status.
            PermissionRow.item(Strings.stringResource(R.string.recording_permission_overlay_title, composer),
                    Strings.stringResource(cameraEnabled ? R.string.recording_permission_overlay_description
                            : R.string.recording_permission_overlay_optional_description, composer),
                    Strings.stringResource(!cameraEnabled ? R.string.recording_permission_recommended_status : requiredStatus, composer),
                    R.drawable.ic_float_permission, composer, 0);
            // Notifications are always listed with the recommended status, never the required one.
            PermissionRow.item(Strings.stringResource(R.string.system_access_notifications, composer),
                    Strings.stringResource(R.string.recording_permission_notification_description, composer),
                    Strings.stringResource(R.string.recording_permission_recommended_status, composer),
                    R.drawable.ic_material_notifications, composer, 0);
            // Closes the column node opened by startReusableNode above.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Takes only kind and target; the other two constructors store the same two fields and discard
     * their extra argument.
     */
    public ContextWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public ContextWrapper(int kind, Object ignored, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
