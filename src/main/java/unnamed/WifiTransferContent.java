/*
 * Composable body for a running Wi‑Fi transfer screen, driven by the composer and the changed
 * flags passed to renderWifiTransfer. When composition is needed it emits a row with an icon
 * surface and a bold running title, then a rounded surface showing the address, a muted centered
 * instruction, a scan section, a full-width row with scan and open outlined buttons of equal
 * width, and finally a filled stop button that is disabled while the view model is busy. Otherwise
 * the whole group is skipped. The scan and open click handlers are remembered and rebuilt only
 * when their callback or the address changes.
 */
package unnamed;

import com.garlerix.screen.record.R;

public final class WifiTransferContent implements ComposeContentFunction {
    public final TransferState viewModel;
    public final ValueProducer onStopClick;
    public final long color;
    public final String address;
    public final Callback onScanClick;
    public final Callback onOpenClick;
    public final int stopIndex;

    public WifiTransferContent(TransferState transferState, ValueProducer valueProducer, long color, String address, Callback onScanClick, Callback onOpenClick, int buttonIndex) {
        this.viewModel = transferState;
        this.onStopClick = valueProducer;
        this.color = color;
        this.address = address;
        this.onScanClick = onScanClick;
        this.onOpenClick = onOpenClick;
        this.stopIndex = buttonIndex;
    }

