/*
 * Acts as a one-argument callback: it adds the container view to view.p with view.q, then calls o
 * on the view with the captured content, modifier, tag and listener, and returns a b6 of kind 2
 * around the view.
 */
package unnamed;

public final class ViewAttachLambda extends is2 implements p62 {
    public final m84 container;
    public final n62 content;
    public final q84 modifier;
    public final String tag;
    public final ss2 listener;

    public ViewAttachLambda(m84 container, n62 content, q84 modifier, String tag, ss2 listener) {
        super(1);
        this.container = container;
        this.content = content;
        this.modifier = modifier;
        this.tag = tag;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object obj) {
        ae1 ae = (ae1) obj;
        m84 view = this.container;
        // The view is added before o runs, so o sees it already attached to view.p.
        view.p.addView(view, view.q);
        view.o(content, modifier, tag, listener);
        return new b6(2, view);
    }
}
