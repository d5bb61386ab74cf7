/*
 * One callback class serves many unrelated one-argument lambdas: the kind chosen at construction
 * selects a switch branch, and that branch decides how the argument and the captured object are
 * cast and used. Branches cover inset and bounds rulers, LAB color clamping, alignment-line
 * collection, node traversal, transformed drawing, shadow setup and client removal, plus small
 * forwarding or equality checks. A kind must match the captured type its branch expects, or the
 * cast throws ClassCastException.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.CancellationSignal;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DispatchLambda2 extends Lambda implements Callback {

    public final int kind;

    /**
     * Its expected type depends on kind, for example a ViewNode for kind 2 or a ShadowElement for
     * the default branch.
     */
    public final Object captured;

    public DispatchLambda2(final int n, final Object captured) {
        super(1);
        this.kind = n;
        this.captured = captured;
    }

    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        final String thisLabel = "(this)";
        // Shared loop counter for the bounds loop of kind 2 and the client search of kind 19; each
        // invocation starts it at 0.
        int index = 0;
        final Unit unit = Unit.INSTANCE;
        final Object captured = this.captured;
        switch (kind) {
            case 2: {
                final RulerScope scope = (RulerScope) o;
                final HostView view = ((ViewNode) captured).view;
                // Rulers are provided only while the insets listener has callbacks; otherwise
                // nothing is provided.
                if (view.getInsetsListener().callbacks.count() > 0) {
                    final RulerGroup defaults = InsetRulers.DEFAULT;
                    final long l = scope.coordinates().size();
                    final RulerMap f = view.getInsetsListener().rulerValues;
                    // Size packs width in the high 32 bits and height in the low 32, so a packed
                    // value with 1080 above and 1920 below gives width 1080 and height 1920.
                    final int width = (int) (l >> 32);
                    final int height = (int) (l & 0xFFFFFFFFL);
                    for (InsetsType type : InsetRulers.TYPES) {
                        final Object g = f.get(type);
                        g.getClass();
                        final InsetsValues values = (InsetsValues) g;
                        InsetRulers.provideRuler(scope, ((InsetsRulers) type).current, values.current, width, height);
                        // Source and target rulers are supplied only while the values report
                        // visible.
                        if ((Boolean) values.visible.getValue()) {
                            InsetRulers.provideRuler(scope, values.sourceRuler, values.sourceValue, width, height);
                            InsetRulers.provideRuler(scope, values.targetRuler, values.targetValue, width, height);
                        }
                        InsetRulers.provideRuler(scope, ((InsetsRulers) type).maximum, values.maximum, width, height);
                    }
                    final StateList h = view.getInsetsListener().boundsStates;
                    if (h.isNotEmpty()) {
                        final ObjectList i = view.getInsetsListener().boundsRulers;
                        final Object[] a = h.items;
                        // Bounds states and bounds rulers are treated as parallel lists: the state
                        // at each index is paired with the ruler at the same index.
                        for (int b = h.size; index < b; index++) {
                            final StateHolder2 state = (MutableState) a[index];
                            final BoundsRulers rulers = (BoundsRulers) i.get(index);
                            final Rect value = (Rect) state.getValue();
                            scope.provide(rulers.left(), value.left);
                            scope.provide(rulers.top(), value.top);
                            scope.provide(rulers.right(), value.right);
                            scope.provide(rulers.bottom(), value.bottom);
                        }
                    }
                }
                return unit;
            }
            case 9: {
                final LabColor color = (LabColor) o;
                // Lightness and alpha are clamped to 0..1 and the a and b components to -0.5..0.5
                // before packing; for example lightness 1.3 becomes 1.0 and a of -0.8 becomes
                // -0.5.
                final float lightness = color.lightness;
                final float lowLightness = (lightness < 0.0f) ? 0.0f : lightness;
                final float clampedLightness = (lowLightness > 1.0f) ? 1.0f : lowLightness;
                final float aComponent = color.aComponent;
                float partial = (aComponent < -0.5f) ? -0.5f : aComponent;
                final float clampedA = (partial > 0.5f) ? 0.5f : partial;
                partial = color.bComponent;
                float partialB = (partial < -0.5f) ? -0.5f : partial;
                final float clampedB = (partialB > 0.5f) ? 0.5f : partialB;
                partialB = color.alpha;
                if (partialB < 0.0f) {
                    partialB = 0.0f;
                }
                float n = partialB;
                if (partialB > 1.0f) {
                    n = 1.0f;
                }
                final float clampedAlpha = n;
                final long packed = ComposeUtils.colorOf(clampedLightness, clampedA, clampedB, clampedAlpha, ColorSpaces.LAB);
                // The packed LAB color is converted into the captured color model.
                return new ColorValue(ColorValue.convert(packed, (ColorModel) this.captured));
            }
            case 18: {
                final TextValue value = (TextValue) o;
                final TextFieldState state = (TextFieldState) captured;
                // The state is updated before the optional change callback runs, so the callback
                // is invoked only after the update.
                state.update(value);
                final Callback onChange = state.onChange;
                if (onChange != null) {
                    onChange.invoke(value);
                }
                return unit;
            }
            case 8: {
                final ConfigScope scope = (ConfigScope) o;
                ((ConfigBlock) captured).invoke(scope);
                scope.finish();
                return unit;
            }
            case 15: {
                // The flag is a shared static, so only the first call to win the compare-and-set,
                // across all instances, completes the result; later calls just return Unit.
                if (StartupFlags.STARTED.compareAndSet(false, true)) {
                    ((CompletableResult) captured).complete(unit);
                }
                return unit;
            }
            case 5: {
                final DrawEvent event = (DrawEvent) o;
                ((DrawTarget) captured).accept(event);
                return unit;
            }
            case 7: {
                final FocusEvent event = (FocusEvent) o;
                final OverlayController oh = (ShutterState) captured;
                // Focus events arriving while detached are dropped instead of launching a
                // coroutine.
                if (oh.attached) {
                    CoroutineBuilders.launch(oh.coroutineScope(), null, null, new CoroutineBody(oh, event, null, 7), 3);
                }
                return unit;
            }
            // Cancels the captured future without interrupting, whatever the cause is, including
            // null.
            case 20: {
                final Throwable cause = (Throwable) o;
                ((PendingFuture) captured).cancel(false);
                return unit;
            }
            case 10: {
                // A null throwable leaves the signal untouched.
                if ((Throwable) o != null) {
                    ((CancellationSignal) captured).cancel();
                }
                return unit;
            }
            case 6: {
                return Objects2.areEqual(o, captured);
            }
            case 0: {
                final AlignmentOwner owner = (AlignmentOwner) o;
                final AlignmentTracker tracker = (AlignmentTracker) captured;
                // Owners whose place order is Integer.MAX_VALUE contribute no lines.
                if (owner.placeOrder() != Integer.MAX_VALUE) {
                    // Dirty lines are recomputed by laying out children first, so the line map is
                    // read after that layout.
                    if (owner.lines().dirty) {
                        owner.layoutChildren();
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) owner.lines().lineMap.entrySet()) {
                        tracker.addLine((AlignmentLine) entry.getKey(), ((Number) entry.getValue()).intValue(), owner.innerCoordinator());
                    }
                    // walk up from the child's coordinator to the tracker's own one
                    Coordinator q = owner.innerCoordinator().parent;
                    q.getClass();
                    // Each coordinator between the child and the tracker owner adds its own lines
                    // at their positions in that coordinator; a null parent before reaching the
                    // owner throws NullPointerException through the getClass checks.
                    while (!q.equals(tracker.owner.innerCoordinator())) {
                        for (AlignmentLine line : (Set<AlignmentLine>) tracker.linesOf(q).keySet()) {
                            tracker.addLine(line, tracker.positionOf(q, line), q);
                        }
                        q = q.parent;
                        q.getClass();
                    }
                }
                return unit;
            }
            case 1: {
                return ((Positioner) o).applyOffset(((OffsetValue) captured).value);
            }
            case 22: {
                // Kinds 22 to 24 render an element for a collection's string form, printing (this)
                // when the element is the collection itself so a self-containing list, set or map
                // does not recurse forever.
                return (o != (StateList) captured) ? String.valueOf(o) : thisLabel;
            }
            case 24: {
                return (o != (StateSet) captured) ? String.valueOf(o) : thisLabel;
            }
            case 23: {
                return (o != (StateMap) captured) ? String.valueOf(o) : thisLabel;
            }
            // The alpha is read from the state on every call, so each invocation applies the
            // latest value.
            case 13: {
                ((GraphicsLayer) o).setAlpha(((Number)
                        ((StateHolder2) this.captured).getValue()).floatValue());
                return unit;
            }
            case 17: {
                final PaintScope scope = (PaintScope) o;
                final LayerDrawer drawer = (LayerDrawer) captured;
                final PaintCanvas canvas = scope.context().canvas();
                final Function2 d = drawer.onDraw;
                // Drawing is skipped when no onDraw function is set; the function gets the canvas
                // and the context owner cast to LayerNode.
                if (d != null) {
                    d.invoke(canvas, (LayerNode) scope.context().owner);
                }
                return unit;
            }
            case 14: {
                final TraversableNode node = (TraversableNode) o;
                TraversalAction action;
                // Detached nodes end this branch with their subtree skipped and their links left
                // intact.
                if (!node.element.attached) {
                    action = TraversalAction.SkipSubtreeAndContinueTraversal;
                } else {
                    final TraversableNode next = node.next;
                    action = TraversalAction.ContinueTraversal;
                    if (next != null) {
                        final TraversalTarget target = (TraversalTarget) captured;
                        // A fresh kind-14 lambda handles the next node recursively, and its
                        // descendants are visited only when it reports ContinueTraversal, so a
                        // long next chain nests one call per node.
                        final DispatchLambda2 g = new DispatchLambda2(14, target);
                        if (g.invoke(next) == action) {
                            Traversal.visitDescendants(next, g);
                        }
                    }
                    // Links are cleared after the chain has been handled, so each attached node is
                    // unlinked from its neighbours.
                    node.next = null;
                    node.previous = null;
                }
                return action;
            }
            case 16: {
                final PaintScope scope = (PaintScope) o;
                final LayerNode layer = (LayerNode) captured;
                final TransformMatrix matrix = layer.matrix;
                // The transform is applied only when the layer is attached, marked transformed and
                // has a matrix; otherwise content is drawn untransformed.
                if (layer.attached && layer.transformed && matrix != null) {
                    final PaintContext in1 = scope.context();
                    final long n8 = in1.size();
                    // Saving before concatenating lets the finally block restore the canvas, using
                    // the size read before drawing, even when drawContent throws.
                    in1.canvas().save();
                    try {
                        final ContextLink link = (ContextLink) in1.link;
                        ((PaintContext) link.context).canvas().concat(matrix);
                        layer.drawContent(scope);
                    } finally {
                        StateHelper.restore(in1, n8);
                    }
                } else {
                    layer.drawContent(scope);
                }
                return unit;
            }
            case 3: {
                final ResourceNode node = (ResourceNode) o;
                final Resolver resolver = (Resolver) captured;
                return resolver.resolve(node.key);
            }
            case 21: {
                ((ObjectVector) captured).add((ObserverEntry) o);
                // Always reports true after adding the entry to the captured vector.
                return Boolean.TRUE;
            }
            case 26: {
                final SemanticsScope semantics = (SemanticsScope) o;
                final String text = (String) captured;
                HashTagsConnector.applyText(semantics, text);
                return unit;
            }
            case 4: {
                return ComposeUtils.applyResources((ResourceNode) o, (Resources) captured);
            }
            case 25: {
                final SemanticsScope semantics = (SemanticsScope) o;
                final RoleValue role = (RoleValue) captured;
                // Only the role's value is passed on to the semantics scope.
                HashTagsConnector.applyValue(semantics, role.value);
                return unit;
            }
            case 11: {
                final EffectScope scope = (EffectScope) o;
                final EffectHandle handle = (EffectHandle) captured;
                // The effect scope is unused; the returned disposer wraps the captured handle with
                // kind 6.
                return new EffectDisposer(6, handle);
            }
            case 12: {
                // Returns true when the argument differs from the holder's current state value.
                return !Objects2.areEqual(o, ((ValueHolder) captured).state.getValue());
            }
            case 19: {
                final SessionClient client = (SessionClient) o;
                final BoundConnection connection = client.connection;
                // A client without a connection skips closing and is still searched for and
                // removed.
                if (connection != null) {
                    connection.closeConnection();
                    client.connection = null;
                }
                final ServiceHolder holder = (ServiceHolder) captured;
                final ObjectVector clients = holder.clients;
                final Object[] objectArray = clients.items;
                final int size = clients.size;
                // index of the client in the list, -1 when it is not there
                while (true) {
                    if (index >= size) {
                        index = -1;
                        break;
                    }
                    // Matches with areEqual, and only the first equal client found is removed.
                    if (Objects2.areEqual((SessionHandle) objectArray[index], client)) {
                        break;
                    }
                    ++index;
                }
                if (index >= 0) {
                    clients.removeAt(index);
                }
                // onEmpty fires whenever the list is empty afterwards, even if the client was
                // never in it.
                if (clients.size == 0) {
                    holder.onEmpty.invoke();
                }
                return unit;
            }
            case 27: {
                ((List) o).add((Float) ((FloatSupplier) captured).invoke());
                // Adds the supplier's current Float to the list and reports true.
                return true;
            }
            default: {
                final GraphicsLayer layer = (GraphicsLayer) o;
                final ShadowElement shadowElement = (ShadowElement) captured;
                // Elevation is scaled by the layer density, so elevation 4 at density 2.5 sets a
                // shadow elevation of 10.
                layer.setShadowElevation(layer.density.value() * shadowElement.elevation);
                layer.setShape(shadowElement.shape);
                layer.setClip(shadowElement.clip);
                layer.setAmbientShadowColor(shadowElement.ambientColor);
                layer.setSpotShadowColor(shadowElement.spotColor);
                return unit;
            }
        }
    }
}
