/*
 * Forwards scroll progress and scroll-limit events to a platform ScrollFeedbackProvider that is
 * created once for the given NestedScrollView.
 */
package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

public final class ScrollFeedbackAdapter implements ScrollFeedbackHandler {
    public final ScrollFeedbackProvider feedbackProvider;

    public ScrollFeedbackAdapter(NestedScrollView view) {
        this.feedbackProvider = ScrollFeedbackProvider.createProvider(view);
    }

    @Override // unnamed.ScrollFeedbackHandler
    public final void onScrollLimit(boolean z, int i, int i2, int i3) {
        // The boolean moves from first place to last place to match the platform method's
        // parameter order.
        this.feedbackProvider.onScrollLimit(i, i2, i3, z);
    }

    @Override // unnamed.ScrollFeedbackHandler
    public final void onScrollProgress(int i, int i2, int i3, int i4) {
        this.feedbackProvider.onScrollProgress(i, i2, i3, i4);
    }
}
