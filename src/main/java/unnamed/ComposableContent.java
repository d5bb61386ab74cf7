/*
 * Renders the content for one of 30 switch branches, picked by the int given to the constructor
 * and dispatched in invoke. Every branch reads the third argument as an int of flags and casts the
 * second to the composer. It then passes composer.V the low flag bit plus a masked comparison, and
 * calls composer.Y instead of emitting content when that returns false. Most branches show one
 * string resource, either through Tab.ResourceIcon or as text through Text.text with a DialogScope
 * receiver. Case 23 lays out a column holding a delete icon and the trash_empty_message text.
 * Every call returns j66.a.
 */
package unnamed;

import com.garlerix.screen.record.R;

/**
 * One instance serves one branch: switchId is set at construction and never changes, so the same
 * instance renders the same content on every invoke.
 */
public final class ComposableContent implements ComposeContentFunction {
    public final int switchId;

    /**
     * Any int is accepted; values outside 0 to 28 fall to the default branch, which shows
     * version4_upgrade_done.
     */
    public ComposableContent(int i) {
        this.switchId = i;
    }

    /**
     * obj must match the cast of the chosen branch (d72, bv2, ph3 or DialogScope), obj2 must be an
     * i82 and obj3 an Integer, otherwise a ClassCastException is thrown.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        bv2 lazyItemScope;
        ph3 testTagModifier;
        ph3 decoratedModifier;
        vl0 rememberColumnPolicy;
        ContentState density;
        int i;
        d72 function2;
        boolean z;
        // Unboxing throws NullPointerException if obj3 is null; i2 is the flag word that every
        // branch tests and may extend.
        int i2 = ((Integer) obj3).intValue();
        i82 composer = (i82) obj2;
        // There is no fall-through: each branch ends in break on both of its paths, so exactly one
        // branch runs per call.
        switch (this.switchId) {
            case 0:
                function2 = (d72) obj;
                // When neither bit of mask 6 is set, one of them is filled in from
                // composer.h(function2): 4 if it returns true, 2 if false. Example: i2 = 1 with a
                // true result becomes 5.
                if ((i2 & 6) == 0) {
                    i2 |= composer.h(function2) ? 4 : 2;
                }
                // The second argument is false only when the bits under mask 19 equal exactly 18,
                // that is bits 16 and 2 set with bits 1 and 4 clear. Example: i2 = 5 gives 5 & 19
                // = 5, so true; i2 = 18 gives false.
                z = composer.V(i2 & 1, (i2 & 19) != 18);
                if (z) {
                    // Only the bits under mask 14 (2, 4 and 8) are forwarded to the wrapped
                    // function, so bit 1 and everything above 8 are dropped.
                    function2.invoke(composer, Integer.valueOf(i2 & 14));
                    break;
                } else {
                    // On this path nothing is emitted for the branch; composer.Y is the only call
                    // made.
                    composer.Y();
                    break;
                }
            // Cases 1 to 4, 12 and 13 share this shape: the flags are not extended, and the test
            // compares mask 17 with 16 instead of 19 with 18. Example: i = 16 gives false, i = 17
            // gives true.
            case 1:
                bv2 lazyItemScope2 = (bv2) obj;
                i = i2;
                // getClass() is used only as a null check on the receiver and throws
                // NullPointerException when it is null; its result is discarded.
                lazyItemScope2.getClass();
                if (composer.V(i & 1, (i & 17) != 16)) {
                    Tab.ResourceIcon(R.string.settings_group_video, 0, composer);
                    break;
                } else {
                    composer.Y();
                    break;
                }
            case 2:
                bv2 lazyItemScope3 = (bv2) obj;
                i = i2;
                lazyItemScope3.getClass();
                if (composer.V(i & 1, (i & 17) != 16)) {
                    Tab.ResourceIcon(R.string.settings_group_tools, 0, composer);
                    break;
                } else {
                    composer.Y();
                    break;
                }
            case 3:
                bv2 lazyItemScope4 = (bv2) obj;
                i = i2;
                lazyItemScope4.getClass();
                if (composer.V(i & 1, (i & 17) != 16)) {
                    Tab.ResourceIcon(R.string.settings_group_control, 0, composer);
                    break;
                } else {
                    composer.Y();
                    break;
                }
            case 4:
                bv2 lazyItemScope5 = (bv2) obj;
                i = i2;
                lazyItemScope5.getClass();
                if (composer.V(i & 1, (i & 17) != 16)) {
                    Tab.ResourceIcon(R.string.settings_group_other, 0, composer);
                    break;
                } else {
                    composer.Y();
                    break;
                }
            case 5:
                // The DialogScope cases share one shape: null-check the scope, resolve a string
                // resource with the composer, and pass it to Text.text with every other argument
                // left at zero, null or false and the trailing ints 0, 0 and 262142.
                DialogScope dialogScope = (DialogScope) obj;
                i = i2;
                dialogScope.getClass();
                if (composer.V(i & 1, (i & 17) != 16)) {
                    // Strings.getString receives the composer, and the string is looked up again
                    // each time this branch runs.
                    String string = Strings.getString(R.string.confirm, composer);
                    Text.text(string, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.Y();
                    break;
                }
            case 6:
                DialogScope dialogScope2 = (DialogScope) obj;
                i = i2;
                dialogScope2.getClass();
                if (composer.V(i & 1, (i & 17) != 16)) {
                    String string2 = Strings.getString(R.string.cancel, composer);
                    Text.text(string2, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.Y();
                    break;
                }
            // Cases 7 and 8 mirror case 0, but they test the ph3 argument with composer.f rather
            // than composer.h and forward it, with the mask-14 bits, to a ShowTouchesAnimationKt
            // function.
            case 7:
                ph3 modifier = (ph3) obj;
                if ((i2 & 6) == 0) {
                    i2 |= composer.f(modifier) ? 4 : 2;
                }
                z = composer.V(i2 & 1, (i2 & 19) != 18);
                if (z) {
                    ShowTouchesAnimationKt.ToggleDemo(modifier, composer, i2 & 14);
                    break;
                } else {
                    composer.Y();
                    break;
                }
            case 8:
                ph3 modifier2 = (ph3) obj;
                if ((i2 & 6) == 0) {
                    i2 |= composer.f(modifier2) ? 4 : 2;
                }
                if (composer.V(i2 & 1, (i2 & 19) != 18)) {
                    ShowTouchesAnimationKt.PhoneAnimationDemo(modifier2, composer, i2 & 14);
                    break;
                } else {
                    composer.Y();
                    break;
                }
            case 9:
                DialogScope dialogScope3 = (DialogScope) obj;
                i = i2;
                dialogScope3.getClass();
                if (composer.V(i & 1, (i & 17) != 16)) {
                    String string3 = Strings.getString(R.string.standard_recording_overlay_permission_open_settings, composer);
                    Text.text(string3, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.Y();
                    break;
                }
            case 10:
                DialogScope dialogScope4 = (DialogScope) obj;
                i = i2;
                dialogScope4.getClass();
                if (composer.V(i & 1, (i & 17) != 16)) {
                    String string4 = Strings.getString(R.string.standard_recording_overlay_permission_record_now, composer);
                    Text.text(string4, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.Y();
                    break;
                }
            case 11:
                DialogScope dialogScope5 = (DialogScope) obj;
                i = i2;
                dialogScope5.getClass();
                if (composer.V(i & 1, (i & 17) != 16)) {
                    String string5 = Strings.getString(R.string.online_service_confirmation_cancel, composer);
                    Text.text(string5, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.Y();
                    break;
                }
            case 12:
                bv2 lazyItemScope6 = (bv2) obj;
                i = i2;
                lazyItemScope6.getClass();
                if (composer.V(i & 1, (i & 17) != 16)) {
                    Tab.ResourceIcon(R.string.system_access_background_group, 0, composer);
                    break;
                } else {
                    composer.Y();
                    break;
                }
            case 13:
                bv2 lazyItemScope7 = (bv2) obj;
                i = i2;
                lazyItemScope7.getClass();
                if (composer.V(i & 1, (i & 17) != 16)) {
                    Tab.ResourceIcon(R.string.system_access_permissions_group, 0, composer);
                    break;
                } else {
                    composer.Y();
                    break;
                }
            case 14:
                DialogScope dialogScope6 = (DialogScope) obj;
                i = i2;
                dialogScope6.getClass();
                if (composer.V(i & 1, (i & 17) != 16)) {
                    // Cases 14 to 16 differ from the plain text branches by passing two
                    // UiUtils.packIntAsSp values in the fourth and tenth argument slots, with
                    // trailing ints 24576, 48 and 260078. Case 14 packs 14 and 18; cases 15 and 16
                    // pack 12 and 16.
                    long packIntAsSp = UiUtils.packIntAsSp(14);
                    long packIntAsSp2 = UiUtils.packIntAsSp(18);
                    String string6 = Strings.getString(R.string.timed_recording_set_duration, composer);
                    Text.text(string6, null, 0L, packIntAsSp, null, null, 0L, null, null, packIntAsSp2, 0, false, 0, 0, null, composer, 24576, 48, 260078);
                    break;
                } else {
                    composer.Y();
                    break;
                }
            case 15:
                DialogScope dialogScope7 = (DialogScope) obj;
                i = i2;
                dialogScope7.getClass();
                if (composer.V(i & 1, (i & 17) != 16)) {
                    long packIntAsSp3 = UiUtils.packIntAsSp(12);
                    long packIntAsSp4 = UiUtils.packIntAsSp(16);
                    String string7 = Strings.getString(R.string.cancel, composer);
                    Text.text(string7, null, 0L, packIntAsSp3, null, null, 0L, null, null, packIntAsSp4, 0, false, 0, 0, null, composer, 24576, 48, 260078);
                    break;
                } else {
                    composer.Y();
                    break;
                }
            case 16:
                DialogScope dialogScope8 = (DialogScope) obj;
                i = i2;
                dialogScope8.getClass();
                if (composer.V(i & 1, (i & 17) != 16)) {
                    long packIntAsSp5 = UiUtils.packIntAsSp(12);
                    long packIntAsSp6 = UiUtils.packIntAsSp(16);
                    String string8 = Strings.getString(R.string.confirm, composer);
                    Text.text(string8, null, 0L, packIntAsSp5, null, null, 0L, null, null, packIntAsSp6, 0, false, 0, 0, null, composer, 24576, 48, 260078);
                    break;
                } else {
                    composer.Y();
                    break;
                }
            case 17:
                DialogScope dialogScope9 = (DialogScope) obj;
                i = i2;
                dialogScope9.getClass();
                // Renders exactly what cases 5, 20 and 21 render: R.string.confirm with identical
                // arguments.
                if (composer.V(i & 1, (i & 17) != 16)) {
                    String string9 = Strings.getString(R.string.confirm, composer);
                    Text.text(string9, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.Y();
                    break;
                }
            case 18:
                DialogScope dialogScope10 = (DialogScope) obj;
                i = i2;
                dialogScope10.getClass();
                if (composer.V(i & 1, (i & 17) != 16)) {
                    // Renders exactly what case 6 renders: R.string.cancel with identical
                    // arguments.
                    String string10 = Strings.getString(R.string.cancel, composer);
                    Text.text(string10, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.Y();
                    break;
                }
            case 19:
                DialogScope dialogScope11 = (DialogScope) obj;
                i = i2;
                dialogScope11.getClass();
                if (composer.V(i & 1, (i & 17) != 16)) {
                    String string11 = Strings.getString(R.string.recording_retry_action, composer);
                    Text.text(string11, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.Y();
                    break;
                }
            case 20:
                DialogScope dialogScope12 = (DialogScope) obj;
                i = i2;
                dialogScope12.getClass();
                if (composer.V(i & 1, (i & 17) != 16)) {
                    String string12 = Strings.getString(R.string.confirm, composer);
                    Text.text(string12, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.Y();
                    break;
                }
            case 21:
                DialogScope dialogScope13 = (DialogScope) obj;
                i = i2;
                dialogScope13.getClass();
                if (composer.V(i & 1, (i & 17) != 16)) {
                    String string13 = Strings.getString(R.string.confirm, composer);
                    Text.text(string13, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.Y();
                    break;
                }
            case 22:
                DialogScope dialogScope14 = (DialogScope) obj;
                i = i2;
                dialogScope14.getClass();
                if (composer.V(i & 1, (i & 17) != 16)) {
                    String string14 = Strings.getString(R.string.video_action_cancel, composer);
                    Text.text(string14, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.Y();
                    break;
                }
            case 23:
                // Unlike the other bv2 cases, this one extends the flags from composer.f and uses
                // the mask-19 test, as case 0 does, because it reads the receiver's scroller
                // field.
                lazyItemScope = (bv2) obj;
                if ((i2 & 6) == 0) {
                    i2 |= composer.f(lazyItemScope) ? 4 : 2;
                }
                if (composer.V(i2 & 1, (i2 & 19) != 18)) {
                    ScopedStateNodeElement scopedStateNodeElement = lazyItemScope.scroller;
                    // The modifier is built inside out: a ScopedStateModifier wraps the scroller
                    // element and is passed to ed5.withAlpha with 1.0f. The result goes to
                    // ek4.paddingOfDefault with 96.0f in the fourth float slot and 7 as the last
                    // int, and is then tagged "trash_empty_state" by Toggle.testTag.
                    testTagModifier = Toggle.testTag(ek4.paddingOfDefault(ed5.withAlpha(new ScopedStateModifier(scopedStateNodeElement), 1.0f), 0.0f, 0.0f, 0.0f, 96.0f, 7), "trash_empty_state");
                    ConfigKind configKind = ConfigKinds.centerAlignment;
                    // The column policy combines kb.e with ConfigKinds.centerAlignment, and 54 is
                    // passed as its flag argument.
                    rememberColumnPolicy = tl0.rememberColumnPolicy(kb.e, configKind, composer, 54);
                    // The hash of the composer's compositionId is computed here and written later
                    // under Keys.uniqueIdKey.
                    int hashCode = Long.hashCode(composer.compositionId);
                    density = composer.currentScope();
                    decoratedModifier = ky.rememberModifier(composer, testTagModifier);
                    Themes.defaults.getClass();
                    EmptyContext emptyContext = Keys.constructorKey;
                    // The key writes and both child calls (icon and text) are placed between the
                    // call to composer.h0 and the closing composer.q(true); any new child must go
                    // inside that span.
                    composer.h0();
                    // composer.S chooses between composer.k with Keys.constructorKey and
                    // composer.q0, and the choice is made before any key value is written.
                    if (composer.S) {
                        composer.k(emptyContext);
                    } else {
                        composer.q0();
                    }
                    // Values are written in a fixed sequence: the measure policy, the density
                    // taken from currentScope, the unique id, a side-effect registration, and last
                    // the decorated modifier.
                    CommonUtils.updateComposerValue(Keys.measurePolicyKey, composer, rememberColumnPolicy);
                    CommonUtils.updateComposerValue(Keys.densityKey, composer, density);
                    CommonUtils.updateComposerValue(Keys.uniqueIdKey, composer, Integer.valueOf(hashCode));
                    CommonUtils.registerSideEffect(composer, Keys.sideEffectKey);
                    CommonUtils.updateComposerValue(Keys.modifierKey, composer, decoratedModifier);
                    // The icon is ic_material_delete at size 60.0f from ed5.j. Its color argument
                    // is yk0.b(0.45f, s), where s is read from the composer's
                    // ContentColors.colorScheme local, and 440 is its flag argument.
                    zz3 painterResource = nk2.t(R.drawable.ic_material_delete, 0, composer);
                    Dimens dimens = Dimens.instance;
                    ph3 iconModifier = ed5.j(dimens, 60.0f);
                    CoroutineScopeImpl coroutineScopeImpl = ContentColors.colorScheme;
                    ThemedTextKt.ThemedTextImpl(painterResource, null, iconModifier, yk0.b(0.45f, ((jl0) composer.j(coroutineScopeImpl)).s), composer, 440, 0);
                    String string15 = Strings.getString(R.string.trash_empty_message, composer);
                    // The message uses 20.0f in the second float slot of paddingOfDefault with 13
                    // as the int, the unblended color s, and the textStyle of the ScreenHost read
                    // from x46.screenHost.
                    ph3 paddingOfDefault2 = ek4.paddingOfDefault(dimens, 0.0f, 20.0f, 0.0f, 0.0f, 13);
                    ScreenHost screenHost = (ScreenHost) composer.j(x46.screenHost);
                    iw5 textStyle = screenHost.textStyle;
                    Text.text(string15, paddingOfDefault2, ((jl0) composer.j(coroutineScopeImpl)).s, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 131064);
                    composer.q(true);
                    break;
                } else {
                    composer.Y();
                    break;
                }
            case 24:
                DialogScope dialogScope15 = (DialogScope) obj;
                i = i2;
                dialogScope15.getClass();
                if (composer.V(i & 1, (i & 17) != 16)) {
                    String string16 = Strings.getString(R.string.trash_empty, composer);
                    Text.text(string16, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.Y();
                    break;
                }
            case 25:
                DialogScope dialogScope16 = (DialogScope) obj;
                i = i2;
                dialogScope16.getClass();
                if (composer.V(i & 1, (i & 17) != 16)) {
                    String string17 = Strings.getString(R.string.trash_delete_permanently, composer);
                    Text.text(string17, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.Y();
                    break;
                }
            case 26:
                DialogScope dialogScope17 = (DialogScope) obj;
                i = i2;
                dialogScope17.getClass();
                if (composer.V(i & 1, (i & 17) != 16)) {
                    String string18 = Strings.getString(R.string.trash_restore, composer);
                    Text.text(string18, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.Y();
                    break;
                }
            case 27:
                DialogScope dialogScope18 = (DialogScope) obj;
                i = i2;
                dialogScope18.getClass();
                if (composer.V(i & 1, (i & 17) != 16)) {
                    String string19 = Strings.getString(R.string.library_retry, composer);
                    Text.text(string19, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.Y();
                    break;
                }
            case 28:
                DialogScope dialogScope19 = (DialogScope) obj;
                i = i2;
                dialogScope19.getClass();
                if (composer.V(i & 1, (i & 17) != 16)) {
                    // Renders exactly what case 22 renders: R.string.video_action_cancel.
                    String string20 = Strings.getString(R.string.video_action_cancel, composer);
                    Text.text(string20, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.Y();
                    break;
                }
            // Catches every switchId other than 0 to 28, negatives included.
            default:
                DialogScope dialogScope20 = (DialogScope) obj;
                i = i2;
                dialogScope20.getClass();
                if (composer.V(i & 1, (i & 17) != 16)) {
                    String string21 = Strings.getString(R.string.version4_upgrade_done, composer);
                    Text.text(string21, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.Y();
                    break;
                }
        }
        // Every branch, whether or not it emitted content, returns the same j66.a value.
        return j66.a;
    }
}
