/*
 * Callback that launches a resolved app with the stored label, pinned flag and timestamp, then
 * closes the channel scope it is invoked with.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;

public final class LaunchAppAction implements Callback {

    public final Context context;

    public final ResolveInfo resolveInfo;

    public final boolean pinned;

    public final CharSequence label;
    public final long timestamp;

    public LaunchAppAction(Context context, ResolveInfo resolveInfo, boolean pinned, CharSequence label, long timestamp) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.pinned = pinned;
        this.label = label;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object obj) {
        ChannelScope channelScope = (ChannelScope) obj;
        // The launch runs first; if it throws, the scope is not closed.
        MediaHelpers.emptySemantics.launch(context, this.resolveInfo, pinned, label, new TimestampValue(timestamp));
        channelScope.close();
        return Unit.INSTANCE;
    }
}
