/*
 * Renders one of four screen sections from a single f72 callback, chosen by the kind each
 * constructor fixes: 0 is a payment result card, 1 original-quality detection, 2 library scan
 * content and 3 the membership payment footer. Constructors pack their arguments into the shared
 * untyped slots first through fifth plus flag, and a() casts them back with the same per-kind
 * mapping, so a slot's meaning depends on kind. Each branch first settles the changed bits, then
 * either opens a layout node, emits its children and closes it, or calls Y() on the i82 argument
 * when V() returns false. Most paths return j66.a; two paths for an unmatched state call i62.f()
 * and return null instead.
 */
package unnamed;

import com.garlerix.screen.record.R;

public final class ContentLambda implements f72 {
    /**
     * Set to 0, 1, 2 or 3 by the constructors; a() switches on it, and kind 3 is served by the
     * default branch.
     */
    public final int kind;
    /**
     * Untyped slots whose content depends on kind, so every read in a() must cast with the type
     * its constructor stored there.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Holds isPremium for kind 0, startOnFullQuality for kind 1, isSelected for kind 2 and enabled
     * for kind 3.
     */
    public final boolean flag;
    public final Object fifth;

    /**
     * Kind 2 stores its arguments in order: item, ref, onSelect, onRetry and onChanged fill first
     * to fifth, and flag takes isSelected.
     */
    public ContentLambda(DisplayItem item, MediaFileRef ref,
                         p62 onSelect, p62 onRetry,
                         boolean isSelected, n62 onChanged) {
        this.kind = 2;
        this.first = item;
        this.second = ref;
        this.third = onSelect;
        this.fourth = onRetry;
        this.flag = isSelected;
        this.fifth = onChanged;
    }

    /**
     * Kind 1 keeps argument order for the first four slots, puts initialIndex in fifth and
     * startOnFullQuality in flag.
     */
    public ContentLambda(Integer total, Option detector,
                         Settings settings, Display display,
                         Integer initialIndex, boolean startOnFullQuality) {
        this.kind = 1;
        this.first = total;
        this.second = detector;
        this.third = settings;
        this.fourth = display;
        this.fifth = initialIndex;
        this.flag = startOnFullQuality;
    }

    /**
     * Kind 0 puts paymentStatus in first and isPremium in flag, so title and subtitle land in
     * second and third.
     */
    public ContentLambda(boolean isPremium, PaymentStatus paymentStatus,
                         String title, String subtitle,
                         DataStoreWrapper dataStoreWrapper, n62 closeAction) {
        this.kind = 0;
        this.flag = isPremium;
        this.first = paymentStatus;
        this.second = title;
        this.third = subtitle;
        this.fourth = dataStoreWrapper;
        this.fifth = closeAction;
    }

    /**
     * Kind 3 does not follow argument order: onPay goes to fifth, onConfirm to third and the note
     * to fourth, which is exactly how the default branch of a() reads them back.
     */
    public ContentLambda(MembershipState state, p62 onOptionSelected,
                         n62 onPay, n62 onConfirm,
                         boolean enabled, ui note) {
        this.kind = 3;
        this.first = state;
        this.second = onOptionSelected;
        this.fifth = onPay;
        this.third = onConfirm;
        this.flag = enabled;
        this.fourth = note;
    }

