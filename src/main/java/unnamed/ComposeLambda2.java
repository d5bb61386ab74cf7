/*
 * Runs twenty numbered bodies plus a default behind one three-argument invoke. The constructor
 * stores an id and one captured object, and invoke switches on the id to run the matching body.
 * Most branches are composable content: they take a Composer in arg2 and a changed-bit mask in
 * arg3, ask shouldExecute whether to emit or skip the group, and render text, icons, spinners or a
 * layout node from the captured value. Other branches are plain callbacks: a selection handler
 * returning a Boolean, completion handlers that unlock a mutex or release a disposable, a measure
 * step and modifier factories that remember state in composer slots. Branch 14 creates id 10
 * instances of this class and caches them per key.
 */
package unnamed;

import android.os.Bundle;

import com.zenratia.irecordscreen.membership.DomesticPurchaseRecord;
import com.garlerix.screen.record.R;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Set;

/**
 * Shared body for several three-argument lambdas; {@code id} selects which one runs
 * and {@code captured} holds the value it closed over.
 */
public final class ComposeLambda2 implements ComposeContentFunction {
    /**
     * Selects the branch of invoke. Values 0 to 19 pick a numbered case, and any other value runs
     * the default session branch.
     */
    public final int id;
    /**
     * The single value the chosen branch closed over. Each branch casts it to its own expected
     * type, so an id paired with an object of another type fails with ClassCastException in
     * invoke.
     */
    public final Object captured;

