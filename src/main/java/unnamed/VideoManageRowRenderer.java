/*
 * Renders the video manage row at a given index. It works out change flags and skips composing
 * when nothing needs it. Otherwise it looks up the item, derives its selected and enabled state,
 * remembers a click handler, and draws VideoItemRow with a tag built from the item key.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class VideoManageRowRenderer implements QuaternaryFunction {
    public final List rows;
    public final Set selectedKeys;
    public final ActionHandler state;
    public final BinaryFunction rowBuilder;
    public final Callback listeners;
    public VideoManageRowRenderer(List rows, Set selectedKeys, ActionHandler state, BinaryFunction rowBuilder, Callback listeners) {
        this.rows = rows;
        this.selectedKeys = selectedKeys;
        this.state = state;
        this.rowBuilder = rowBuilder;
        this.listeners = listeners;
    }

    @Override
    public Object invoke(Object arg, Object index_obj, Object composer_obj, Object changed_obj) {
        int index = ((Number) index_obj).intValue();
        UiComposer composer = (UiComposer) composer_obj;
        int changed = ((Number) changed_obj).intValue();
        int base = changed;
        // Change bits are filled in only where the caller left them unknown: 4 or 2 for arg, and
        // 32 or 16 for the index. For example, changed 0 with arg the same and the index changed
        // gives 2 | 32 = 34.
        if((changed & 6) == 0) {
            base |= composer.changed(arg) ? 4 : 2;
        }
        if((changed & 48) == 0) {
            base |= composer.changedInt(index) ? 32 : 16;
        }
        if(!composer.shouldCompose(base & 1, (base & 147) != 146)) {
            composer.skipCurrentGroup();
            return UnitValue.INSTANCE;
        }
        ItemHolder item = (ItemHolder)this.rows.get(index);
        composer.startReplaceableGroup(-1372600753);
        boolean isSelected = this.selectedKeys.contains(item.key);
        boolean isEnabled = item.active && !item.disabled;
        BinaryFunction builder = this.rowBuilder;
        // Using | instead of || means both change checks always run. The handler is rebuilt only
        // when either check reports a change or nothing has been remembered yet.
        boolean rememberChanged = composer.changed(builder) | composer.changedInstance(item);
        Object rememberedCallback = composer.rememberedValue();
        if(rememberChanged || rememberedCallback == ComposeDefaults.Empty) {
            rememberedCallback = new RowClickHandler(builder, item, 1);
            composer.updateRememberedValue(rememberedCallback);
        }

        Callback onClick = (Callback)rememberedCallback;
        // Joins the fixed prefix with the item key; for example, key abc gives
        // video_manage_row_abc.
        UiModifier row_modifier = Toggle.testTag(Dimens.EMPTY, "video_manage_row_".concat(item.key));
        VideoManageScreens.VideoItemRow(item, this.state, isSelected, isEnabled, onClick, this.listeners, row_modifier, composer, 0);
        composer.endGroupFlagged(false);
        return UnitValue.INSTANCE;
    }
}
