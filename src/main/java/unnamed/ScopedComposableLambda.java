/*
 * Two-argument composable lambda whose behaviour is fixed by mode, and mode is set by whichever
 * constructor ran. Mode 0 renders ScopedContent with the stored holder, state and options. In mode
 * 1, when the composer decides to execute, it remembers two HostViewEffect instances keyed on the
 * holder, launches both as effects keyed on the holder's view, and then renders the HostContent;
 * otherwise it skips the group. Both modes return Unit.INSTANCE.
 */
package unnamed;

public final class ScopedComposableLambda extends Lambda implements Function2 {
    public final int mode;
    public final ActionOptions contentHolder;
    public final Object primary;
    public final Object secondary;

    public ScopedComposableLambda(ScopeHolder composableFunction, StateHolder toastView, ActionOptions contentHolder, int mode) {
        super(2);
        // This constructor selects mode 0, the ScopedContent case.
        this.mode = 0;
        this.primary = composableFunction;
        this.secondary = toastView;
        this.contentHolder = contentHolder;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(this.mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // In mode 0 the changed flags passed to render are always updateChangedFlags(1),
                // whatever arrived in changedArg.
                ScopedContent.render(
                        (ScopeHolder) this.primary,
                        (StateHolder) this.secondary,
                        this.contentHolder,
                        composer,
                        FlagUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = ((Number)changedArg).intValue();
                HostViewHolder composableFunction = (HostViewHolder)this.primary;
                // Bit 0 of the flags, and whether the low two bits differ from 2, decide whether
                // the body runs. When shouldExecute declines, the group is skipped and neither the
                // effects nor the content run.
                if(((Composer)composerArg).shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {

                    HostView view = composableFunction.view;
                    boolean firstChanged = ((Composer)composerArg).changedInstance(composableFunction);
                    Object firstEffect = ((Composer)composerArg).rememberedValue();
                    EmptyValue empty = ComposeDefaults.empty;
                    // A new effect is built only when the holder instance changed or nothing is
                    // remembered yet (the empty sentinel). Otherwise the remembered effect is
                    // reused, so launchedEffect sees a stable object.
                    if(firstChanged || firstEffect == empty) {
                        firstEffect = new HostViewEffect(composableFunction, null, 0);
                        ((Composer)composerArg).updateRememberedValue(firstEffect);
                    }

                    FloatUtils.launchedEffect(((Function2)firstEffect), ((Composer)composerArg), view);

                    boolean secondChanged = ((Composer)composerArg).changedInstance(composableFunction);
                    Object secondEffect = ((Composer)composerArg).rememberedValue();
                    if(secondChanged || secondEffect == empty) {
                        // Same remember pattern as above, producing the second HostViewEffect
                        // variant (argument 1). Both effects are keyed on the same view.
                        secondEffect = new HostViewEffect(composableFunction, null, 1);
                        ((Composer)composerArg).updateRememberedValue(secondEffect);
                    }

                    FloatUtils.launchedEffect(((Function2)secondEffect), ((Composer)composerArg), view);

                    ((HostContent)this.secondary).render(view, this.contentHolder, ((Composer)composerArg), 0);
                }
                else {
                    ((Composer)composerArg).skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }

    public ScopedComposableLambda(HostViewHolder composableFunction, HostContent i, ActionOptions contentHolder) {
        super(2);
        // This constructor selects mode 1, the HostView case.
        this.mode = 1;
        this.primary = composableFunction;
        this.secondary = i;
        this.contentHolder = contentHolder;
    }
}