    /**
     * 0: payment result card (status icon, title, subtitle and actions).
     * 1: original-quality detection section.
     * 2: library scan content (loading, failure, empty list or list).
     * 3: membership payment footer (hint, continue button and optional note).
     */
    @Override
    public final Object a(Object receiver, Object composerArg, Object changedArg) {
        // Kinds 0 to 2 cast receiver to a vy3 padding, and every branch casts composerArg to i82
        // and changedArg to an int bit mask.
        switch (kind) {
            case 0: {
                PaymentStatus status = (PaymentStatus) first;
                String title = (String) second;
                String subtitle = (String) third;
                DataStoreWrapper wrapper = (DataStoreWrapper) fourth;
                n62 closeAction = (n62) fifth;
                vy3 padding = (vy3) receiver;
                i82 cc = (i82) composerArg;
                // Record whether the padding argument changed.
                int mask = (Integer) changedArg;
                // When neither value 2 nor value 4 is set in the mask, value 4 is added if
                // cc.f(padding) returns true, otherwise value 2; for example a mask of 0 becomes 4
                // or 2.
                if ((mask & 6) == 0) {
                    mask |= cc.f(padding) ? 4 : 2;
                }

                // The second argument is false only when the bits under 0x13 equal exactly 18,
                // that is 16 and 2 set and 1 clear; a mask of 2 gives 2 != 18, true, while a mask
                // of 18 gives false.
                if (cc.V(mask & 1, (mask & 0x13) != 18)) {
                    boolean isPremium = flag;
                    mh3 base = mh3.a;

                    // Column container shared by every status.
                    ph3 columnModifier = ed5.o(ek4.T(ek4.Q(ed5.c_3, padding), 24.0F, 0.0F, 2), 520.0F, 1);
                    // Children of this column share horizontal alignment c.p and the measure
                    // policy built from kb.e.
                    o00 horizontal = c.p;
                    vl0 measurePolicy = tl0.a(kb.e, horizontal, cc, 54);
                    // Long.hashCode folds the long cc.T by XORing its upper and lower 32 bits into
                    // one int.
                    int keyHash = Long.hashCode(cc.T);
                    n24 localMap = cc.l();
                    ph3 modifier = ky.B(cc, columnModifier);
                    nq0.i0.getClass();
                    mr0 factory = mq0.b;
                    // Node setup runs in a fixed order: h0, then k(factory) when cc.S is true or
                    // q0 otherwise, then the ll2 calls for measure policy, local map, key hash,
                    // mq0.h and modifier; the q(true) at the end of the branch pairs with this h0.
                    cc.h0();
                    if (cc.S) {
                        cc.k(factory);
                    } else {
                        cc.q0();
                    }

                    ll2.H(mq0.f, cc, measurePolicy);
                    ll2.H(mq0.e, cc, localMap);
                    ll2.H(mq0.g, cc, keyHash);
                    ll2.F(cc, mq0.h);
                    ll2.H(mq0.d, cc, modifier);

                    // Premium users see mc4.a drawn in ViewModelLocator.primaryColor instead of a
                    // status icon.
                    if (isPremium) {
                        cc.e0(640928521);
                        mc4.a(ed5.j(base, 52.0F),
                                ViewModelLocator.primaryColor, 0.0F, 0L, 0, 0.0F, cc, 6, 60);
                        cc.q(false);
                    } else {
                        cc.e0(641117187);
                        // SUCCESS picks the check icon; every other status, including FAILED,
                        // picks the info icon.
                        int iconRes = (status == PaymentStatus.SUCCESS)
                                ? R.drawable.ic_material_check
                                : R.drawable.ic_material_info;
                        zz3 painter = nk2.t(iconRes, 0, cc);
                        ph3 iconModifier = ed5.j(base, 52.0F);
                        long tint;
                        // FAILED takes its tint from field w of the ll0.a value, while every other
                        // non-premium status uses primaryColor; both paths wrap the read in an e0
                        // and q(false) pair.
                        if (status == PaymentStatus.FAILED) {
                            cc.e0(641605282);
                            tint = ((jl0) cc.j(ll0.a)).w;
                            cc.q(false);
                        } else {
                            cc.e0(641688920);
                            cc.q(false);
                            tint = ViewModelLocator.primaryColor;
                        }
                        of2.b(painter, null, iconModifier, tint, cc, 440, 0);
                        cc.q(false);
                    }

                    // Gaps of 24, 12 and 32 passed through ed5.e separate the icon, title,
                    // subtitle and action area in that order.
                    ll2.l(cc, ed5.e(base, 24.0F));

                    pl1 typographyLocal = x46.a;
                    iw5 titleStyle = ((v46) cc.j(typographyLocal)).f;
                    // The title uses weight-like argument a42.f, js5(3) and style f from the x46.a
                    // value.
                    mv5.c(title, null, 0L, 0L, a42.f, null, 0L, null,
                            new js5(3), 0L, 0, false, 0, 0,
                            titleStyle, cc, 1572864, 0, 129982);

                    ll2.l(cc, ed5.e(base, 12.0F));
                    // The subtitle takes color s and style k, the same color field used for
                    // secondary text in the other kinds.
                    long secondaryText = ((jl0) cc.j(ll0.a)).s;
                    iw5 subtitleStyle = ((v46) cc.j(typographyLocal)).k;
                    mv5.c(subtitle, null, secondaryText, 0L, null, null, 0L,
                            null, new js5(3), 0L, 0, false, 0, 0,
                            subtitleStyle, cc, 0, 0, 130042);

                    ll2.l(cc, ed5.e(base, 32.0F));

                    // Handlers come from cc.Q(); a new one is built and handed to cc.n0 only when
                    // Q returns the tq0.a sentinel or a dependency check reports a change,
                    // otherwise the stored one is reused.
                    u00 cacheSentinel = tq0.a;
                    // Ordinals 0 and 3 show a button that checks the payment result, enabled only
                    // when not premium; 1 and 2 add no button; 4 and 5 show a button wired to
                    // PaymentCallback kind 1; any other ordinal calls i62.f() and returns null
                    // before the column's q(true).
                    switch (status.ordinal()) {
                        case 0:
                        case 3: {
                            cc.e0(-533463316);
                            boolean dirtyCheck = cc.h(wrapper);
                            Object checkHandler = cc.Q();
                            if (dirtyCheck || checkHandler == cacheSentinel) {
                                // A function reference to wrapper.checkPaymentResult, rebuilt only
                                // when cc.h(wrapper) reports a change.
                                FunctionReference reference = new FunctionReference(0, wrapper,
                                        DataStoreWrapper.class, "checkPaymentResult",
                                        "checkPaymentResult()V", 0, 5);
                                cc.n0(reference);
                                checkHandler = reference;
                            }
                            kb.b((n62) (p72) checkHandler,
                                    ed5.d(base, 1.0F), !isPremium, null, null, null, null, null,
                                    g46.i, cc, 805306416, 504);
                            cc.q(false);
                            break;
                        }
                        case 1:
                        case 2:
                            cc.e0(-533440363);
                            cc.q(false);
                            break;
                        case 4:
                        case 5: {
                            cc.e0(-533450664);
                            // The non-short-circuit | makes both cc.h(wrapper) and
                            // cc.f(closeAction) run on every pass, so neither check is skipped.
                            boolean dirtyClose = cc.h(wrapper) | cc.f(closeAction);
                            Object closeHandler = cc.Q();
                            if (dirtyClose || closeHandler == cacheSentinel) {
                                closeHandler = new PaymentCallback(wrapper, closeAction, 1);
                                cc.n0(closeHandler);
                            }
                            kb.b((n62) (p72) closeHandler,
                                    ed5.d(base, 1.0F), false, null, null, null, null, null,
                                    g46.j, cc, 805306416, 508);
                            cc.q(false);
                            break;
                        }
                        default:
                            cc.e0(-533466823);
                            cc.q(false);
                            i62.f();
                            return null;
                    }

                    // A second button, drawn by kb.e with PaymentCallback kind 2, follows every
                    // non-success status for non-premium users; FAILED and not premium gets it,
                    // SUCCESS never does.
                    if (status != PaymentStatus.SUCCESS && !isPremium) {
                        cc.e0(643318497);
                        ll2.l(cc, ed5.e(base, 8.0F));
                        boolean dirtyDismiss = cc.h(wrapper) | cc.f(closeAction);
                        Object dismissHandler = cc.Q();
                        if (dirtyDismiss || dismissHandler == cacheSentinel) {
                            dismissHandler = new PaymentCallback(wrapper, closeAction, 2);
                            cc.n0(dismissHandler);
                        }
                        kb.e((n62) (p72) dismissHandler, ed5.d(base, 1.0F), false, null, null, null, null, g46.k, cc, 805306416, 508);
                        cc.q(false);
                    } else {
                        cc.e0(643610641);
                        cc.q(false);
                    }

                    cc.q(true);
                } else {
                    // Reached when V returns false; nothing is emitted for this section in that
                    // case.
                    cc.Y();
                }
                return j66.a;
            }
            case 1: {
                // Shows the detection result when a total is available; otherwise the
                // description, sample selector, detect button and privacy hint.
                Integer total = (Integer) first;
                Option detector = (Option) second;
                // Expert mode is read once from the Settings slot; when true, resultContent
                // receives false and the detect button's primary argument becomes false.
                boolean isExpertMode = ((Settings) third).expertMode;
                Display display = (Display) fourth;
                Integer initialIndex = (Integer) fifth;
                vy3 padding = (vy3) receiver;
                i82 cc = (i82) composerArg;
                int flagBits = (Integer) changedArg;
                if ((flagBits & 6) == 0) {
                    flagBits |= cc.f(padding) ? 4 : 2;
                }
                if (cc.V(flagBits & 1, (flagBits & 0x13) != 18)) {
                    mh3 base = mh3.a;
                    // Padding is passed twice, once through ek4.Q and again as the second argument
                    // of kb.p.
                    ph3 boxModifier = kb.p(ek4.Q(ed5.c_3, padding), padding);
                    e83 boxMeasure = q20.c(c.c, false);
                    int keyHash = Long.hashCode(cc.T);
                    n24 localMap = cc.l();
                    ph3 modifier = ky.B(cc, boxModifier);
                    nq0.i0.getClass();
                    mr0 factory = mq0.b;
                    cc.h0();
                    if (cc.S) {
                        cc.k(factory);
                    } else {
                        cc.q0();
                    }
                    // The mq0 setters are kept in locals so the inner column below can reuse them.
                    yg setMeasurePolicy = mq0.f;
                    ll2.H(setMeasurePolicy, cc, boxMeasure);
                    yg setLocalMap = mq0.e;
                    ll2.H(setLocalMap, cc, localMap);
                    yg setKeyHash = mq0.g;
                    ll2.H(setKeyHash, cc, keyHash);
                    qa applyKeyHash = mq0.h;
                    ll2.F(cc, applyKeyHash);
                    yg setModifier = mq0.d;
                    ll2.H(setModifier, cc, modifier);

                    // A non-null total selects the result view, which gets detector.state,
                    // detector.onDetect, !isExpertMode and c.g alignment.
                    if (total != null) {
                        cc.e0(732427954);
                        QualityDetection.resultContent(total,
                                detector.state,
                                detector.onDetect,
                                !isExpertMode,
                                c30.a.a(base, c.g),
                                cc, 0);
                        cc.q(false);
                    } else {
                        cc.e0(732860466);
                        ph3 bodyModifier = ek4.R(
                                ed5.d(
                                        ed5.o(c30.a.a(base, c.d), 840.0F, 1),
                                        1.0F),
                                20.0F);

                        // Children are spaced by wp(16, true, b(6)); the setup that follows
                        // matches the outer box, with ComposeOutlines.setKeyHash replacing the
                        // ll2.H and ll2.F key hash steps.
                        vl0 measurePolicy = tl0.a(new wp(16.0F, true, new b(6)), c.o, cc, 6);
                        int innerKeyHash = Long.hashCode(cc.T);
                        n24 innerLocalMap = cc.l();
                        ph3 innerModifier = ky.B(cc, bodyModifier);
                        cc.h0();
                        if (cc.S) {
                            cc.k(factory);
                        } else {
                            cc.q0();
                        }
                        ll2.H(setMeasurePolicy, cc, measurePolicy);
                        ll2.H(setLocalMap, cc, innerLocalMap);
                        ComposeOutlines.setKeyHash(innerKeyHash, cc, setKeyHash, cc, applyKeyHash);
                        ll2.H(setModifier, cc, innerModifier);

                        String description = wg2.d0(
                                R.string.original_quality_detection_description, cc);

                        pl1 typographyLocal = x46.a;
                        mv5.c(description, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                ((v46) cc.j(typographyLocal)).j, cc, 0, 0, 131070);

                        QualityDetection.sampleSelector(display, initialIndex, cc, 0);

                        n62 onDetect = detector.onDetect;
                        // Primary only when both flag (startOnFullQuality) and expert mode are
                        // false; flag false with expertMode true gives false.
                        boolean primary = !flag && !isExpertMode;
                        // The detect button runs detector.onDetect and its label comes from
                        // ComposeLambda2 kind 12 built with initialIndex.
                        kb.b(onDetect,
                                ed5.d(base, 1.0F),
                                primary, null, null, null, null, null,
                                g46.N(
                                        1361027252,
                                        new ComposeLambda2(12, initialIndex),
                                        cc), cc, 805306416, 504);

                        String privacyNote = wg2.d0(
                                R.string.original_quality_detection_privacy_hint, cc);

                        iw5 privacyStyle = ((v46) cc.j(typographyLocal)).l;
                        // The privacy hint uses color s and style l, so it renders with the same
                        // color as other secondary text.
                        mv5.c(privacyNote, null, ((jl0) cc.j(ll0.a)).s, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                privacyStyle, cc, 0, 0, 131066);

                        // q(true) pairs with the inner column's h0 and q(false) with
                        // e0(732860466); the outer box's q(true) follows the if.
                        cc.q(true);
                        cc.q(false);
                    }
                    cc.q(true);
                } else {
                    cc.Y();
                }
                return j66.a;
            }
            case 2: {
                DisplayItem item = (DisplayItem) first;
                MediaFileRef file = (MediaFileRef) second;
                p62 onSelect = (p62) third;
                p62 onRetry = (p62) fourth;
                n62 onChanged = (n62) fifth;
                vy3 padding = (vy3) receiver;
                i82 composer = (i82) composerArg;
                int flagBits = (Integer) changedArg;
                if ((flagBits & 6) == 0) {
                    flagBits |= composer.f(padding)
                            ? 4 : 2;
                }
                if (composer.V(flagBits & 1, (flagBits & 0x13) != 18)) {
                    boolean isSelected = flag;
                    uw1 fillWidth = ed5.c_3;
                    // The box is filled to width with fillWidth, and padding is applied both
                    // through ek4.Q and kb.p.
                    ph3 boxModifier = kb.p(ek4.Q(fillWidth, padding), padding);
                    e83 boxMeasure = q20.c(c.d, false);
                    int keyHash = Long.hashCode(composer.T);
                    n24 localMap = composer.l();
                    ph3 modifier = ky.B(composer, boxModifier);
                    nq0.i0.getClass();
                    mr0 factory = mq0.b;
                    composer.h0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.q0();
                    }
                    yg setMeasurePolicy = mq0.f;
                    ll2.H(setMeasurePolicy, composer, boxMeasure);
                    yg setLocalMap = mq0.e;
                    ll2.H(setLocalMap, composer, localMap);
                    yg setKeyHash = mq0.g;
                    ll2.H(setKeyHash, composer, keyHash);
                    qa applyKeyHash = mq0.h;
                    ll2.F(composer, applyKeyHash);
                    yg setModifier = mq0.d;
                    ll2.H(setModifier, composer, modifier);

                    // ip2.e against Visibility.INSTANCE selects the mc4.a view aligned by c.g;
                    // Failure.INSTANCE selects the error column; any other item must be a
                    // MediaListState.
                    boolean isScanning = ip2.e(item, Visibility.INSTANCE);
                    mh3 base = mh3.a;
                    if (isScanning) {
                        composer.e0(539266068);
                        mc4.a(c30.a.a(base, c.g),
                                0L, 0.0F, 0L, 0, 0.0F, composer, 0, 62);
                        composer.q(false);
                    } else if (ip2.e(item, Failure.INSTANCE)) {
                        composer.e0(-462421062);
                        // The failure column is capped by Palette.maxContentWidth, filled to width
                        // and given 24 through ek4.R.
                        ph3 innerModifier = ek4.R(
                                ed5.o(base, Palette.maxContentWidth, 1)
                                        .d(fillWidth),
                                24.0F);
                        o00 horizontal = c.p;
                        vl0 measurePolicy = tl0.a(kb.e, horizontal, composer, 54);
                        int innerKeyHash = Long.hashCode(composer.T);
                        n24 innerLocalMap = composer.l();
                        ph3 innerMaterialized = ky.B(composer, innerModifier);
                        composer.h0();
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.q0();
                        }
                        ll2.H(setMeasurePolicy, composer, measurePolicy);
                        ll2.H(setLocalMap, composer, innerLocalMap);
                        ComposeOutlines.setKeyHash(innerKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        ll2.H(setModifier, composer, innerMaterialized);

                        String errorMsg = wg2.d0(
                                R.string.library_scan_failed_simple, composer);

                        mv5.c(errorMsg, null,
                                ((jl0) composer.j(ll0.a)).s,
                                0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);

                        // The retry button runs onChanged, not onRetry; ek4.V gets 16 as its
                        // second value with mask 13.
                        kb.b(onChanged, ek4.V(base, 0.0F, 16.0F,
                                        0.0F, 0.0F, 13), false, null, null, null, null, null,
                                DefaultStyle.retryContent, composer, 805306416, 508);

                        composer.q(true);
                        composer.q(false);
                    } else {
                        // Any item type other than MediaListState calls i62.f() and returns null.
                        if (!(item instanceof MediaListState)) {
                            composer.e0(539266432);
                            composer.q(false);
                            i62.f();
                            return null;
                        }
                        composer.e0(-461416662);
                        // An empty list shows LibraryEmptyState using the same width cap and 24
                        // padding as the failure view.
                        if (((MediaListState) item).items.isEmpty()) {
                            composer.e0(-461392017);
                            LibraryEmptyState.content(
                                    ek4.R(
                                            ed5.o(base, Palette.maxContentWidth, 1)
                                                    .d(fillWidth),
                                            24.0F), composer, 0);
                            composer.q(false);
                        } else {
                            composer.e0(-461032820);
                            ph3 panelModifier = ed5.o(base, Palette.maxContentWidth, 1)
                                    .d(fillWidth);
                            // The panel gets 16 on all four sides and spaces its items by 4.
                            zy3 panelPadding = new zy3(
                                    16.0F, 16.0F, 16.0F, 16.0F);
                            wp panelSpacing = new wp(
                                    4.0F, true, new b(6));
                            // Every check uses the non-short-circuit |, so composer.h runs for
                            // item and file and composer.f runs for both callbacks on each pass,
                            // plus composer.g for isSelected.
                            boolean selectionDirty = (composer.h(item)
                                    | composer.h(file)
                                    | composer.f(onSelect)
                                    | composer.f(onRetry));
                            boolean dirty = composer.g(isSelected) | selectionDirty;
                            Object itemHandler = composer.Q();
                            // ActionFunction captures item, file, both callbacks and isSelected,
                            // so a change in any of the five forces a new instance instead of
                            // reusing one holding old values.
                            if (dirty || itemHandler == tq0.a) {
                                ActionFunction handler = new ActionFunction(item, file,
                                        onSelect, onRetry, isSelected);
                                composer.n0(handler);
                                itemHandler = handler;
                            }
                            // hj2.a receives the handler as its p62 argument, together with the
                            // panel modifier, padding and spacing.
                            hj2.a(panelModifier, null, panelPadding,
                                    panelSpacing, null, null, false, null,
                                    (p62) itemHandler, composer, 24960, 490);
                            composer.q(false);
                        }
                        composer.q(false);
                    }
                    composer.q(true);
                } else {
                    composer.Y();
                }
                return j66.a;
            }
            default: {
                MembershipState state = (MembershipState) first;
                p62 onOptionSelected = (p62) second;
                n62 onPay = (n62) fifth;
                n62 onConfirm = (n62) third;
                ui note = (ui) fourth;
                // The receiver is not cast here, so this kind takes no padding and its mask never
                // gets the padding bits.
                i82 cc = (i82) composerArg;
                int flagBits = (Integer) changedArg;
                // The second argument is false only when value 16 is set and value 1 clear; a mask
                // of 16 gives false, a mask of 0 gives true.
                if (cc.V(flagBits & 1, (flagBits & 0x11) != 16)) {
                    mh3 base = mh3.a;
                    // The column gets 10 and 10 through ek4.S, and its children are spaced by
                    // wp(8, true, b(6)).
                    ph3 columnModifier = ek4.S(base, 10.0F, 10.0F);
                    vl0 measurePolicy = tl0.a(new wp(8.0F, true, new b(6)), c.o, cc, 6);
                    int keyHash = Long.hashCode(cc.T);
                    n24 localMap = cc.l();
                    ph3 modifier = ky.B(cc, columnModifier);
                    nq0.i0.getClass();
                    mr0 factory = mq0.b;
                    cc.h0();
                    if (cc.S) {
                        cc.k(factory);
                    } else {
                        cc.q0();
                    }
                    ll2.H(mq0.f, cc, measurePolicy);
                    ll2.H(mq0.e, cc, localMap);
                    ll2.H(mq0.g, cc, keyHash);
                    ll2.F(cc, mq0.h);
                    ll2.H(mq0.d, cc, modifier);

                    // paymentOptions receives both onOptionSelected and onPay along with the
                    // membership state.
                    MembershipScreen.paymentOptions(state, onOptionSelected, onPay, cc, 0);
                    String hint = wg2.d0(R.string.membership_page_wechat_payment_hint, cc);
                    ph3 hintModifier = ed5.d(base, 1.0F);
                    long hintColor = MembershipScreen.hintColor;
                    pl1 typographyLocal = x46.a;
                    iw5 hintStyle = ((v46) cc.j(typographyLocal)).o;
                    mv5.c(hint, hintModifier, hintColor, 0L, null, null, 0L, null, new js5(3), 0L, 2, false, 1, 0, hintStyle, cc, 432, 24960,
                            109560);

                    // The confirm action replaces the pay action while confirmation is still pending.
                    n62 continueAction = state.requiresConfirmation && !state.confirmed ? onConfirm : onPay;
                    // Full width, height argument 48, and the string membership_continue passed
                    // through pc4.e0.
                    ph3 buttonModifier = pc4.e0(ed5.f(ed5.d(base, 1.0F), 48.0F, 0.0F, 2), "membership_continue");
                    av4 shape = bv4.a(12.0F);
                    zy3 contentPadding = c50.a;
                    long accentColor = MembershipScreen.accentColor;
                    long contentColor = yk0.c;
                    // The four colors are accentColor and yk0.c, then yk0.b(0.45, accentColor) and
                    // yk0.c again.
                    b50 colors = c50.a(accentColor, contentColor, yk0.b(0.45F, accentColor), contentColor, cc, 0);
                    wo0 label = g46.N(442027854, new ComposeLambda2(9, state), cc);
                    // Enabled state comes from flag; with requiresConfirmation true and confirmed
                    // false a tap runs onConfirm, otherwise onPay.
                    kb.b(continueAction, buttonModifier, flag, shape, colors, null, null, null, label, cc, 805306416, 480);
                    cc.e0(-542016956);
                    cc.q(false);
                    // The note appears only when its text b has at least one character; empty text
                    // emits only an e0 and q(false) pair.
                    if (note.b.length() > 0) {
                        cc.e0(-541936325);
                        ph3 noteModifier = ed5.d(base, 1.0F);
                        long noteColor = ((jl0) cc.j(ll0.a)).s;
                        iw5 noteStyle = ((v46) cc.j(typographyLocal)).o;
                        // The note is drawn by mv5.d with color s, style o and js5(3).
                        mv5.d(note, noteModifier, noteColor, 0L, 0L, new js5(3), 0L, 2, false, 3, 0, null, null, noteStyle, cc, 48, 24960,
                                240632);
                        cc.q(false);
                    } else {
                        cc.e0(-541510044);
                        cc.q(false);
                    }
                    cc.q(true);
                } else {
                    cc.Y();
                }
                return j66.a;
            }
        }
    }
}