    @Override
    public final Object renderWifiTransfer(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        // shouldCompose uses the changed bitmask to decide whether this group must run or can be
        // skipped.
        if (composer.shouldCompose(changed & 1, (changed & 17) != 16)) {
            // Row policy with spacing 8 and ConfigKind.center alignment for the icon-and-title
            // row.
            RowPolicy shape = RowPolicies.measurePolicy(new Spacing(8.0f, true, new SpacingAlignment(6)), ConfigKind.center, composer, 54);
            int hashCode = Long.hashCode(composer.compoundHash);
            ContentState contentState = composer.currentState();
            Dimens dimens = Dimens.instance;
            Modifier modifier = ModifierSupport.materialize(composer, dimens);
            Themes.instance.getClass();
            EmptyContext emptyContext = Keys.nodeFactory;
            composer.startNode();

            // A new node is created only while inserting; on recomposition the existing node is
            // reused, and the setters below update it.
            if (composer.inserting) {
                composer.createNode(emptyContext);
            } else {
                composer.reuseNode();
            }

            SemanticsMerger policyKey = Keys.policySetter;
            // Setters run in the order policy, state, hash, modifier application, then modifier;
            // the second row repeats this sequence through TextHelpers.updateHash.
            CommonUtils.setNode(policyKey, composer, shape);
            SemanticsMerger stateKey = Keys.stateSetter;
            CommonUtils.setNode(stateKey, composer, contentState);
            Integer integer = hashCode;
            SemanticsMerger hashKey = Keys.hashSetter;
            CommonUtils.setNode(hashKey, composer, integer);
            Empty applyKey = Keys.modifierApplier;
            CommonUtils.applyNode(composer, applyKey);
            SemanticsMerger modifierKey = Keys.modifierSetter;
            CommonUtils.setNode(modifierKey, composer, modifier);
            Modifier sized = Dp.padding(dimens, 8.0f);

            SurfaceShape transparent = SurfaceShapes.rectangle;
            ActionOptions iconContent = WifiTransferLambdas.iconContent;
            long color = this.color;
            // Icon surface: rectangle shape, padded by 8, this.color as its color, and content
            // from WifiTransferLambdas.iconContent.
            SurfaceBox.draw(sized, transparent, color, 0L, 0.0F, 0.0F, null, iconContent, composer, 12582918, 120);
            String wifi_transfer_running = Strings.get(R.string.wifi_transfer_running, composer);

            Ambient hostAmbient = ScreenHosts.current;
            TextStyle titleStyle = ((ScreenHost) composer.read(hostAmbient)).titleStyle;
            // The title text shares this.color and is drawn bold in the host's titleStyle.
            Text.show(wifi_transfer_running, null, color, 0L, Color2.bold, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002);

            // Closes the first row; the address surface and the texts that follow are emitted in
            // the enclosing layout, not inside the row.
            composer.endNode(true);
            String str = this.address;
            // The address is shown by AddressContent inside a surface with a rounded shape of 16
            // on Colors.background.
            SurfaceBox.draw(null, SurfaceShapes.rounded(16.0F), Colors.background, 0L, 0.0F, 0.0F, null, ComposeMutation.lambda(7620082, new AddressContent(str, 16), composer), composer, 12583296, 121);
            String wifi_transfer_scan_or_open = Strings.get(R.string.wifi_transfer_scan_or_open, composer);

            TextStyle labelStyle = ((ScreenHost) composer.read(hostAmbient)).bodyStyle;
            Ambient labelColors = ThemeColorsAmbient.current;
            Text.show(wifi_transfer_scan_or_open, null, ((ThemeColors) composer.read(labelColors)).mutedText, 0L, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 130042);

            Callback onScanClick = this.onScanClick;
            ActionOptions scanSection = ComposeMutation.lambda(468570602, new ComposeLambda5(11, onScanClick, str), composer);

            FlagUtils.showContent(null, scanSection, composer, 48);
            Modifier sized2 = Dp.fillWidth(dimens, 1.0f);
            // Second row: it fills the width, with spacing 12 and ConfigKind.top alignment.
            RowPolicy shape2 = RowPolicies.measurePolicy(new Spacing(12.0f, true, new SpacingAlignment(6)), ConfigKind.top, composer, 6);
            int hashCode2 = Long.hashCode(composer.compoundHash);
            ContentState state = composer.currentState();
            Modifier fillSpace = ModifierSupport.materialize(composer, sized2);

            composer.startNode();

            if (composer.inserting) {
                composer.createNode(emptyContext);
            } else {
                composer.reuseNode();
            }

            CommonUtils.setNode(policyKey, composer, shape2);
            CommonUtils.setNode(stateKey, composer, state);

            TextHelpers.updateHash(hashCode2, composer, hashKey, composer, applyKey);

            CommonUtils.setNode(modifierKey, composer, fillSpace);

            // The non-short-circuit | makes both changed calls run on every pass, so the stored
            // comparison for each key stays current.
            boolean changedCallbacks = composer.changed(onScanClick) | composer.changed(str);
            Object callbackHolder = composer.rememberedValue();
            CacheSentinel sentinel = ComposeDefaults.empty;

            // A fresh ButtonAction is built when a key changed or nothing has been remembered yet
            // (the empty sentinel); otherwise the same instance is reused across recompositions.
            if (changedCallbacks || callbackHolder == sentinel) {
                callbackHolder = new ButtonAction(2, onScanClick, str);
                composer.updateRememberedValue(callbackHolder);
            }
            ValueProducer scanAction = (ValueProducer) callbackHolder;
            if (!(1.0f > 0.0d)) {
                Checks.fail("invalid weight; must be greater than zero");
            }

            // Each button gets weight 1.0 (clamped to Float.MAX_VALUE) and a height of 48 dp, so
            // the two split the row equally.
            Buttons.outlined(scanAction, Dp.height(new ScaleElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), 48.0f), false, null, null, null, null, WifiTransferLambdas.scanButtonContent, composer, 805306368);

            Callback onOpenClick = this.onOpenClick;
            boolean changedCallbacks2 = composer.changed(onOpenClick) | composer.changed(str);
            Object callbackHolder2 = composer.rememberedValue();
            if (changedCallbacks2 || callbackHolder2 == sentinel) {
                callbackHolder2 = new ButtonAction(3, onOpenClick, str);
                composer.updateRememberedValue(callbackHolder2);
            }
            ValueProducer openAction = (ValueProducer) callbackHolder2;
            if (!(1.0f > 0.0d)) {
                Checks.fail("invalid weight; must be greater than zero");
            }
            Buttons.outlined(openAction, Dp.height(new ScaleElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), 48.0f), false, null, null, null, null, WifiTransferLambdas.openButtonContent, composer, 805306368);

            composer.endNode(true);
            // The stop button is disabled whenever the view model reports busy.
            boolean enabled = !this.viewModel.isBusy();
            ButtonPadding animSpec = ButtonStyles.padding;
            ButtonColors switchColors = ButtonStyles.colors(((ThemeColors) composer.read(labelColors)).stopBackground, ((ThemeColors) composer.read(labelColors)).stopForeground, 0L, 0L, composer, 12);
            // Full width, 48 dp tall and tagged wifi_transfer_stop so it can be found by that tag.
            Modifier stopModifier = Toggle.tag(Dp.height(Dp.fillWidth(dimens, 1.0F), 48.0F), "wifi_transfer_stop");
            ActionOptions stopLabel = ComposeMutation.lambda(-1817353987, new StopLabel(this.stopIndex, 4), composer);
            Buttons.filled(this.onStopClick, stopModifier, enabled, null, switchColors, null, null, null, stopLabel, composer, 805306416, 488);
        } else {
            // When shouldCompose returns false, the composer skips the group and its previous
            // output stays.
            composer.skipRest();
        }

        return Unit.INSTANCE;
    }
}
