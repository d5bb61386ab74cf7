/*
 * One Function2 implementation standing in for three composable calls: the constructor that ran
 * fixes switchIndex (0 capture button, 1 expanded panel, 2 compact panel), and the arguments are
 * parked in generic slots whose meaning depends on that index. invoke receives the composer as its
 * first argument, casts each slot back to the type its case expects, forwards the two saved state
 * bit sets and returns Unit.
 */
package unnamed;

public final class CaptureLambda implements Function2 {
    /**
     * Set only by the constructors, to 0, 1 or 2; it must match the slot layout, because invoke
     * casts the slots according to it.
     */
    public final int switchIndex;
    public final Object firstArg;
    public final Modifier config;
    public final boolean flag;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final Object sixthArg;
    public final ComposableState lastCapture;
    public final int stateBits;
    public final int stateBits2;

    public CaptureLambda(ValueProducer valueProducer, Modifier modifier, boolean flag, Measurable measurable, CaptureSpec captureSpec, CaptureLayout captureLayout, ButtonSpec buttonSpec, FloatProvider floatProvider, ComposeContentFunction content, int stateBits, int stateBits2) {
        this.switchIndex = 0;
        this.firstArg = valueProducer;
        this.config = modifier;
        this.flag = flag;
        this.secondArg = measurable;
        this.thirdArg = captureSpec;
        this.fourthArg = captureLayout;
        this.fifthArg = buttonSpec;
        this.sixthArg = floatProvider;
        this.lastCapture = content;
        this.stateBits = stateBits;
        this.stateBits2 = stateBits2;
    }

    /**
     * Compact-panel layout (switchIndex 2): sixthArg holds the FloatProvider and fifthArg the
     * colors, the reverse of the expanded-panel constructor, so the default branch of invoke reads
     * them in that swapped order.
     */
    public CaptureLambda(Modifier modifier, PanelState panelState, FloatProvider floatProvider, ProgressActions progressActions, ActionButtons actionButtons, PanelCallbacks callbacks, boolean flag, PanelColors colors, PanelContentFunction content, int stateBits, int stateBits2) {
        this.switchIndex = 2;
        this.config = modifier;
        this.firstArg = panelState;
        this.sixthArg = floatProvider;
        this.secondArg = progressActions;
        this.thirdArg = actionButtons;
        this.fourthArg = callbacks;
        this.flag = flag;
        this.fifthArg = colors;
        this.lastCapture = content;
        this.stateBits = stateBits;
        this.stateBits2 = stateBits2;
    }

    /**
     * Expanded-panel layout (switchIndex 1): slots two to six hold layout, primary actions,
     * secondary actions, callbacks and colors in that order.
     */
    public CaptureLambda(Modifier modifier, PanelState panelState, PanelLayout panelLayout, PrimaryActions primaryActions, SecondaryActions secondaryActions, PanelCallbacks callbacks, boolean flag, PanelColors colors, PanelContentFunction content, int stateBits, int stateBits2) {
        this.switchIndex = 1;
        this.config = modifier;
        this.firstArg = panelState;
        this.secondArg = panelLayout;
        this.thirdArg = primaryActions;
        this.fourthArg = secondaryActions;
        this.fifthArg = callbacks;
        this.flag = flag;
        this.sixthArg = colors;
        this.lastCapture = content;
        this.stateBits = stateBits;
        this.stateBits2 = stateBits2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.switchIndex) {
            case 0:
                // The first state word gets its lowest bit set before
                // FlagUtils.updateChangedFlags, while stateBits2 is passed unchanged; every case
                // does the same.
                CaptureControls.captureButton((ValueProducer) this.firstArg, this.config, this.flag, (Measurable) this.secondArg, (CaptureSpec) this.thirdArg, (CaptureLayout) this.fourthArg, (ButtonSpec) this.fifthArg, (FloatProvider) this.sixthArg, (ComposeContentFunction) this.lastCapture, (Composer) composer, FlagUtils.updateChangedFlags(this.stateBits | 1), this.stateBits2);
                return Unit.INSTANCE;
            case 1:
                ControlPanels.expandedPanel(this.config, (PanelState) this.firstArg, (PanelLayout) this.secondArg, (PrimaryActions) this.thirdArg, (SecondaryActions) this.fourthArg, (PanelCallbacks) this.fifthArg, this.flag, (PanelColors) this.sixthArg, (PanelContentFunction) this.lastCapture, (Composer) composer, FlagUtils.updateChangedFlags(this.stateBits | 1), this.stateBits2);
                return Unit.INSTANCE;
            // Reached for switchIndex 2; no constructor sets any other value, so this branch only
            // ever sees the compact-panel slot layout.
            default:
                ControlPanels.compactPanel(this.config, (PanelState) this.firstArg, (FloatProvider) this.sixthArg, (ProgressActions) this.secondArg, (ActionButtons) this.thirdArg, (PanelCallbacks) this.fourthArg, this.flag, (PanelColors) this.fifthArg, (PanelContentFunction) this.lastCapture, (Composer) composer, FlagUtils.updateChangedFlags(this.stateBits | 1), this.stateBits2);
                return Unit.INSTANCE;
        }
    }
}
