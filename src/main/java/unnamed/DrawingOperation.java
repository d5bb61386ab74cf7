/*
 * A one-argument callback with two jobs for a DrawingColorTarget. Code 0 marks the target as
 * triggered and runs its onChange callback. Any other code draws the target's vector group into a
 * DrawScope, shifted by the target's previous x and y.
 */
package unnamed;

// operation selects which action invoke performs
public final class DrawingOperation extends Lambda implements Callback {
    public final int operation;
    public final DrawingColorTarget target;

    public DrawingOperation(DrawingColorTarget target, int operation) {
        super(1);
        this.operation = operation;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        int index = this.operation;
        Unit unit = Unit.INSTANCE;
        DrawingColorTarget overlay = this.target;
        switch (index) {
            case 0:
                ColorEvent it = (ColorEvent) object;
                overlay.triggered = true;
                overlay.onChange.invoke();
                return unit;
            default:
                DrawScope drawScope = (DrawScope) object;
                VectorGroup shadowContext = overlay.vectorGroup;
                float previousX = overlay.previousX;
                float previousY = overlay.previousY;
                CacheResolver graphicsLayer = drawScope.getDrawContext();
                long shadowSize = graphicsLayer.getSize();
                // The canvas save is paired with MessageBuilder.restore in the finally block,
                // which runs even if drawing throws. The size captured beforehand is handed back
                // to restore.
                graphicsLayer.getCanvas().save();

                try {
                    ((ValueProducerHolder) graphicsLayer.transform).applyOffset(previousX, previousY, 0L);
                    shadowContext.draw(drawScope);
                    return unit;
                } finally {
                    MessageBuilder.restore(graphicsLayer, shadowSize);
                }
        }
    }
}
