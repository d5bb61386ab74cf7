/*
 * Captures eight values and, when invoked with a composer, passes them unchanged to ge5.d along
 * with yk2.B(1). The second argument is only forced to be a non-null Integer, and its value is
 * ignored. The constructor's trailing int is not stored.
 */
package unnamed;

public final class ComposeWrapperLambda implements d72 {
    public final float weight;
    public final p62 callback;
    public final ph3 modifier;
    public final boolean enabled;
    public final ak0 content;
    public final n62 items;
    public final jd5 values;
    public final qk3 action;

    public ComposeWrapperLambda(float weight, p62 callback, ph3 modifier, boolean enabled, ak0 content, n62 items, jd5 values, qk3 action, int i) {
        this.weight = weight;
        this.callback = callback;
        this.modifier = modifier;
        this.enabled = enabled;
        this.content = content;
        this.items = items;
        this.values = values;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i82 composer = (i82) obj;
        ((Integer) obj2).getClass();
        int B = yk2.B(1);
        ge5.d(this.weight, this.callback, this.modifier, this.enabled, this.content, this.items, this.values, this.action, composer, B);
        return j66.a;
    }
}
