/*
 * A toggle gesture node that reports its on/off state to semantics. The constructor hands the
 * callback and initial value to the selection handler through a CallbackAction. applySemantics
 * publishes the current enabled value each time it runs, so later changes to the field appear on
 * the next call.
 */
package unnamed;

import android.os.Build;
import android.view.autofill.AutofillValue;

public final class ToggleSwitchNode extends SelectionGestureHandler {
    public boolean enabled;
    public Callback onToggleChanged;
    public final NodeAction clickAction;

    public ToggleSwitchNode(boolean value, Alignment alignment, boolean primaryOption, boolean secondaryOption, NodeRole role, Callback callback) {
        super(alignment, null, primaryOption, secondaryOption, null, role, new CallbackAction(callback, value, 5));
        this.enabled = value;
        this.onToggleChanged = callback;
        this.clickAction = new NodeAction(24, this);
    }

    @Override
    public final void applySemantics(SemanticsReceiver receiver) {
        SemanticsHelper.setToggleState(receiver, this.enabled ? ToggleState.On : ToggleState.Off);
        AndroidContentDataType androidContentDataType = ConfigKind.toggleContentType;
        SemanticsKey dataTypeKey = SemanticsKeys.contentDataType;
        PropertyRef[] properties = SemanticsHelper.properties;
        PropertyRef dataTypeProperty = properties[9];
        receiver.set(dataTypeKey, androidContentDataType);
        boolean checked = this.enabled;
        AutofillWrapper autofillWrapper = null;
        // AutofillValue exists only from API 26, so on older releases no autofill value is
        // published and only the toggle state and data type are set.
        if (Build.VERSION.SDK_INT >= 26) {
            autofillWrapper = new AutofillWrapper(AutofillValue.forToggle(checked));
        }
        if (autofillWrapper != null) {
            SemanticsKey valueKey = SemanticsKeys.contentValue;
            PropertyRef valueProperty = properties[10];
            receiver.set(valueKey, autofillWrapper);
        }
        // The click action is built around this same receiver.
        SemanticsHelper.setClickAction(receiver, new ReceiverAction(receiver, 1));
    }
}
