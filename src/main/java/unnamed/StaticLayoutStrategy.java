/*
 * Layout strategy used only for horizontally scrollable TextViews; it copies the view's text
 * direction heuristic into the StaticLayout builder.
 */
package unnamed;

import android.text.StaticLayout;
import android.widget.TextView;

public final class StaticLayoutStrategy extends LayoutStrategy {
    @Override
    public boolean supports(TextView view) {
        return view.isHorizontallyScrollable();
    }

    @Override
    public void configure(StaticLayout.Builder builder, TextView view) {
        builder.setTextDirection(view.getTextDirectionHeuristic());
    }
}
