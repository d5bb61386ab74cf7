/*
 * Callback with two behaviours, chosen by which constructor is used. The Context-first constructor
 * sets kind 0: it copies the received string to the clipboard and then launches a follow-up
 * coroutine. The scope-first constructor sets kind 1: it opens a share chooser for the string and
 * launches a different follow-up only if starting the chooser fails. Both behaviours return Unit
 * and pass the stored link and runner to the follow-up.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;
import android.os.PersistableBundle;

import com.garlerix.screen.record.R;

public final class ShareLinkAction implements Callback {
    /**
     * 0 means copy and 1 means share. Both constructors take the same parameter types, so only
     * their argument order sets this value.
     */
    public final int kind;
    public final Context context;
    public final String link;
    public final ExclusiveRunner callback;
    public final ActionContext scope;

    public ShareLinkAction(Context context, ActionContext actionContext, ExclusiveRunner exclusiveRunner, String str) {
        this.kind = 0;
        this.context = context;
        this.scope = actionContext;
        this.callback = exclusiveRunner;
        this.link = str;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer valueOf;
        switch (this.kind) {
            case 0: {
                String code = (String) obj;
                // A null string throws NullPointerException before the clipboard is touched.
                code.getClass();
                ClipboardManager clipboard = this.context.getSystemService(ClipboardManager.class);
                // The clip label comes from a string resource, and the clip text is the received
                // value, not the stored link.
                ClipData data = ClipData.newPlainText(this.context.getString(R.string.wifi_transfer_link_label), code);
                // On versions below 33, the clip is copied without the extras bundle.
                if (Build.VERSION.SDK_INT >= 33) {
                    // mark the copied link as sensitive so it is hidden in clipboard previews
                    ClipDescription description = data.getDescription();
                    PersistableBundle bundle = new PersistableBundle();
                    ((BaseBundle) bundle).putBoolean("android.content.extra.IS_SENSITIVE", true);
                    description.setExtras(bundle);
                }
                clipboard.setPrimaryClip(data);
                // The copy path passes code 6 to the follow-up, and the share failure path passes
                // 7.
                FloatUtils.launch(this.scope, null, null, new LinkActionSuspend(this.callback, this.link, null, 6), 3);
                return Unit.INSTANCE;
            }
            default: {
                String text = (String) obj;
                text.getClass();
                Context context = this.context;
                Object result;
                // Any Throwable from building or starting the chooser is caught and turned into a
                // FailureResult2 instead of propagating.
                try {
                    Intent type = new Intent("android.intent.action.SEND").setType("text/plain");
                    type.putExtra("android.intent.extra.TEXT", text);
                    Intent intentCreateChooser = Intent.createChooser(type, context.getString(R.string.wifi_transfer_share_link));
                    // A non-Activity context gets an extra flag on the chooser intent; an Activity
                    // adds 0, which sets no flag.
                    if (context instanceof Activity) {
                        valueOf = null;
                    } else {
                        valueOf = 268435456;
                    }
                    context.startActivity(intentCreateChooser.addFlags(valueOf != null ? valueOf.intValue() : 0));
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    result = new FailureResult2(th);
                }
                // The follow-up runs only on failure; a successful start returns Unit without
                // launching it.
                if (result instanceof FailureResult2) {
                    FloatUtils.launch(this.scope, null, null, new LinkActionSuspend(this.callback, this.link, null, 7), 3);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Takes the same parameters as the first constructor in a different order, and this order
     * selects the share behaviour.
     */
    public ShareLinkAction(ActionContext actionContext, Context context, ExclusiveRunner exclusiveRunner, String str) {
        this.kind = 1;
        this.scope = actionContext;
        this.context = context;
        this.callback = exclusiveRunner;
        this.link = str;
    }
}
