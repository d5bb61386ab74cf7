/*
 * Runs many unrelated two-argument callbacks from one class that implements d72. Each instance
 * stores an integer kind and two captured objects. invoke switches on kind, casts the captures and
 * the two call arguments to the types that branch expects, and runs that branch. Most branches
 * draw UI through the i82 passed as the first argument, with a shared pattern: check the changed
 * bits, cache callbacks in remembered slots keyed on their captures, and open and close groups in
 * matched pairs. Other branches measure layouts, open a web page, update player presentation
 * state, apply scroll deltas or dispatch slot entries by type; case 2 builds a kind-3 instance, so
 * those two branches rely on each other's capture order.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.zenratia.irecordscreen.MainActivity;
import com.zenratia.irecordscreen.membership.DomesticMemberInfo;
import com.zenratia.irecordscreen.ui.web.InAppWebActivity;
import com.garlerix.screen.record.R;

import java.util.List;

/**
 * Several two-argument lambdas merged into one class; {@link #kind} selects the body that runs.
 */
public final class LambdaBlock
implements d72 {
    /**
     * Selects the branch that invoke runs. Kinds 0 to 28 have their own case, and any other value
     * falls to default, which treats the captures as a List and a ph3.
     */
    public final int kind;
    /**
     * Second captured object. Its real type depends on kind, and each branch casts it, so a
     * capture of the wrong type fails with ClassCastException only when invoke runs.
     */
    public final Object secondArg;
    /**
     * First captured object, typed per kind in the same way as secondArg.
     */
    public final Object firstArg;

    /**
     * Stores only kind and the two captures, taking the second capture before the first, the
     * reverse of the three-argument constructor. The leading int and the trailing flag are not
     * stored.
     */
    public LambdaBlock(int unusedKind, int kind, Object second, Object first, boolean unusedFlag) {
        this.kind = kind;
        this.secondArg = second;
        this.firstArg = first;
    }

    /**
     * Kind 24. Reacts to one n54 event batch for a player by updating the ba4 presentation state,
     * which is the first capture. It tests three event flags independently, so a single batch can
     * refresh the stored size, reset b_3 and revalidate the remembered period together. It always
     * returns j66.a.
     */
    private final Object handlePlayerUpdate(Object first, Object second) {
        ba4 presentationState = (ba4) this.firstArg;
        q54 player = (q54) this.secondArg;
        q54 eventPlayer = (q54) first;
        n54 events = (n54) second;
        eventPlayer.getClass();
        events.getClass();
        sx1 eventFlags = events.a;
        // The size is recomputed only when flag 25 is set, ip2.e reports the reported video size
        // as different from vj6.d, and the playback state is not 1. If any of these fails,
        // presentationState.a keeps its old value.
        if (eventFlags.a.get(25) && !ip2.e(eventPlayer.getVideoSize(), vj6.d) && eventPlayer.getPlaybackState() != 1) {
            presentationState.getClass();
            // The size is derived from the captured player rather than from eventPlayer, so both
            // objects are expected to describe the same playback.
            bd5 videoSize = ba4.a(player);
            presentationState.a.setValue(videoSize);
        }
        if (eventFlags.a.get(26)) {
            // Flag 26 only ever clears b_3. Nothing in this method sets it back to TRUE.
            presentationState.b_3.setValue(Boolean.FALSE);
        }
        if (eventFlags.a.get(2)) {
            presentationState.getClass();
            by5 currentTimeline;
            // Without command 17 the timeline is treated as EMPTY, which sends control into the
            // branch that forgets the remembered period uid.
            if (player.isCommandAvailable(17)) {
                currentTimeline = player.getCurrentTimeline();
            } else {
                currentTimeline = by5.EMPTY;
            }
            currentTimeline.getClass();
            // presentationState.c holds the uid of the last period seen with tracks. An empty
            // timeline cannot contain it, so it is dropped before b(player) recomputes state.
            if (currentTimeline.isEmpty()) {
                presentationState.c = null;
                presentationState.b(player);
            } else {
                // One scratch period object is reused for every getPeriod call below, and its
                // fields are read straight after each call.
                yx5 period = new yx5();
                // When command 30 is available and current tracks exist, the current period's uid
                // is recorded fresh. This overwrites any older uid and always calls b(player).
                if (player.isCommandAvailable(30) && !player.getCurrentTracks().a.isEmpty()) {
                    // c receives field b of the period fetched with true as the third argument,
                    // the only getPeriod call here that passes that flag.
                    presentationState.c = currentTimeline.getPeriod(player.getCurrentPeriodIndex(), period, true).b;
                    presentationState.b(player);
                } else {
                    // Without usable tracks, the remembered uid is kept only while it still points
                    // into the timeline and its window matches the current media item.
                    Object lastPeriodUid = presentationState.c;
                    if (lastPeriodUid != null) {
                        int indexOfPeriod = currentTimeline.getIndexOfPeriod(lastPeriodUid);
                        // An index of -1 means the uid is not in this timeline, which takes the
                        // else branch below and clears it.
                        if (indexOfPeriod != -1) {
                            int windowIndex = currentTimeline.getPeriod(indexOfPeriod, period).c;
                            // Example: the uid resolves to period 3, whose field c is 1, while the
                            // current media item index is 2. The uid is cleared and b(player)
                            // runs. If both were 1, nothing changes and b is not called at all.
                            if (player.getCurrentMediaItemIndex() != windowIndex) {
                                presentationState.c = null;
                                presentationState.b(player);
                            }
                        } else {
                            presentationState.c = null;
                            presentationState.b(player);
                        }
                    } else {
                        // With no uid remembered, the state is recomputed without touching c.
                        presentationState.b(player);
                    }
                }
            }
        }
        // Every path returns the shared j66.a value; none of the results is passed back through
        // the return.
        return j66.a;
    }

    /**
     * Kind 27. Forwards the RecordingConfig and n62 captures to ek4.s. The Integer argument is
     * only type-checked, and yk2.B(1) is passed in place of the received value.
     */
    private final Object composeSection(Object first, Object second) {
        RecordingConfig config = (RecordingConfig) this.firstArg;
        n62 onClick = (n62) this.secondArg;
        i82 composer = (i82) first;
        ((Integer) second).getClass();
        ek4.s(config, onClick, composer, yk2.B(1));
        return j66.a;
    }

    /**
     * Kind 28. Emits one row node holding an option for every EncodeMode entry, with the entry
     * matching snapshot.current.orientation marked as selected. Each option's click callback is a
     * ChoiceLambda cached per onSelect and per mode.
     */
    private final Object composeOrientationOptions(Object first, Object second) {
        SettingsSnapshot snapshot = (SettingsSnapshot) this.firstArg;
        p62 onSelect = (p62) this.secondArg;
        i82 composer = (i82) first;
        int changed = (Integer) second;
        // Same guard as the other drawing branches: V receives bit 0 of changed and whether its
        // low two bits differ from 2, for example changed 2 gives false and 0 or 3 give true. When
        // V returns false, Y is called instead and nothing is emitted.
        if (composer.V(changed & 1, (changed & 3) != 2)) {
            fv4 rowPolicy = ev4.a(new wp(8.0F, true, new b(6)), c.l, composer, 6);
            // The key hash, the locals from l() and the modifier from ky.B are all captured before
            // h0 opens the node, then written into it through ll2.H below.
            int keyHash = Long.hashCode(composer.T);
            n24 locals = composer.l();
            ph3 modifier = ky.B(composer, mh3.a);
            nq0.i0.getClass();
            mr0 nodeFactory = mq0.b;
            composer.h0();
            // When S is true the node is created through k with the factory taken from mq0.b;
            // otherwise q0 is called. Both paths then receive the same ll2.H writes.
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.q0();
            }
            ll2.H(mq0.f, composer, rowPolicy);
            ll2.H(mq0.e, composer, locals);
            Integer boxedKeyHash = keyHash;
            ll2.H(mq0.g, composer, boxedKeyHash);
            ll2.F(composer, mq0.h);
            ll2.H(mq0.d, composer, modifier);
            // This group wraps the whole loop and is closed by q(false) before q(true) closes the
            // row node. Removing either close leaves the groups unbalanced.
            composer.e0(-139533905);
            for (EncodeMode mode : (Iterable<EncodeMode>) EncodeMode.entries) {
                String label = OrientationLabels.orientationLabel(mode, composer);
                boolean selected = snapshot.current.orientation == mode;
                // Both checks are combined with a non-short-circuit OR, so the composer sees both
                // key comparisons on every pass even when the first already reports a change.
                boolean keyChanged = composer.f(onSelect) | composer.d(mode.ordinal());
                Object remembered = composer.Q();
                // A fresh ChoiceLambda is stored with n0 only when onSelect or the mode ordinal
                // changed, or the slot still holds the tq0.a marker. Otherwise the cached instance
                // from Q is reused.
                if (keyChanged || remembered == tq0.a) {
                    remembered = new ChoiceLambda(onSelect, mode, 1);
                    composer.n0(remembered);
                }
                // Each option gets a yt2 of 1.0 with true, so all EncodeMode entries share the
                // row's width equally.
                ek4.n(0, (n62) remembered, composer, new yt2(1.0F, true), label, selected);
            }
            composer.q(false);
            composer.q(true);
        } else {
            composer.Y();
        }
        return j66.a;
    }

    /**
     * Dispatches on kind. Every branch treats the first argument and the captures as the types
     * that kind expects, so a call with the wrong argument types fails inside the cast. All
     * branches return j66.a except kinds 2 and 19, which return a measure result.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        mh3 modifierCompanion = mh3.a;
        // tq0.a is the marker that Q returns for a slot that has never been stored. Every
        // remembered-callback check below compares against it.
        u00 empty = tq0.a;
        j66 unit = j66.a;
        Object firstCapture = this.firstArg;
        Object secondCapture = this.secondArg;
        switch (kind) {
            case 0:
                {
                    ph3 modifier = (ph3) firstCapture;
                    String title = (String) secondCapture;
                    i82 composer = (i82) first;
                    int changed = (Integer) second;
                    // Same guard as in composeOrientationOptions. When it fails, Y is called and
                    // the box is not emitted.
                    if (composer.V(changed & 1, (changed & 3) != 2)) {
                        // The box modifier is the caller's modifier combined with ed5.c_3, then
                        // passed to i20.f with a color built from component C of the value read
                        // from ll0.a at alpha 0.48.
                        ph3 boxModifier = i20.f(modifier.d(ed5.c_3), yk0.b(0.48F, ((jl0) composer.j(ll0.a)).C), dw6.D);
                        e83 boxPolicy = q20.c(c.g, false);
                        int keyHash = Long.hashCode(composer.T);
                        n24 locals = composer.l();
                        ph3 materialized = ky.B(composer, boxModifier);
                        nq0.i0.getClass();
                        mr0 nodeFactory = mq0.b;
                        composer.h0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.q0();
                        }
                        ll2.H(mq0.f, composer, boxPolicy);
                        ll2.H(mq0.e, composer, locals);
                        Integer boxedKeyHash = keyHash;
                        ll2.H(mq0.g, composer, boxedKeyHash);
                        ll2.F(composer, mq0.h);
                        ll2.H(mq0.d, composer, materialized);
                        // The child content is a g46.N wrapper around a TitleLambda that carries
                        // the captured title. q(true) then closes the box node opened by h0.
                        ky.e(null, null, null, null, null, g46.N(621336040, new TitleLambda(title, 0), composer), composer, 196608, 31);
                        composer.q(true);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 1:
                {
                    Context context = (Context) firstCapture;
                    String failureMessage = (String) secondCapture;
                    String url = (String) first;
                    String title = (String) second;
                    // A null url or title throws here, before the try block, so it propagates
                    // instead of triggering the toast.
                    url.getClass();
                    title.getClass();
                    Object result;
                    // Any Throwable from opening the page is caught and wrapped in jt4, so the
                    // failure never leaves this callback.
                    try {
                        int launchFlags = InAppWebActivity.launchFlags;
                        context.getClass();
                        InAppWebLauncher.open(context, url, title, WebPageMode.INTERACTIVE);
                        result = unit;
                    } catch (Throwable e) {
                        result = new jt4(e);
                    }
                    // result is either j66.a on success or the jt4 wrapper on failure. The toast
                    // with the captured message appears when mt4.a returns non-null for it, and
                    // either way the callback returns j66.a.
                    if (mt4.a(result) != null) {
                        Toast.makeText(context, failureMessage, 0).show();
                    }
                    return unit;
                }
            case 2:
                {
                    e83 measurePolicy = (e83) firstCapture;
                    wo0 content = (wo0) secondCapture;
                    om5 scope = (om5) first;
                    at0 constraints = (at0) second;
                    // Builds the box scope from the measure scope and constraints.a. That scope
                    // becomes the second capture of the kind-3 instance made next, matching the
                    // cast in case 3.
                    d30 boxScope = new d30(scope, constraints.a);
                    LambdaBlock contentLambda = new LambdaBlock(3, content, boxScope);
                    // The kind-3 lambda is wrapped in a wo0 keyed -431986394 and passed through
                    // scope.o with j66.a. The measurable result and constraints.a are handed to
                    // the captured policy's c, and its result is returned as the measure result.
                    return measurePolicy.c(scope, scope.o(new wo0(contentLambda, true, -431986394), unit), constraints.a);
                }
            case 3:
                {
                    wo0 content = (wo0) firstCapture;
                    d30 boxScope = (d30) secondCapture;
                    i82 composer = (i82) first;
                    int changed = (Integer) second;
                    if (composer.V(changed & 1, (changed & 3) != 2)) {
                        // Runs the captured content in the box scope built by case 2, passing 0 in
                        // place of the received changed bits.
                        content.a(boxScope, composer, 0);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 4:
                {
                    DomesticMembershipState membership = (DomesticMembershipState) firstCapture;
                    n62 onClick = (n62) secondCapture;
                    i82 composer = (i82) first;
                    int changed = (Integer) second;
                    if (composer.V(changed & 1, (changed & 3) != 2)) {
                        // A null error selects the 24-unit mc4.a element; any error selects kb.f
                        // wired to the captured onClick. Each branch opens and closes its own
                        // keyed group, so the composer can tell the two apart when the error
                        // toggles.
                        if (membership.error == null) {
                            composer.e0(-142047600);
                            mc4.a(ed5.j(modifierCompanion, 24.0F), 0L, 2.0F, 0L, 0, 0.0F, composer, 390, 58);
                            composer.q(false);
                        } else {
                            composer.e0(-141834909);
                            kb.f(onClick, null, false, null, null, null, ip2.f, composer, 805306368, 510);
                            composer.q(false);
                        }
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 5:
                {
                    DomesticMemberInfo info = (DomesticMemberInfo) firstCapture;
                    DomesticMembershipState membership = (DomesticMembershipState) secondCapture;
                    i82 composer = (i82) first;
                    int changed = (Integer) second;
                    if (composer.V(changed & 1, (changed & 3) != 2)) {
                        p00 verticalAlignment = c.m;
                        fv4 rowPolicy = ev4.a(kb.b, verticalAlignment, composer, 48);
                        int keyHash = Long.hashCode(composer.T);
                        n24 locals = composer.l();
                        ph3 modifier = ky.B(composer, modifierCompanion);
                        nq0.i0.getClass();
                        mr0 nodeFactory = mq0.b;
                        composer.h0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.q0();
                        }
                        ll2.H(mq0.f, composer, rowPolicy);
                        ll2.H(mq0.e, composer, locals);
                        Integer boxedKeyHash = keyHash;
                        ll2.H(mq0.g, composer, boxedKeyHash);
                        ll2.F(composer, mq0.h);
                        ll2.H(mq0.d, composer, modifier);
                        String nickname;
                        // A missing info, a null nickname, or a nickname that kl5.y0 reports all
                        // fall back to a string resource, chosen by membership.isGuest().
                        if (info == null || (nickname = info.getNickname()) == null || kl5.y0(nickname)) {
                            nickname = null;
                        }
                        // The fallback group -434177802 reads a resource, while the other group
                        // -434180189 is empty. Both are opened and closed, so the group structure
                        // stays aligned whichever branch runs.
                        if (nickname == null) {
                            composer.e0(-434177802);
                            nickname = wg2.d0(membership.isGuest() ? R.string.member_account_guest_name
                                    : R.string.member_account_sign_in, composer);
                            composer.q(false);
                        } else {
                            composer.e0(-434180189);
                            composer.q(false);
                        }
                        yt2 weight = new yt2(1.0F, false);
                        iw5 textStyle = ((v46) composer.j(x46.a)).h;
                        // The name is drawn with a weight of 1.0 (false) and style h from the
                        // value read at x46.a, followed by a guest badge after a 6-unit spacer
                        // only for guests.
                        mv5.c(nickname, weight, 0L, 0L, a42.e, null, 0L, null, null, 0L, 2, false, 1, 0, textStyle, composer, 1572864,
                                24960, 110524);
                        if (membership.isGuest()) {
                            composer.e0(-573935319);
                            ll2.l(composer, ed5.n(modifierCompanion, 6.0F));
                            MemberBadges.guestBadge(0, composer);
                            composer.q(false);
                        } else {
                            composer.e0(-573808467);
                            composer.q(false);
                        }
                        composer.q(true);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 6:
                {
                    cu0 content = (cu0) firstCapture;
                    bu0 scope = (bu0) secondCapture;
                    i82 composer = (i82) first;
                    ((Integer) second).getClass();
                    // Kinds 6 to 9 have the same shape: they forward a captured content with its
                    // captured scope and pass yk2.B(1) instead of the received Integer, which is
                    // only type-checked.
                    content.a(scope, composer, yk2.B(1));
                    return unit;
                }
            case 7:
                {
                    z01 content = (z01) firstCapture;
                    l9 scope = (l9) secondCapture;
                    i82 composer = (i82) first;
                    ((Integer) second).getClass();
                    content.a(scope, composer, yk2.B(1));
                    return unit;
                }
            case 8:
                {
                    y21 content = (y21) firstCapture;
                    ko3 scope = (ko3) secondCapture;
                    i82 composer = (i82) first;
                    ((Integer) second).getClass();
                    content.a(scope, composer, yk2.B(1));
                    return unit;
                }
            case 9:
                {
                    y31 content = (y31) firstCapture;
                    oc5 scope = (oc5) secondCapture;
                    i82 composer = (i82) first;
                    ((Integer) second).getClass();
                    content.a(scope, composer, yk2.B(1));
                    return unit;
                }
            case 10:
                {
                    vs5 menuState = (vs5) firstCapture;
                    gt5 anchor = (gt5) secondCapture;
                    i82 composer = (i82) first;
                    int changed = (Integer) second;
                    if (composer.V(changed & 1, (changed & 3) != 2)) {
                        // The DispatchTask built from menuState is cached and rebuilt only when
                        // menuState changes or the slot is still empty. ig5.b wraps it in a tj5
                        // that is read on every pass.
                        boolean stateChanged = composer.f(menuState);
                        Object remembered = composer.Q();
                        if (stateChanged || remembered == empty) {
                            remembered = ig5.b(new DispatchTask(0, menuState, vs5.class, "data",
                                    "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0,
                                    2));
                            composer.n0(remembered);
                        }
                        // The menu data passed to g41.a comes from the remembered tj5 each time,
                        // while kind 11 passes data it already captured.
                        g41.a(anchor, (us5) ((tj5) remembered).getValue(), composer, 0);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 11:
                {
                    gt5 anchor = (gt5) firstCapture;
                    us5 menuData = (us5) secondCapture;
                    i82 composer = (i82) first;
                    ((Integer) second).getClass();
                    // Unlike kind 10, nothing is remembered here and the changed bits are replaced
                    // by yk2.B(1).
                    g41.a(anchor, menuData, composer, yk2.B(1));
                    return unit;
                }
            case 12:
                {
                    ConfigValue config = (ConfigValue) firstCapture;
                    p62 onToggle = (p62) secondCapture;
                    i82 composer = (i82) first;
                    int changed = (Integer) second;
                    if (composer.V(changed & 1, (changed & 3) != 2)) {
                        ph3 rowModifier = ek4.S(ed5.d(modifierCompanion, 1.0F), 4.0F, 4.0F);
                        fv4 rowPolicy = ev4.a(kb.b, c.l, composer, 0);
                        int keyHash = Long.hashCode(composer.T);
                        n24 locals = composer.l();
                        ph3 materialized = ky.B(composer, rowModifier);
                        nq0.i0.getClass();
                        mr0 nodeFactory = mq0.b;
                        composer.h0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.q0();
                        }
                        ll2.H(mq0.f, composer, rowPolicy);
                        ll2.H(mq0.e, composer, locals);
                        Integer boxedKeyHash = keyHash;
                        ll2.H(mq0.g, composer, boxedKeyHash);
                        ll2.F(composer, mq0.h);
                        ll2.H(mq0.d, composer, materialized);
                        composer.e0(-1924534794);
                        // Iterates every LayoutItem entry. For each, contains reports membership
                        // in config.selected and isCurrent reports identity with config.current,
                        // so one item can be both.
                        for (LayoutItem item : (Iterable<LayoutItem>) LayoutItem.entries) {
                            config.getClass();
                            item.getClass();
                            boolean contains = config.selected.contains(item);
                            boolean isCurrent = config.current == item;
                            boolean keyChanged = composer.f(onToggle) | composer.d(item.ordinal());
                            Object remembered = composer.Q();
                            // The MultiTask(27, onToggle, item) toggle callback is cached per
                            // onToggle and per item ordinal, using the same rebuild rule as the
                            // other remembered slots.
                            if (keyChanged || remembered == empty) {
                                remembered = new MultiTask(27, onToggle, item);
                                composer.n0(remembered);
                            }
                            ek4.d(item, contains, isCurrent, (n62) remembered, new yt2(1.0F, true), composer, 0);
                        }
                        // q(false) closes the loop group -1924534794 and q(true) closes the row
                        // node, in that order.
                        composer.q(false);
                        composer.q(true);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 13:
                {
                    EncodeMode current = (EncodeMode) firstCapture;
                    p62 onSelect = (p62) secondCapture;
                    i82 composer = (i82) first;
                    int changed = (Integer) second;
                    if (composer.V(changed & 1, (changed & 3) != 2)) {
                        // The column modifier is built by passing the result of hp2.f0 (with
                        // hp2.d0 from the composer and true) to ek4.T with 20 and 0, then to
                        // nk2.A.
                        ph3 columnModifier = nk2.A(ek4.T(hp2.f0(modifierCompanion, hp2.d0(composer), true), 20.0F, 0.0F, 2));
                        vl0 columnPolicy = tl0.a(kb.d, c.o, composer, 0);
                        int keyHash = Long.hashCode(composer.T);
                        n24 locals = composer.l();
                        ph3 materialized = ky.B(composer, columnModifier);
                        nq0.i0.getClass();
                        mr0 nodeFactory = mq0.b;
                        composer.h0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.q0();
                        }
                        ll2.H(mq0.f, composer, columnPolicy);
                        ll2.H(mq0.e, composer, locals);
                        Integer boxedKeyHash = keyHash;
                        ll2.H(mq0.g, composer, boxedKeyHash);
                        ll2.F(composer, mq0.h);
                        ll2.H(mq0.d, composer, materialized);
                        // Title text in titleColor at size 18, followed by a 10-unit spacer before
                        // the options.
                        mv5.c(wg2.d0(R.string.floating_tools_orientation_picker_title, composer),
                                ek4.V(ed5.d(modifierCompanion, 1.0F), 0.0F, 10.0F, 0.0F, 0.0F, 13), FloatingToolsKt.titleColor, ig2.w(18), a42.f, null, 0L,
                                null, new js5(3), 0L, 0, false, 0, 0, null, composer, 1597872, 0, 261032);
                        ll2.l(composer, ed5.e(modifierCompanion, 10.0F));
                        // Unlike composeOrientationOptions, which loops over every EncodeMode
                        // entry, this column lists exactly AUTO, PORTRAIT and LANDSCAPE. Only AUTO
                        // receives a tip string; the other two pass null with a final argument of
                        // 8 instead of 0.
                        EncodeMode auto = EncodeMode.AUTO;
                        boolean autoSelected = current == auto;
                        FloatingToolsKt.recordingOrientationItem(auto, autoSelected, onSelect, wg2.d0(R.string.floating_tools_orientation_auto_tip, composer), composer, 6, 0);
                        EncodeMode portrait = EncodeMode.PORTRAIT;
                        FloatingToolsKt.recordingOrientationItem(portrait, current == portrait, onSelect, null, composer, 6, 8);
                        EncodeMode landscape = EncodeMode.LANDSCAPE;
                        FloatingToolsKt.recordingOrientationItem(landscape, current == landscape, onSelect, null, composer, 6, 8);
                        // A 25-unit spacer ends the column, and q(true) then closes the column
                        // node.
                        ll2.l(composer, ed5.e(modifierCompanion, 25.0F));
                        composer.q(true);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 14:
                {
                    MagicControlState state = (MagicControlState) firstCapture;
                    ViewModelActionHandler handler = (ViewModelActionHandler) secondCapture;
                    i82 composer = (i82) first;
                    ((Integer) second).getClass();
                    // Forwards to toolsButtonRow with yk2.B(1) replacing the received Integer.
                    FloatingToolsKt.toolsButtonRow(state, handler, composer, yk2.B(1));
                    return unit;
                }
            case 15:
                {
                    MagicControlState state = (MagicControlState) firstCapture;
                    SwitchedLambda callback = (SwitchedLambda) secondCapture;
                    i82 composer = (i82) first;
                    int changed = (Integer) second;
                    if (composer.V(changed & 1, (changed & 3) != 2)) {
                        // Only the enabled flag of the captured state reaches magicControl,
                        // together with the captured SwitchedLambda.
                        FloatingToolsKt.magicControl(state.enabled, callback, composer, 0);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 16:
                {
                    OverlayWindowController controller = (OverlayWindowController) firstCapture;
                    sk4 settingsStore = controller.settingsStore;
                    tj5 configState = (tj5) secondCapture;
                    i82 composer = (i82) first;
                    int changed = (Integer) second;
                    if (composer.V(changed & 1, (changed & 3) != 2)) {
                        // The controller's current state is copied with selected and current taken
                        // from configState, which is read twice, so the shown panel reflects the
                        // latest config even before the controller's own state catches up.
                        MagicControlState state = MagicControlState.copy$default((MagicControlState) controller.state.getValue(), ((ConfigValue) configState.getValue()).selected, ((ConfigValue) configState.getValue()).current, null,
                                false, 28);
                        // isVisible picks between two panels. Each panel sits in its own keyed
                        // group (309583100 or 310069180), and its callback is cached against the
                        // controller.
                        if ((Boolean) controller.isVisible.getValue()) {
                            composer.e0(309583100);
                            EncodeMode orientation = state.orientation;
                            boolean controllerChanged = composer.h(controller);
                            Object remembered = composer.Q();
                            if (controllerChanged || remembered == empty) {
                                // Cached with composer.h(controller), so a new ProxyLambda(18,
                                // controller) is made only when the controller instance changes or
                                // the slot is still empty.
                                remembered = new ProxyLambda(18, controller);
                                composer.n0(remembered);
                            }
                            FloatingToolsKt.panelSection(orientation, (p62) remembered, settingsStore, composer, 0);
                            composer.q(false);
                        } else {
                            composer.e0(310069180);
                            ViewModelActionHandler eventSource = controller.eventSource;
                            sk4 preferenceStore = controller.preferenceStore;
                            SwitchedLambda clock = controller.clock;
                            sk4 layoutFlow = controller.layoutFlow;
                            sk4 alphaFlow = controller.alphaFlow;
                            sk4 sizeFlow = controller.sizeFlow;
                            sk4 positionFlow = controller.positionFlow;
                            boolean controllerChanged = composer.h(controller);
                            Object remembered = composer.Q();
                            if (controllerChanged || remembered == empty) {
                                remembered = new ControllerLambda(15, controller);
                                composer.n0(remembered);
                            }
                            // toolsPanel receives the controller's flows and handlers plus a
                            // ControllerLambda(15, controller), cached the same way.
                            FloatingToolsKt.toolsPanel(state, settingsStore, eventSource, preferenceStore, clock, layoutFlow, (n62) remembered, alphaFlow, positionFlow, sizeFlow, composer, 8);
                            composer.q(false);
                        }
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 17:
                {
                    fx0 owner = (fx0) firstCapture;
                    qe5 slots = (qe5) secondCapture;
                    int index = (Integer) first;
                    // Handles one slot entry by its runtime type, checked in this order: bq0 is
                    // passed to b on owner.f, vt4 is ignored, m82 and ai4 are first written at
                    // index through az0.D, and any other type is skipped.
                    if (second instanceof bq0) {
                        bq0 anchor = (bq0) second;
                        ((vl3) owner.f).b(anchor);
                    } else if (!(second instanceof vt4)) {
                        if (second instanceof m82) {
                            az0.D(slots, index, second);
                            // An m82 is handed to owner.e after it is written to the slots, while
                            // an ai4 has its own c() called instead.
                            owner.e((m82) second);
                        } else if (second instanceof ai4) {
                            az0.D(slots, index, second);
                            ((ai4) second).c();
                        }
                    }
                    return unit;
                }
            case 18:
                {
                    pv2 itemProvider = (pv2) firstCapture;
                    ov2 itemHolder = (ov2) secondCapture;
                    i82 composer = (i82) first;
                    int changed = (Integer) second;
                    if (composer.V(changed & 1, (changed & 3) != 2)) {
                        // The item list is fetched fresh from itemProvider.b on every pass, while
                        // the index cached in itemHolder.c may be stale.
                        qv2 items = (qv2) itemProvider.b.invoke();
                        int index = itemHolder.c;
                        Object key = itemHolder.a;
                        // The cached index is refreshed when the key moved within the list.
                        if (index >= items.a() || !items.b(index).equals(key)) {
                            // Example: holder.c is 5 but the list now has 4 items, so the key is
                            // searched and, if it is found at 2, holder.c becomes 2. A result of
                            // -1 leaves holder.c unchanged and skips the item.
                            index = items.e(key);
                            if (index != -1) {
                                itemHolder.c = index;
                            }
                        }
                        // When the key is missing, an empty group -1664505826 is still opened and
                        // closed to keep the group structure aligned.
                        if (index != -1) {
                            composer.e0(-1664741271);
                            bm2.f(items, itemProvider.a, index, itemHolder.a, composer, 0);
                            composer.q(false);
                        } else {
                            composer.e0(-1664505826);
                            composer.q(false);
                        }
                        boolean holderChanged = composer.h(itemHolder);
                        Object remembered = composer.Q();
                        if (holderChanged || remembered == empty) {
                            remembered = new ProxyLambda(23, itemHolder);
                            composer.n0(remembered);
                        }
                        // q73.h runs with the holder's key and a ProxyLambda(23, itemHolder) even
                        // when no item was drawn. The lambda is cached per holder instance.
                        q73.h(key, (p62) remembered, composer);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 19:
                {
                    pv2 itemProvider = (pv2) firstCapture;
                    rv2 measurePolicy = (rv2) secondCapture;
                    om5 scope = (om5) first;
                    at0 constraints = (at0) second;
                    // Wraps the provider and measure scope in an sv2 and returns whatever the
                    // captured policy's a produces for constraints.a.
                    return measurePolicy.a(new sv2(itemProvider, scope), constraints.a);
                }
            case 20:
                {
                    wo0 content = (wo0) firstCapture;
                    cx2 scope = (cx2) secondCapture;
                    i82 composer = (i82) first;
                    int changed = (Integer) second;
                    if (composer.V(changed & 1, (changed & 3) != 2)) {
                        // Same shape as kind 3, but for a cx2 scope.
                        content.a(scope, composer, 0);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 21:
                {
                    // Main screen content with its dialogs.
                    MainActivity activity = (MainActivity) firstCapture;
                    // The recording request and the pending region selection are read through the
                    // activity, while uiState comes from the second capture.
                    s6 requestHolder = activity.recordingRequest;
                    r04 regionSelectionState = activity.pendingRegionSelection;
                    tj5 uiState = (tj5) secondCapture;
                    i82 composer = (i82) first;
                    int changed = (Integer) second;
                    boolean launcherIntentSeen = MainActivity.launcherIntentSeen;
                    if (composer.V(changed & 1, (changed & 3) != 2)) {
                        r04 privacyConsentState = activity.showPrivacyConsent;
                        r04 noticeDialogState = activity.showNoticeDialog;
                        int idle;
                        // idle is 1 only when no privacy consent, no notice dialog and no region
                        // selection is pending. Together with adaptationRequired it decides
                        // canStart and the adaptation dialog.
                        if (!(Boolean) privacyConsentState.getValue() && !(Boolean) noticeDialogState.getValue() && (RegionSelection) regionSelectionState.getValue() == null) {
                            idle = 1;
                        } else {
                            idle = 0;
                        }
                        RecordingStatus status = ((RecorderConfig) uiState.getValue()).status;
                        RecordingError recordingError;
                        if (status instanceof RecordingError) {
                            recordingError = (RecordingError) status;
                        } else {
                            recordingError = null;
                        }
                        int adaptationRequired;
                        // adaptationRequired is 1 only when the status is a RecordingError whose
                        // detail.reason is ORIGINAL_QUALITY_ADAPTATION_REQUIRED. Any other status,
                        // or any other reason, gives 0.
                        if ((recordingError != null ? recordingError.detail.reason : null) == FailureReason.ORIGINAL_QUALITY_ADAPTATION_REQUIRED) {
                            adaptationRequired = 1;
                        } else {
                            adaptationRequired = 0;
                        }
                        Object supportSource = composer.Q();
                        // This slot has no key check, so c.n(activity) is evaluated once and
                        // reused for as long as the slot lives, even if the activity changes.
                        if (supportSource == empty) {
                            supportSource = c.n(activity);
                            composer.n0(supportSource);
                        }
                        mn5 supportContent = dl2.z((en) supportSource, composer);
                        RecorderConfig config = (RecorderConfig) uiState.getValue();
                        // Quick controls are passed as on only when the activity requested them
                        // and the privacy consent is not showing.
                        boolean quickControls = activity.quickControlsRequested && !(Boolean) privacyConsentState.getValue();
                        AppViewModel appViewModel = activity.getAppViewModel();
                        LibraryViewModel libraryViewModel = (LibraryViewModel) activity.membershipViewModel.getValue();
                        SettingsState settingsState = (SettingsState) activity.settingsViewModel.getValue();
                        ChannelHolder channelHolder = (ChannelHolder) activity.permissionViewModel.getValue();
                        boolean activityChanged = composer.h(activity);
                        Object remembered = composer.Q();
                        // Each handler below is cached in its own slot with composer.h(activity)
                        // as the key. The slots are read in a fixed order by Q, so inserting,
                        // removing or reordering any of these blocks shifts which cached value
                        // each one receives.
                        if (activityChanged || remembered == empty) {
                            remembered = new ActivityLambda(activity, 0);
                            composer.n0(remembered);
                        }
                        p62 onFirstAction = (p62) remembered;
                        boolean activityChanged1 = composer.h(activity);
                        Object rememberedShortcut = composer.Q();
                        if (activityChanged1 || rememberedShortcut == empty) {
                            rememberedShortcut = new ReflectiveFunction(4, 0, MainActivity.class, activity, "ensureFloatingShortcutForUi",
                                    "ensureFloatingShortcutForUi(ZLcom/zenratia/irecordscreen/recording/FloatingControlStyle;ZLcom/zenratia/irecordscreen/recording/SavedRegions;)V");
                            composer.n0(rememberedShortcut);
                        }
                        g72 ensureShortcut = (g72) (p72) rememberedShortcut;
                        boolean activityChanged2 = composer.h(activity);
                        Object rememberedRegion = composer.Q();
                        if (activityChanged2 || rememberedRegion == empty) {
                            MediaActionHandler regionHandler = new MediaActionHandler(1, activity, MainActivity.class, "requestRegionSelection",
                                    "requestRegionSelection(Lcom/zenratia/irecordscreen/recording/SavedRegions;)V", 0,
                                    12);
                            composer.n0(regionHandler);
                            rememberedRegion = regionHandler;
                        }
                        p62 requestRegion = (p62) (p72) rememberedRegion;
                        boolean activityChanged3 = composer.h(activity);
                        Object rememberedQuickControls = composer.Q();
                        if (activityChanged3 || rememberedQuickControls == empty) {
                            MediaActionHandler quickControlsHandler = new MediaActionHandler(1, activity, MainActivity.class, "setNotificationQuickControlsEnabled",
                                    "setNotificationQuickControlsEnabled(Z)V", 0, 13);
                            composer.n0(quickControlsHandler);
                            rememberedQuickControls = quickControlsHandler;
                        }
                        p62 setQuickControls = (p62) (p72) rememberedQuickControls;
                        boolean activityChanged4 = composer.h(activity);
                        Object rememberedHandler = composer.Q();
                        if (activityChanged4 || rememberedHandler == empty) {
                            rememberedHandler = new ActivityHandler(activity, 0);
                            composer.n0(rememberedHandler);
                        }
                        n62 firstHandler = (n62) rememberedHandler;
                        RecordingRequest request = (RecordingRequest) requestHolder.getValue();
                        boolean requestChanged = composer.h(request);
                        Object rememberedRequest = composer.Q();
                        // Unlike the activity-keyed slots, this invoker is keyed on the current
                        // RecordingRequest instance, so a new request rebuilds it.
                        if (requestChanged || rememberedRequest == empty) {
                            rememberedRequest = new ActionInvoker(0, request, RecordingRequest.class, "request", "request()V", 0, 2);
                            composer.n0(rememberedRequest);
                        }
                        n62 startRequest = (n62) (p72) rememberedRequest;
                        // Example: idle 1 and adaptationRequired 0 give canStart true; a pending
                        // notice (idle 0) or an adaptation error gives false.
                        boolean canStart = idle != 0 && adaptationRequired == 0;
                        boolean activityChanged5 = composer.h(activity);
                        Object rememberedSecond = composer.Q();
                        if (activityChanged5 || rememberedSecond == empty) {
                            rememberedSecond = new ActivityHandler(activity, 1);
                            composer.n0(rememberedSecond);
                        }
                        n62 secondHandler = (n62) rememberedSecond;
                        boolean activityChanged6 = composer.h(activity);
                        Object rememberedThird = composer.Q();
                        if (activityChanged6 || rememberedThird == empty) {
                            rememberedThird = new ActivityHandler(activity, 2);
                            composer.n0(rememberedThird);
                        }
                        n62 thirdHandler = (n62) rememberedThird;
                        supportContent.getClass();
                        // supportContent was null-checked just before, and its a and b are passed
                        // to yk2.l together with every cached callback.
                        yk2.l(config, quickControls, appViewModel, libraryViewModel, settingsState, channelHolder, onFirstAction, ensureShortcut, requestRegion, setQuickControls, firstHandler, startRequest, canStart, secondHandler, thirdHandler, supportContent.a, supportContent.b, null,
                                composer, 299528);
                        // The adaptation dialog appears only when nothing else is pending.
                        // Dismissing it calls clearRecordingResult on the view model cached by
                        // identity.
                        if (idle != 0 && adaptationRequired != 0) {
                            composer.e0(2029589667);
                            AppViewModel viewModel = activity.getAppViewModel();
                            boolean viewModelChanged = composer.h(viewModel);
                            Object rememberedClear = composer.Q();
                            if (viewModelChanged || rememberedClear == empty) {
                                ActionInvoker clearResult = new ActionInvoker(0, viewModel, AppViewModel.class, "clearRecordingResult", "clearRecordingResult()V", 0,
                                        3);
                                composer.n0(clearResult);
                                rememberedClear = clearResult;
                            }
                            ky.a((n62) (p72) rememberedClear, g46.N(341891876, new ActivityContent(activity, 1), composer), null,
                                    g46.N(-1364237726, new ActivityContent(activity, 2), composer), az0.i, az0.j, null, 0L, 0L, 0L, 0L,
                                    null, composer, 1772592, 0, 16276);
                            composer.q(false);
                        } else {
                            composer.e0(2030912561);
                            composer.q(false);
                        }
                        // The consent dialog shows only while the notice dialog is hidden. Its
                        // four callbacks are ActivityHandler kinds 3, 4 and 5 and an invoker of
                        // acceptPrivacyConsent.
                        if ((Boolean) privacyConsentState.getValue() && !(Boolean) noticeDialogState.getValue()) {
                            composer.e0(2031036747);
                            boolean changed1 = composer.h(activity);
                            Object rememberedFirst = composer.Q();
                            if (changed1 || rememberedFirst == empty) {
                                rememberedFirst = new ActivityHandler(activity, 3);
                                composer.n0(rememberedFirst);
                            }
                            n62 consentFirst = (n62) rememberedFirst;
                            boolean changed2 = composer.h(activity);
                            Object rememberedSecondConsent = composer.Q();
                            if (changed2 || rememberedSecondConsent == empty) {
                                rememberedSecondConsent = new ActivityHandler(activity, 4);
                                composer.n0(rememberedSecondConsent);
                            }
                            n62 consentSecond = (n62) rememberedSecondConsent;
                            boolean changed3 = composer.h(activity);
                            Object rememberedAccept = composer.Q();
                            if (changed3 || rememberedAccept == empty) {
                                ActionInvoker acceptConsent = new ActionInvoker(0, activity, MainActivity.class, "acceptPrivacyConsent",
                                        "acceptPrivacyConsent()V", 0, 0);
                                composer.n0(acceptConsent);
                                rememberedAccept = acceptConsent;
                            }
                            n62 onAccept = (n62) (p72) rememberedAccept;
                            boolean changed4 = composer.h(activity);
                            Object rememberedDecline = composer.Q();
                            if (changed4 || rememberedDecline == empty) {
                                rememberedDecline = new ActivityHandler(activity, 5);
                                composer.n0(rememberedDecline);
                            }
                            PrivacyConsentDialog.content(consentFirst, consentSecond, onAccept, (n62) rememberedDecline, composer, 0);
                            composer.q(false);
                        } else {
                            composer.e0(2032180337);
                            composer.q(false);
                        }
                        // bm2.b always runs, with its enable flag true only when consent and
                        // notice are hidden and the config reports neither an active overlay nor
                        // an active dialog.
                        bm2.b(activity, (RecordingRequest) requestHolder.getValue(), ((RecorderConfig) uiState.getValue()).promptState, supportContent.a,
                                !(Boolean) privacyConsentState.getValue() && !(Boolean) noticeDialogState.getValue() && !((RecorderConfig) uiState.getValue()).overlayActive
                                && !((RecorderConfig) uiState.getValue()).dialogActive, composer, 64, 0);
                        RegionSelection regionSelection = (RegionSelection) regionSelectionState.getValue();
                        // Region selection draws wg2.e with noNotice passed through, so it can
                        // appear while the notice dialog is also showing. Its callbacks are
                        // ActivityHandler kinds 6 and 9 and ActivityLambda kind 1.
                        if (regionSelection == null) {
                            composer.e0(2032825384);
                            composer.q(false);
                        } else {
                            composer.e0(2032825385);
                            boolean noNotice = !(Boolean) noticeDialogState.getValue();
                            boolean changed1 = composer.h(activity);
                            Object rememberedFirst = composer.Q();
                            if (changed1 || rememberedFirst == empty) {
                                rememberedFirst = new ActivityHandler(activity, 6);
                                composer.n0(rememberedFirst);
                            }
                            n62 regionFirst = (n62) rememberedFirst;
                            boolean changed2 = composer.h(activity);
                            Object rememberedSelect = composer.Q();
                            if (changed2 || rememberedSelect == empty) {
                                rememberedSelect = new ActivityLambda(activity, 1);
                                composer.n0(rememberedSelect);
                            }
                            p62 regionSelect = (p62) rememberedSelect;
                            boolean changed3 = composer.h(activity);
                            Object rememberedLast = composer.Q();
                            if (changed3 || rememberedLast == empty) {
                                rememberedLast = new ActivityHandler(activity, 9);
                                composer.n0(rememberedLast);
                            }
                            wg2.e(regionSelection, noNotice, regionFirst, regionSelect, (n62) rememberedLast, composer, 0, 0);
                            composer.q(false);
                        }
                        // The notice dialog is emitted last. Its dismiss action is ActivityHandler
                        // kind 10, and its content slots use ActivityContent kinds 4 and 0.
                        if ((Boolean) noticeDialogState.getValue()) {
                            composer.e0(2033692703);
                            boolean changed1 = composer.h(activity);
                            Object rememberedDismiss = composer.Q();
                            if (changed1 || rememberedDismiss == empty) {
                                rememberedDismiss = new ActivityHandler(activity, 10);
                                composer.n0(rememberedDismiss);
                            }
                            ky.a((n62) rememberedDismiss, g46.N(-893516836, new ActivityContent(activity, 4), composer), null,
                                    g46.N(193442714, new ActivityContent(activity, 0), composer), az0.m, az0.n, null, 0L, 0L, 0L, 0L, null,
                                    composer, 1772592, 0, 16276);
                            composer.q(false);
                        } else {
                            composer.e0(2034817073);
                            composer.q(false);
                        }
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 22:
                {
                    qp4 accumulator = (qp4) firstCapture;
                    vw2 scrollState = (vw2) secondCapture;
                    float target = (Float) first;
                    ((Float) second).getClass();
                    // accumulator.a tracks how much of the target has been consumed so far, so
                    // only the remaining delta is offered to scrollState.b.a.
                    float delta = target - accumulator.a;
                    float consumed = scrollState.b.a(delta);
                    // Only the consumed amount is added. Example: at 10 with target 25 the delta
                    // is 15; if 12 is consumed the accumulator becomes 22, and the next call with
                    // target 25 offers 3.
                    accumulator.a += consumed;
                    return unit;
                }
            case 23:
                {
                    uh3 content = (uh3) secondCapture;
                    ph3 modifier = (ph3) firstCapture;
                    i82 composer = (i82) first;
                    ((Integer) second).getClass();
                    // Kinds 23 and 26 pass yk2.B(49) rather than yk2.B(1) and ignore the received
                    // Integer.
                    content.l(modifier, composer, yk2.B(49));
                    return unit;
                }
            case 24:
                return handlePlayerUpdate(first, second);
            case 25:
                {
                    q54 player = (q54) secondCapture;
                    ph3 modifier = (ph3) firstCapture;
                    i82 composer = (i82) first;
                    ((Integer) second).getClass();
                    // Forwards the captured player and modifier to ll2.k.
                    ll2.k(player, modifier, composer, yk2.B(1));
                    return unit;
                }
            case 26:
                {
                    String text = (String) secondCapture;
                    wo0 content = (wo0) firstCapture;
                    i82 composer = (i82) first;
                    ((Integer) second).getClass();
                    ek4.q(text, content, composer, yk2.B(49));
                    return unit;
                }
            case 27:
                return composeSection(first, second);
            case 28:
                return composeOrientationOptions(first, second);
            default:
                {
                    // Any kind without its own case lands here, so an out-of-range kind fails on
                    // these casts unless its captures happen to be a List and a ph3.
                    List list = (List) secondCapture;
                    ph3 modifier = (ph3) firstCapture;
                    i82 composer = (i82) first;
                    ((Integer) second).getClass();
                    g46.j(list, modifier, composer, yk2.B(1));
                    return unit;
                }
        }
    }

    /**
     * Takes the captures in first, second order, unlike the five-argument constructor. Case 2
     * relies on this when it builds the kind-3 content lambda.
     */
    public LambdaBlock(int kind, Object first, Object second) {
        this.kind = kind;
        this.firstArg = first;
        this.secondArg = second;
    }

    /**
     * The fourth int becomes kind, and the third is not stored.
     */
    public LambdaBlock(Object object, Object object2, int n, int n2) {
        this.kind = n2;
        this.firstArg = object;
        this.secondArg = object2;
    }
}