    /**
     * Builds the id 11 variant, whose branch clears the recorded owner of the captured mutex and
     * unlocks it.
     */
    public ComposeLambda2(Mutex mutex, LockOwner owner) {
        id = 11;
        captured = mutex;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        int id = this.id;
        // Base modifier for the sized and padded modifiers built in several branches.
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        Object result = null;
        // Sentinel that nextSlot returns when a remembered slot holds nothing yet; branches
        // compare against it to decide whether to build and store a new object.
        CacheSentinel empty = ComposeDefaults.EMPTY;
        // Merged into the changed mask to mark an argument as unchanged, while 4 marks it changed.
        int sameFlag = 2;
        boolean handled = true;
        // Most branches return Unit. Branch 4 returns a Boolean, 15 and 18 a Modifier, 17 a layout
        // result and 1 a new block.
        Unit unit = Unit.INSTANCE;
        // Only used as zero != 0, which is always false, so an expression of the form cond ? true
        // : zero != 0 reduces to cond.
        int zero = 0;
        Object captured = this.captured;
        switch (id) {
            case 0:
                {
                    // Renders a settings row followed by an 18 dp chevron icon; arg1 is a scope,
                    // arg2 the Composer and arg3 the changed mask.
                    SettingRow row = (SettingRow) captured;
                    ScopeHolder scope = (ScopeHolder) arg1;
                    Composer composer = (Composer) arg2;
                    int changed = (Integer) arg3;
                    // Dereferencing the scope makes a null scope fail here with
                    // NullPointerException before anything is emitted.
                    scope.getClass();
                    // The second argument is false only when bit 4 of changed is set and bit 0 is
                    // clear. Changed 16 gives 16 & 0x11 = 16, so false; 17 gives 17, so true; 0
                    // gives 0, so true.
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        SettingRowViews.render(row, true, composer, 48);
                        IconViews.icon(Assertions.painterResource(R.drawable.ic_material_chevron_right, 0, composer),
                                null, Dp.sized(modifier, 18.0F), 0L, composer, 440, 8);
                    } else {
                        // Skips the group so the content emitted on an earlier pass stays as it
                        // was.
                        composer.skipCurrentGroup();
                    }
                    return unit;
                }
            case 1:
                {
                    // Packages arg3 with the captured channel and the scope from arg1 into a new
                    // block tagged 2.
                    Channel channel = (Channel) captured;
                    CoroutineScopeHolder scope = (CoroutineScopeHolder) arg1;
                    return new ComposeLambdaBlock(arg3, channel, scope, 2);
                }
            case 2:
                {
                    // Completion callback that forwards the Throwable in arg1 to the captured
                    // handler.
                    TaggedFunction handler = (TaggedFunction) captured;
                    Throwable error = (Throwable) arg1;
                    ContinuationContext context = (ContinuationContext) arg3;
                    handler.invoke(error);
                    return unit;
                }
            case 3:
                {
                    // Shows the label of a tab, chosen by the ordinal of its kind, with padding
                    // and the label text style.
                    TabHolder tab = (TabHolder) captured;
                    LazyScopeHolder scope = (LazyScopeHolder) arg1;
                    Composer composer = (Composer) arg2;
                    int changed = (Integer) arg3;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : zero != 0)) {
                        int textRes;
                        // Ordinals 0 to 6 each map to one string resource. Any other ordinal goes
                        // to UnreachableUtil.fail, and the branch returns null instead of Unit.
                        switch (tab.kind.ordinal()) {
                            case 0:
                                textRes = R.string.all;
                                break;
                            case 1:
                                textRes = R.string.issue_record;
                                break;
                            case 2:
                                textRes = R.string.issue_audio;
                                break;
                            case 3:
                                textRes = R.string.issue_video;
                                break;
                            case 4:
                                textRes = R.string.issue_save_share;
                                break;
                            case 5:
                                textRes = R.string.issue_vip;
                                break;
                            case 6:
                                textRes = R.string.issue_privacy;
                                break;
                            default:
                                UnreachableUtil.fail();
                                return result;
                        }
                        // The label style is read through composer.consume on the text-styles
                        // local at render time.
                        Text.render(Strings.stringResource(textRes, composer),
                                Dimens.paddingOfDefault(EmptyModifier.INSTANCE, 15.0F, 2.0F, 0.0F, 0.0F, 12), 0L, 0L,
                                null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                ((TextStyles) composer.consume(LocalTextStyles.current)).labelStyle, composer, 48, 0,
                                131068);
                    } else {
                        composer.skipCurrentGroup();
                    }
                    result = unit;
                    return result;
                }
            case 4:
                {
                    // Applies a requested selection from start to end. When isOriginal is false,
                    // both offsets are first converted through the handler's offset mapping.
                    TextSelectionHandler handler = (TextSelectionHandler) captured;
                    int start = (Integer) arg1;
                    int end = (Integer) arg2;
                    boolean isOriginal = (Boolean) arg3;
                    if (!isOriginal) {
                        start = handler.offsetMapping.mapOffset(start);
                    }
                    if (!isOriginal) {
                        end = handler.offsetMapping.mapOffset(end);
                    }
                    if (handler.enabled) {
                        // Returns true only when a new value is pushed. A disabled handler, an
                        // unchanged range or out-of-bounds offsets all return false. For example,
                        // a selection of 0x0000000200000005 is start 2 and end 5, so a request for
                        // 2 to 5 returns false with no change.
                        long selection = handler.value.selection;
                        int marker = TextRanges.initMarker;
                        // selection packs start in the high 32 bits and end in the low 32 bits
                        if (start != (int) (selection >> 32) || end != (int) (selection & 0xffffffffL)) {
                            int min = Math.min(start, end);
                            HandleState none = HandleState.None;
                            // Both offsets must lie in 0..length. With text of length 5, start 2
                            // and end 7 fail because 7 > 5, which hides the toolbar and handles
                            // and returns false.
                            if (min >= 0 && Math.max(start, end) <= handler.value.annotatedText.text.length()) {
                                // A mapped, non-empty range refreshes the selection UI. A
                                // collapsed range, or one given in original offsets, instead hides
                                // the toolbar and resets the handles.
                                if (!isOriginal && start != end) {
                                    handler.manager.updateSelection(true);
                                } else {
                                    TextSelectionManager manager = handler.manager;
                                    manager.setToolbarVisible(false);
                                    manager.setHandleState(none);
                                }
                                // The new value keeps the current annotated text and replaces only
                                // the range, so this branch never changes the text content.
                                handler.fieldState.onValueChange.invoke(
                                        new TextValue(handler.value.annotatedText, Ranges.pack(start, end), null));
                            } else {
                                TextSelectionManager manager = handler.manager;
                                manager.setToolbarVisible(false);
                                manager.setHandleState(none);
                                handled = false;
                            }
                        } else {
                            handled = false;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 5:
                {
                    // Draws a purchase record card: a padded column node holding the plan name,
                    // the paid amount, and optional paid and expiry dates.
                    DomesticPurchaseRecord record = (DomesticPurchaseRecord) captured;
                    ComposeModifiers scope = (ComposeModifiers) arg1;
                    Composer composer = (Composer) arg2;
                    int changed = (Integer) arg3;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        Modifier padded = Dimens.paddingOf(Dp.fill(modifier, 1.0F), 14.0F);
                        ColumnPolicy policy = ShapeFactory.create(new Config(4.0F, true, new Logger2(6)),
                                LogCache.DEFAULT, composer, 6);
                        // The composer's current key is hashed to an int here and written into the
                        // node below as its key hash.
                        int hashCode = Long.hashCode(composer.currentKey);
                        ContentState scopeMap = composer.getCurrentScope();
                        Modifier materialized = CloseableKt.wrap(composer, padded);
                        NodeFactory.INSTANCE.getClass();
                        NodeConstructor constructor = Keys.nodeFactory;
                        // A node is created only while the composer is inserting, and the existing
                        // node is reused on later passes. The policy, local map, key hash, density
                        // hook and modifier are then written into whichever node is current, so
                        // they must follow this step.
                        composer.beginNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        CommonUtils.updateComposerValue(Keys.measurePolicy, composer, policy);
                        CommonUtils.updateComposerValue(Keys.localMap, composer, scopeMap);
                        Integer keyHash = hashCode;
                        CommonUtils.updateComposerValue(Keys.keyHash, composer, keyHash);
                        CommonUtils.registerSideEffect(composer, Keys.densityHook);
                        CommonUtils.updateComposerValue(Keys.modifier, composer, materialized);
                        // The title sits in its own group; a blank or null plan name falls back to
                        // the default plan name string.
                        composer.startGroup(-939813011);
                        String planName = record.getPlanName();
                        String title = StringUtils.isBlankOrNull(planName)
                                ? Strings.stringResource(R.string.member_plan_default_name, composer) : planName;
                        composer.endGroup(false);
                        Text.render(title, null, 0L, 0L, Color2.strong, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                composer, 1572864, 0, 262078);
                        double paidAmount = record.getPaidAmount();
                        int none = ViewModelLocator.NONE;
                        // BigDecimal.valueOf uses the double's shortest decimal string: 12.50
                        // becomes 12.5 and prints as 12.5, and 100.0 strips to 1E+2 but
                        // toPlainString prints 100. A zero amount is replaced by an unscaled zero,
                        // so it prints as 0 whatever its scale.
                        BigDecimal amount = BigDecimal.valueOf(paidAmount);
                        BigDecimal normalized = amount.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0)
                                : amount.stripTrailingZeros();
                        // The formatted amount is the single argument of the amount string
                        // resource; calling getClass on the assigned value null-checks it.
                        Object[] amountArgs = new Object[1];
                        (amountArgs[0] = normalized.toPlainString()).getClass();
                        String amountText = Strings.formattedStringResource(R.string.member_purchase_record_amount,
                                amountArgs, composer);
                        long secondaryColor = ViewModelLocator.secondaryColor;
                        CompositionLocalKey stylesKey = LocalTextStyles.current;
                        Text.render(amountText, null, secondaryColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, ((TextStyles) composer.consume(stylesKey)).bodyStyle, composer, 0, 0, 131066);
                        Number paidAtEpochSeconds = record.getPaidAtEpochSeconds();
                        // A missing paid timestamp still opens and closes an empty group, using a
                        // key that differs from the present case, so both outcomes leave a group
                        // at this position.
                        if (paidAtEpochSeconds == null) {
                            composer.startGroup(931065747);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(931065748);
                            Object[] dateArgs = new Object[1];
                            // Epoch seconds are multiplied by 1000 because Date takes
                            // milliseconds, so 1 becomes 1000 ms. The date uses the default
                            // locale's date format.
                            long seconds = paidAtEpochSeconds.longValue();
                            (dateArgs[0] = DateFormat.getDateInstance().format(new Date(seconds * 1000L))).getClass();
                            Text.render(Strings.formattedStringResource(R.string.member_purchase_record_date,
                                    dateArgs, composer), null,
                                    ((ThemeColors) composer.consume(LocalThemeColors.current)).secondaryText, 0L, null,
                                    null, 0L, null, null, 0L, 0, false, 0, 0,
                                    ((TextStyles) composer.consume(stylesKey)).captionStyle, composer, 0, 0, 131066);
                            composer.endGroup(false);
                        }
                        // Follows the same pattern as the paid date, using the expiry string
                        // resource.
                        Number expiresAtEpochSeconds = record.getExpiresAtEpochSeconds();
                        if (expiresAtEpochSeconds == null) {
                            composer.startGroup(931523059);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(931523060);
                            Object[] dateArgs = new Object[1];
                            long seconds = expiresAtEpochSeconds.longValue();
                            (dateArgs[0] = DateFormat.getDateInstance().format(new Date(seconds * 1000L))).getClass();
                            Text.render(Strings.formattedStringResource(R.string.member_account_expiry, dateArgs,
                                    composer), null,
                                    ((ThemeColors) composer.consume(LocalThemeColors.current)).secondaryText, 0L, null,
                                    null, 0L, null, null, 0L, 0, false, 0, 0,
                                    ((TextStyles) composer.consume(stylesKey)).captionStyle, composer, 0, 0, 131066);
                            composer.endGroup(false);
                        }
                        // endGroup(true) closes the node group opened by beginNode, while the
                        // inner groups above close with false.
                        composer.endGroup(true);
                    } else {
                        composer.skipCurrentGroup();
                    }
                    return unit;
                }
            case 6:
                {
                    // Shows a usage summary from the captured quality counts in a padded row.
                    Quality quality = (Quality) captured;
                    ComposeModifiers scope = (ComposeModifiers) arg1;
                    Composer composer = (Composer) arg2;
                    int changed = (Integer) arg3;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        quality.getClass();
                        // A non-null limit is shown as its number. A null limit leaves result
                        // null, which selects the unlimited string built under its own group key.
                        Integer limitCount = quality.limitCount;
                        if (limitCount != null) {
                            result = String.valueOf(limitCount.intValue());
                        }
                        if (result == null) {
                            result = TextHelpers.formatWithState(composer, 1681343742,
                                    R.string.recording_usage_unlimited, composer, false);
                        } else {
                            composer.startGroup(1681342502);
                            composer.endGroup(false);
                        }
                        Integer usedCount = quality.usedCount;
                        Integer periodCount = quality.periodCount;
                        Integer bonusCount = quality.bonusCount;
                        // The format arguments are used count, limit text, period count and bonus
                        // count, with a null bonus shown as 0. Used 3, limit 10, period 30 and no
                        // bonus gives {3, "10", 30, 0}.
                        Text.render(Strings.formattedStringResource(R.string.member_recording_usage_summary,
                                new Object[]{usedCount, result, periodCount,
                                        bonusCount != null ? bonusCount.intValue() : zero}, composer),
                                Dimens.paddingOf(Dp.fill(modifier, 1.0F), 14.0F),
                                ((ThemeColors) composer.consume(LocalThemeColors.current)).secondaryText, 0L, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262136);
                    } else {
                        composer.skipCurrentGroup();
                    }
                    return unit;
                }
            case 7:
                {
                    // Reports the position of the second filter to the callback, wrapped in a new
                    // OffsetMath; the first filter and the previous offset do not affect the
                    // result.
                    Callback callback = (Callback) captured;
                    ItemFilter first = (ItemFilter) arg1;
                    ItemFilter second = (ItemFilter) arg2;
                    OffsetMath previous = (OffsetMath) arg3;
                    long position = second.position;
                    callback.invoke(new OffsetMath(position));
                    return unit;
                }
            case 8:
                {
                    // Renders the tools header for the captured stop check unless the mask says to
                    // skip.
                    StopCheck stopCheck = (StopCheck) captured;
                    LazyScopeHolder scope = (LazyScopeHolder) arg1;
                    Composer composer = (Composer) arg2;
                    int changed = (Integer) arg3;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        FloatingToolsKt.toolsHeader(stopCheck, composer, 0);
                    } else {
                        composer.skipCurrentGroup();
                    }
                    return unit;
                }
            case 9:
                {
                    // Chooses between a status text and a 22 dp spinner from four membership
                    // flags.
                    MembershipState state = (MembershipState) captured;
                    ScopeHolder scope = (ScopeHolder) arg1;
                    Composer composer = (Composer) arg2;
                    int changed = (Integer) arg3;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        boolean isLoading = state.isLoading;
                        boolean checkPayment = state.checkPayment;
                        boolean showContinue = state.showContinue;
                        boolean showRefresh = state.showRefresh;
                        // Text is shown only when not loading, when showRefresh is set or
                        // showContinue is clear, and when checkPayment and showContinue are not
                        // both set; otherwise the spinner shows. With all flags false, the text is
                        // the refresh string. With showRefresh true, it is the check-payment
                        // string if checkPayment is set, else the continue string.
                        if (!isLoading && (showRefresh || !showContinue) && (!checkPayment || !showContinue)) {
                            composer.startGroup(82579922);
                            Text.render(Strings.stringResource(!showRefresh ? R.string.membership_page_refresh
                                    : checkPayment ? R.string.membership_page_check_payment
                                            : R.string.membership_page_continue, composer), null, 0L, 0L,
                                    Color2.medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0,
                                    262078);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(82307122);
                            Spinner.show(Dp.sized(modifier, 22.0F), ColorSet.primary, 2.0F, 0L, 0, 0.0F, composer, 438,
                                    56);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipCurrentGroup();
                    }
                    return unit;
                }
            case 10:
                {
                    // Runs the captured emitter on the content in arg1; this is the body that
                    // branch 14 wraps and caches per key.
                    Emitter emitter = (Emitter) captured;
                    Composer composer = (Composer) arg2;
                    int changed = (Integer) arg3;
                    // When bits 1 and 2 carry no change information yet, the composer compares
                    // arg1, using changedInstance if bit 3 is set and changed otherwise, and adds
                    // 4 if it changed or 2 if not.
                    if ((changed & 6) == 0) {
                        changed |= ((changed & 8) == 0 ? composer.changed(arg1) : composer.changedInstance(arg1))
                                ? 4 : sameFlag;
                    }
                    // Skips only when the masked bits equal 18. Starting from 16 with an unchanged
                    // arg1 gives 16 | 2 = 18, so the group is skipped. A changed arg1 gives 20,
                    // and 20 & 0x13 = 16, so it runs.
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        composer.recordContent(emitter, composer.getCurrentScope(), arg1, false);
                    } else {
                        composer.skipCurrentGroup();
                    }
                    return unit;
                }
            case 11:
                {
                    // Completion handler that clears the mutex's recorded owner and then unlocks
                    // it with no owner, whatever error arrived.
                    Mutex mutex = (Mutex) captured;
                    Throwable error = (Throwable) arg1;
                    Unit value = (Unit) arg2;
                    ContinuationContext context = (ContinuationContext) arg3;
                    Mutex.ownerRef.set(mutex, null);
                    mutex.unlock(null);
                    return unit;
                }
            case 12:
                {
                    // The button text is the detect-again string when a detected quality exists
                    // and the start-detection string when it is null.
                    Integer detectedQuality = (Integer) captured;
                    ScopeHolder scope = (ScopeHolder) arg1;
                    Composer composer = (Composer) arg2;
                    int changed = (Integer) arg3;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : zero != 0)) {
                        Text.render(Strings.stringResource(detectedQuality != null
                                ? R.string.original_quality_detection_again
                                : R.string.original_quality_detection_start, composer), null, 0L, 0L, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipCurrentGroup();
                    }
                    return unit;
                }
            case 13:
                {
                    // Shows the flow value for the entry key with a nested composable built around
                    // the entry; the mask is completed from the entry as in branch 10.
                    StateFlowValue flowValue = (StateFlowValue) captured;
                    CacheState entry = (CacheState) arg1;
                    Composer composer = (Composer) arg2;
                    int changed = (Integer) arg3;
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(entry) ? 4 : sameFlag;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18 ? true : zero != 0)) {
                        flowValue.show(entry.key,
                                ComposeMutation.composableLambda(121262920, new StateLambda(entry, 1), composer),
                                composer, 48);
                    } else {
                        composer.skipCurrentGroup();
                    }
                    return unit;
                }
            case 14:
                {
                    // Shows each entry unless its key is in the consumed set. Content for a key is
                    // built once, stored in the cache and reused, so two slots with the same key
                    // share one ComposableLambda over an id 10 instance.
                    LambdaCache cache = (LambdaCache) captured;
                    CacheState entry = (CacheState) arg1;
                    Composer composer = (Composer) arg2;
                    int changed = (Integer) arg3;
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(entry) ? 4 : 2;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        Object key = entry.key;
                        // An excluded key still gets an empty group under a different key, so a
                        // group exists at this position either way.
                        if (!((Set) composer.consume(TransientCache.instance)).contains(key)) {
                            composer.startGroup(1574916499);
                            composer.startKeyed(1159182959, key);
                            // The slot keeps the content across passes. Only when it is empty is
                            // the cache read or filled and the result written back; after that,
                            // the content is invoked with a nested lambda for the entry.
                            Object slot = composer.nextSlot();
                            if (slot == empty) {
                                Object content = cache.get(key);
                                if (content == null) {
                                    Emitter emitter = new Emitter();
                                    ComposeLambda2 lambda = new ComposeLambda2(10, emitter);
                                    content = new ComposableLambda(lambda, true, 1032736913);
                                    cache.put(key, content);
                                }
                                slot = (ComposeContentFunction) content;
                                composer.updateSlot(slot);
                            }
                            ((ComposeContentFunction) slot).invoke(
                                    ComposeMutation.composableLambda(-804085656, new StateLambda(entry, 2), composer),
                                    composer, 54);
                            // The two endGroup calls close the keyed group and then the outer
                            // group, in reverse order of opening.
                            composer.endGroup(false);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(1576267665);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipCurrentGroup();
                    }
                    return unit;
                }
            case 15:
                {
                    // Modifier factory that remembers a size state starting at TimeValue(0), a
                    // producer rebuilt whenever the captured state instance changes, and a density
                    // callback rebuilt whenever density changes. It then chains both onto the
                    // incoming modifier.
                    PositionedState state = (PositionedState) captured;
                    Modifier base = (Modifier) arg1;
                    Composer composer = (Composer) arg2;
                    ((Integer) arg3).getClass();
                    // The Integer in arg3 is only null-checked. Every call takes the same path, so
                    // the remembered slots are read in the same order on each pass.
                    composer.startGroup(-1914520728);
                    ValueTransform density = (ValueTransform) composer.consume(Locals.density);
                    Object sizeSlot = composer.nextSlot();
                    if (sizeSlot == empty) {
                        sizeSlot = Assertions.createState(new TimeValue(0L));
                        composer.updateSlot(sizeSlot);
                    }
                    MutableState sizeState = (MutableState) sizeSlot;
                    boolean stateChanged = composer.changedInstance(state);
                    Object producerSlot = composer.nextSlot();
                    // nextSlot is called before this test on every pass, even when the producer is
                    // rebuilt, which keeps the slot sequence aligned.
                    if (stateChanged || producerSlot == empty) {
                        producerSlot = new ValueLambda(0, state, sizeState);
                        composer.updateSlot(producerSlot);
                    }
                    ValueProducer producer = (ValueProducer) producerSlot;
                    boolean densityChanged = composer.changed(density);
                    Object callbackSlot = composer.nextSlot();
                    if (densityChanged || callbackSlot == empty) {
                        callbackSlot = new DensityLambda(density, sizeState, 0);
                        composer.updateSlot(callbackSlot);
                    }
                    Callback callback = (Callback) callbackSlot;
                    SharedSpec spec = SpecHolder.DEFAULT;
                    Modifier chained = CloseableKt.chain(base, new ComposeLambda(13, producer, callback));
                    // The group is closed before returning so the caller receives a balanced group
                    // along with the chained modifier.
                    composer.endGroup(false);
                    return chained;
                }
            case 16:
                {
                    Disposable disposable = (Disposable) captured;
                    Throwable error = (Throwable) arg1;
                    Unit value = (Unit) arg2;
                    ContinuationContext context = (ContinuationContext) arg3;
                    // Completion handler that releases the captured disposable regardless of the
                    // error or value.
                    disposable.release();
                    return unit;
                }
            case 17:
                {
                    // Measures the child with the constraint in arg3 and lays it out at its own
                    // size, publishing one position value under LayoutKeys.SIZE.
                    FloatConsumer consumer = (FloatConsumer) captured;
                    MeasureContext context = (MeasureContext) arg1;
                    MeasuredItem measured = ((MeasurableItem) arg2).measure(((LongValue) arg3).value);
                    // When the float check passes, the position is half the cross size: a vertical
                    // consumer with a measured width of 40 gets 20, and any other orientation uses
                    // half the height.
                    int position = FloatCompare.equalsFloat(Float.NaN, Float.NaN)
                            ? consumer.orientation == Orientation.Vertical ? measured.width / 2 : measured.height / 2
                            : context.roundToPx(Float.NaN);
                    int width = measured.width;
                    int height = measured.height;
                    // singletonMap gives an immutable one-entry map, which is passed to layout
                    // together with a placement lambda for the measured child.
                    Map map = Collections.singletonMap(LayoutKeys.SIZE, position);
                    map.getClass();
                    return context.layout(width, height, map, new PlacementLambda(measured, 11));
                }
            case 18:
                {
                    // Works like branch 15 but over a selection manager, with producer variant 9
                    // and density callback variant 2.
                    TextSelectionManager manager = (TextSelectionManager) captured;
                    Modifier base = (Modifier) arg1;
                    Composer composer = (Composer) arg2;
                    ((Integer) arg3).getClass();
                    composer.startGroup(1980580247);
                    ValueTransform density = (ValueTransform) composer.consume(Locals.density);
                    Object sizeSlot = composer.nextSlot();
                    if (sizeSlot == empty) {
                        sizeSlot = Assertions.createState(new TimeValue(0L));
                        composer.updateSlot(sizeSlot);
                    }
                    MutableState sizeState = (MutableState) sizeSlot;
                    boolean managerChanged = composer.changedInstance(manager);
                    Object producerSlot = composer.nextSlot();
                    if (managerChanged || producerSlot == empty) {
                        producerSlot = new ValueLambda(9, manager, sizeState);
                        composer.updateSlot(producerSlot);
                    }
                    ValueProducer producer = (ValueProducer) producerSlot;
                    boolean densityChanged = composer.changed(density);
                    Object callbackSlot = composer.nextSlot();
                    if (densityChanged || callbackSlot == empty) {
                        callbackSlot = new DensityLambda(density, sizeState, 2);
                        composer.updateSlot(callbackSlot);
                    }
                    Callback callback = (Callback) callbackSlot;
                    SharedSpec spec = SpecHolder.DEFAULT;
                    Modifier chained = CloseableKt.chain(base, new ComposeLambda(13, producer, callback));
                    composer.endGroup(false);
                    return chained;
                }
            case 19:
                {
                    // Shows the current voice-changer effect as a title plus the preset's label
                    // string, in the palette's value style and color.
                    VoicePreset preset = (VoicePreset) captured;
                    ComposeModifiers scope = (ComposeModifiers) arg1;
                    Composer composer = (Composer) arg2;
                    int changed = (Integer) arg3;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : zero != 0)) {
                        String title = Strings.stringResource(R.string.video_voice_changer_current_effect, composer);
                        String label = Strings.stringResource(VoiceLabels.labelOf(preset), composer);
                        TextStyle style = Palette.valueStyle;
                        long color = Palette.valueColor;
                        FlagUtils.render(title, label, null, style, new ColorSet(color), composer, 0, 4);
                    } else {
                        composer.skipCurrentGroup();
                    }
                    return unit;
                }
            default:
                {
                    // Default branch, used for every id outside 0 to 19. It provides a per-key
                    // session for an entry and launches its flow content.
                    SavedSessionState sessionState = (SavedSessionState) captured;
                    CacheState entry = (CacheState) arg1;
                    Composer composer = (Composer) arg2;
                    int changed = (Integer) arg3;
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(entry) ? 4 : sameFlag;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18 ? true : zero != 0)) {
                        Object key = entry.key;
                        ScopeOwner owner = (ScopeOwner) composer.consume(Navigation.instance);
                        // Uses | rather than || so all three changed calls run on every pass and
                        // the comparisons stay in step; a change in any of them rebuilds the
                        // session source.
                        boolean invalid = composer.changed(sessionState) | composer.changed(key)
                                | composer.changed(owner);
                        Object slot = composer.nextSlot();
                        if (invalid || slot == empty) {
                            // The three session inputs are null-checked through getClass before
                            // use.
                            Bundle extras = sessionState.extras;
                            SessionConfig config = sessionState.config;
                            SessionCallbacks callbacks = sessionState.callbacks;
                            extras.getClass();
                            config.getClass();
                            callbacks.getClass();
                            // The session entry for a key is created once and stored, so later
                            // rebuilds for the same key reuse its registry.
                            EntryMap entries = sessionState.getState().entries;
                            Object sessionEntry = entries.get(key);
                            if (sessionEntry == null) {
                                sessionEntry = new SessionEntry(key);
                                entries.put(key, sessionEntry);
                            }
                            SessionRegistry registry = ((SessionEntry) sessionEntry).registry;
                            // Without a navigation owner, the source is built without a host or
                            // lifecycle; with one, both are required to be non-null.
                            if (owner == null) {
                                slot = new SessionNoOwner(registry, callbacks, config, extras);
                            } else {
                                AnimationHost host = owner.getHost();
                                Lifecycle lifecycle = owner.getLifecycle();
                                host.getClass();
                                lifecycle.getClass();
                                slot = new SessionWithOwner(host, registry, lifecycle, callbacks, config, extras);
                            }
                            composer.updateSlot(slot);
                        }
                        SessionSource source = (SessionSource) slot;
                        // The handler depends only on the state and key instances, not the owner,
                        // so an owner change alone keeps the old handler.
                        boolean handlerInvalid = composer.changedInstance(sessionState) | composer.changedInstance(key);
                        Object handlerSlot = composer.nextSlot();
                        if (handlerInvalid || handlerSlot == empty) {
                            handlerSlot = new LambdaHandler(19, sessionState, key);
                            composer.updateSlot(handlerSlot);
                        }
                        // Binds the source to the handler before its flow is launched with a
                        // nested lambda for the entry.
                        FloatUtils.bind(source, (Callback) handlerSlot, composer);
                        CoroutineConstants.launch(SessionFlows.instance.toFlow(source),
                                ComposeMutation.composableLambda(1108866301, new StateLambda(entry, 3), composer),
                                composer, 56);
                    } else {
                        composer.skipCurrentGroup();
                    }
                    return unit;
                }
        }
    }

    /**
     * General constructor used by every other variant; id must match the type of captured for
     * invoke to succeed.
     */
    public ComposeLambda2(int i, Object captured) {
        this.id = i;
        this.captured = captured;
    }
}
