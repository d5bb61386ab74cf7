/*
 * Adapts one Callback into another according to kind. Each case casts the incoming value and
 * converts it, for example into a QualitySettings with a single field set, a negated Boolean, a
 * preview view, a float pair or a registered snapshot. It then forwards the result to the wrapped
 * callback. Most cases return j66.a; cases 3, 5, 6, 12 and 13 return what they built or what the
 * callback gave back.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;

public final class CallbackWrapper implements Callback {
    public final int kind;
    public final Callback callback;

    public CallbackWrapper(int kind, Callback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        // Any kind without its own case, including values above 15, falls to default and expects a
        // Float.
        switch (this.kind) {
            case 0: {
                QualityPreset it = (QualityPreset) value;
                // getClass here only forces a NullPointerException for a null value before the
                // callback runs.
                it.getClass();
                // Only the fifth argument is set, and the trailing int is fixed per case; kind 7
                // builds the same settings as kind 0.
                this.callback.invoke(new QualitySettings(null, null, null, null, it, null, null, null, null, null, 1007));
                return j66.a;
            }
            case 1: {
                Boolean it2 = (Boolean) value;
                it2.getClass();
                this.callback.invoke(new QualitySettings(null, it2, null, null, null, null, null, null, null, null, 1021));
                return j66.a;
            }
            case 2: {
                Integer it3 = (Integer) value;
                it3.getClass();
                this.callback.invoke(new QualitySettings(it3, null, null, null, null, null, null, null, null, null, 1022));
                return j66.a;
            }
            case 3: {
                Context context = (Context) value;
                context.getClass();
                // Builds the view in compatible mode, scaled to fill and centered, passes it to
                // the callback, and returns the same view.
                CameraPreviewView playerView = new CameraPreviewView(context);
                playerView.setImplementationMode(PerformanceMode.COMPATIBLE);
                playerView.setScaleType(PreviewScaleType.FILL_CENTER);
                this.callback.invoke(playerView);
                return playerView;
            }
            case 4: {
                Boolean it4 = (Boolean) value;
                Callback callback = this.callback;
                it4.booleanValue();
                // Forwards the negation, so true becomes false; a null value throws before the
                // callback runs.
                callback.invoke(Boolean.valueOf(!it4.booleanValue()));
                return j66.a;
            }
            case 5: {
                EventSink it5 = (EventSink) value;
                // Non-GestureNode sinks are reported and yield null without calling the callback;
                // for a GestureNode, the callback must return a non-null Boolean.
                if (it5 instanceof GestureNode) {
                    Boolean result = (Boolean) this.callback.invoke(((GestureNode) it5).state);
                    result.getClass();
                    return result;
                }
                ErrorReporter.reportError("Node is not a GestureNode instance");
                return null;
            }
            case 6: {
                Context context2 = (Context) value;
                context2.getClass();
                return (View) this.callback.invoke(context2);
            }
            case 7: {
                QualityPreset it6 = (QualityPreset) value;
                it6.getClass();
                this.callback.invoke(new QualitySettings(null, null, null, null, it6, null, null, null, null, null, 1007));
                return j66.a;
            }
            case 8: {
                Integer it7 = (Integer) value;
                it7.getClass();
                this.callback.invoke(new QualitySettings(null, null, it7, null, null, null, null, null, null, null, 1019));
                return j66.a;
            }
            case 9: {
                Integer it8 = (Integer) value;
                it8.getClass();
                // Kinds 9 and 10 also force the preset to CUSTOM alongside the given number.
                this.callback.invoke(new QualitySettings(null, null, null, null, QualityPreset.CUSTOM, it8, null, null, null, null, 975));
                return j66.a;
            }
            case 10: {
                Integer it9 = (Integer) value;
                it9.getClass();
                this.callback.invoke(new QualitySettings(null, null, null, null, QualityPreset.CUSTOM, null, it9, null, null, null, 943));
                return j66.a;
            }
            case 11: {
                PackedSize scope = (PackedSize) value;
                Callback callback2 = this.callback;
                long j = scope.packedValue;
                // Splits the packed long into width and height floats.
                callback2.invoke(new FloatPair(PackedSize.widthOf(j), PackedSize.heightOf(j)));
                return j66.a;
            }
            case 12: {
                // The id of each snapshot the callback creates is added to
                // SnapshotRegistry.openIds under its lock, replacing the set with the one add
                // returns.
                StateSnapshot snapshot = (StateSnapshot) this.callback.invoke((SnapshotInput) value);
                synchronized (SnapshotRegistry.lock) {
                    SnapshotRegistry.openIds = SnapshotRegistry.openIds.add(snapshot.getId());
                }
                return snapshot;
            }
            case 13: {
                Long longValue = (Long) value;
                longValue.getClass();
                return this.callback.invoke(longValue);
            }
            case 14: {
                Uri uri = (Uri) value;
                // A null Uri is ignored without calling the callback; kinds 14 and 15 behave the
                // same.
                if (uri != null) {
                    this.callback.invoke(uri);
                }
                return j66.a;
            }
            case 15: {
                Uri it10 = (Uri) value;
                if (it10 != null) {
                    this.callback.invoke(it10);
                }
                return j66.a;
            }
            default: {
                Float value2 = (Float) value;
                Callback callback3 = this.callback;
                value2.floatValue();
                // The default kind wraps the float before forwarding it.
                callback3.invoke(FloatUtils.wrapFloat(value2.floatValue()));
                return j66.a;
            }
        }
    }
}
