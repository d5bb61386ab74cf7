package unnamed;

/**
 * Keeps a fixed set of arguments so they can be passed again later. invoke casts its first
 * argument to i82 and calls FloatUtils.p with every stored value, that composer and the adjusted
 * flags, then returns j66.a. The second argument is ignored.
 */
public final class RecomposeBlock2 implements d72 {
    public final int key;
    public final ExclusiveRunner contentState;
    public final ValueProducer content;
    public final ph3 modifier;
    public final boolean enabled;
    public final long timeoutMillis;
    public final ActionOptions onAction;
    public final ActionOptions onDismiss;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Arguments map in order: index to key, remember to contentState, block to content, need to
     * enabled, limitTime to timeoutMillis, onLimitExceeded to onAction, onTimeout to onDismiss,
     * changed and changed1 to the two flag fields.
     */
    public RecomposeBlock2(
            int index,
            ExclusiveRunner remember,
            ValueProducer block,
            ph3 modifier,
            boolean need,
            long limitTime,
            ActionOptions onLimitExceeded,
            ActionOptions onTimeout,
            int changed,
            int changed1) {
        this.key = index;
        this.contentState = remember;
        this.content = block;
        this.modifier = modifier;
        this.enabled = need;
        this.timeoutMillis = limitTime;
        this.onAction = onLimitExceeded;
        this.onDismiss = onTimeout;
        this.changedFlags = changed;
        this.defaultFlags = changed1;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        i82 composer = (i82) composerArg;
        FloatUtils.p(
                this.key,
                this.contentState,
                this.content,
                this.modifier,
                this.enabled,
                this.timeoutMillis,
                this.onAction,
                this.onDismiss,
                composer,
                yk2.B(this.changedFlags | 1),
                this.defaultFlags);
        return j66.a;
    }
}
