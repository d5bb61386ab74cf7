/*
 * Composable body that shows either a loading surface or an embedded WebView inside a full-size
 * box padded by the scope's content padding. invoke first works out whether the padding changed.
 * Unless the composer may skip, it then creates or reuses the box node and fills it. In the
 * WebView branch the view factory and progress provider are remembered, and each is rebuilt only
 * when the WebView instance or the progress value changes. A progress bar is added while progress
 * is between 0 and 99.
 */
package unnamed;

import android.webkit.WebView;

public final class WebViewContent implements ComposeContentFunction {
    public final ValueProducer onDismiss;
    public final int progress;
    public final boolean showLoading;
    public final WebView webView;

    public WebViewContent(boolean showLoading, WebView webView, int progress, ValueProducer onDismiss) {
        this.showLoading = showLoading;
        this.webView = webView;
        this.progress = progress;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object flag) {
        ContentPadding padding = (ContentPadding) scope;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) flag;
        // When the caller's mask says nothing about the padding (bits 1 and 2 clear), the composer
        // is asked directly. It records 4 if the padding changed and 2 if it is the same.
        if ((changed & 6) == 0) {
            changed |= composer.changed(padding) ? 4 : 2;
        }
        // If the padding is unchanged (2), bit 16 is set and bit 0 is clear, the masked value is
        // 18 and the composer may skip. Any other combination makes the body run.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            FillModifier fill = SizeModifiers.FILL;
            Modifier backgroundModifier = Mp3Tables.applyTransform(RecordingComposables.applyPadding(fill, padding), padding);
            ComposeScope boxScope = Remember.createScope(ConfigKind.DEFAULT, false);
            int compositionId = Long.hashCode(composer.compositionId);
            ContentState localContext = composer.rememberContext();
            Modifier resolvedModifier = ModifierResolver.resolveModifier(composer, backgroundModifier);
            NodeFactory factory = NodeSetters.CONSTRUCTOR;
            // Node order matches the other box layouts. Create the node while inserting or reuse
            // it otherwise, then set the scope, context, id, dispose effect and modifier.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            CommonUtils.updateComposerValue(NodeSetters.SET_FIRST, composer, boxScope);
            CommonUtils.updateComposerValue(NodeSetters.SET_SECOND, composer, localContext);
            Integer id = compositionId;
            CommonUtils.updateComposerValue(NodeSetters.SET_ID, composer, id);
            CommonUtils.registerSideEffect(composer, NodeSetters.ON_DISPOSE);
            CommonUtils.updateComposerValue(NodeSetters.SET_MODIFIER, composer, resolvedModifier);
            if (showLoading) {
                composer.startGroup(-687015523);
                SurfaceContainer.render(fill, null, SurfaceStyles.DEFAULT, 0L, 0.0F, 0.0F, null, ComposeMutation.composableLambda(1422457263, new ContentLambda(0, this.onDismiss), composer), composer, 12583302, 122);
                composer.endGroup(false);
            } else {
                composer.startGroup(-686492708);
                WebView view = this.webView;
                boolean viewChanged = composer.changedInstance(view);
                Object viewFactory = composer.rememberedValue();
                EmptySentinel empty = ComposeDefaults.EMPTY;
                // The factory is rebuilt when a different WebView instance arrives, or on first
                // composition while the slot still holds the EMPTY sentinel.
                if (viewChanged || viewFactory == empty) {
                    viewFactory = new ObjectLambda(20, view);
                    composer.updateRememberedValue(viewFactory);
                }
                ViewInterop.renderView((Callback) viewFactory, fill, null, composer, 48, 4);
                int progressValue = this.progress;
                // The bar shows only for progress 0 through 99. Values such as -1 or 100 take the
                // else branch, which opens an empty group so the two branches keep parallel group
                // structure.
                if (progressValue >= 0 && progressValue < 100) {
                    composer.startGroup(-686314396);
                    boolean progressChanged = composer.changed(progressValue);
                    Object progressFN = composer.rememberedValue();
                    if (progressChanged || progressFN == empty) {
                        progressFN = new IndexLambda(progressValue, 3);
                        composer.updateRememberedValue(progressFN);
                    }
                    ValueProducer progressProvider = (ValueProducer) progressFN;
                    PlacementSpec placement = ConfigKind.SECONDARY;
                    ProgressIndicator.render(progressProvider, SizeModifiers.fillWidth(AlignScope.INSTANCE.align(EmptyModifier.INSTANCE, placement), 1.0F), 0L, 0L, 0, 0.0F, null, composer, 0);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(-686094327);
                    composer.endGroup(false);
                }
                // Closes the WebView branch's group. endGroup(true) below then closes the box node
                // opened by startReusableNode.
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
