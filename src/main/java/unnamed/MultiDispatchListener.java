/*
 * Bundles an int kind and two captured objects into one object that implements several
 * single-method callback interfaces, casting first and second to whatever each method expects.
 * Methods a, accept, b, c and d ignore kind and assume one fixed pair of types, while g, invoke
 * and p switch on kind to pick the casts and the call. If the constructor arguments do not match
 * the method that is later called, that call throws a ClassCastException.
 */
package unnamed;

import android.view.Surface;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class MultiDispatchListener implements
        LoadCallback,
        k23,
        ExtractorProvider,
        uo5,
        Consumer2,
        hh2,
        z95,
        r60 {

    /**
     * Read only by g (17 versus others), invoke (1 to 9, 11, 12, else DRM) and p (20 versus
     * others).
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiDispatchListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean a() {
        q94 receiver = (q94) this.first;
        ax position = (ax) this.second;
        // Work runs only while q is false: position.a becomes ax.a of the receiver's o and the old
        // start, and g is asked about that start plus position.b, e.g. start 100 and b 50 give
        // 150; if g returns false, q becomes true and later calls just return it.
        if (!receiver.q) {
            receiver.h();
            long newStartPos = ax.a(receiver.o, position.a);
            position.a = newStartPos;
            long endPos = newStartPos + position.b;
            receiver.q = !(receiver.g(receiver.n, endPos));
            return receiver.q;
        }
        return receiver.q;
    }

    @Override
    public void accept(Object value) {
        rb3 receiver = (rb3) this.first;
        bb3 secondArg = (bb3) this.second;
        ResponseCallbacks callback = (ResponseCallbacks) value;
        callback.onStart(receiver.channelId, receiver.source, secondArg);
    }

    @Override
    public kt1[] b() {
        x21 receiver = (x21) this.first;
        Range2 secondArg = (Range2) this.second;
        kt1 extractor;
        // Returns a one-element array: a ym5 over receiver.c.e(range) when the format is
        // supported, otherwise a w21 built directly on the range.
        if (receiver.c.supportsFormat(secondArg)) {
            extractor = new ym5(receiver.c.e(secondArg));
        } else {
            extractor = new w21(secondArg);
        }
        return new kt1[]{extractor};
    }

    @Override
    public void c(mw info) {
        c41 receiver = (c41) this.first;
        vo5 secondArg = (vo5) this.second;

        z72 resolvedMode;
        // YUV is chosen only when both vo5.c.a() is true and info.d is set; any other combination
        // gives DEFAULT.
        if (secondArg.c.a() && info.d) {
            resolvedMode = z72.YUV;
        } else {
            resolvedMode = z72.DEFAULT;
        }

        zt3 target = receiver.a;
        // The target's AtomicBoolean goes to c82.d with true and its stored thread to c82.c before
        // the mode is compared.
        c82.d((AtomicBoolean) target.c, true);

        Thread currentThread = (Thread) target.e;
        c82.c(currentThread);

        // v is called with target.a only when the mode actually changes, so repeated identical
        // info does not trigger it.
        if (((z72) target.m) != resolvedMode) {
            target.m = resolvedMode;
            target.v(target.a);
        }
    }

    @Override
    public void d(Object listenerObj, sx1 flags) {
        o01 receiver = (o01) this.first;
        q54 secondArg = (q54) this.second;
        ImageLoadListener listener = (ImageLoadListener) listenerObj;
        // Builds an n8 from the flags and the receiver's e, then passes it with the q54 to
        // onEvents.
        n8 order = new n8(flags, receiver.e);
        listener.onEvents(secondArg, order);
    }

    @Override
    public void g(ih2 source) {
        // Both branches hand the captured first object, not the source argument, to the consumer
        // held in second; only the cast differs, dz2 for kind 17 and mv4 otherwise.
        switch (this.kind) {
            case 17: {
                dz2 firstArg = (dz2) this.first;
                hh2 consumer = (hh2) this.second;
                consumer.g(firstArg);
                break;
            }
            default: {
                mv4 firstArg = (mv4) this.first;
                hh2 consumer = (hh2) this.second;
                consumer.g(firstArg);
                break;
            }
        }
    }

    @Override
    public void invoke(Object listenerObj) {
        // Every case passes first as the m8 event time and casts second to that case's event type.
        switch (this.kind) {
            case 1: {
                m8 eventTime = (m8) this.first;
                y44 event = (y44) this.second;
                ((ImageLoadListener) listenerObj).onPlaybackParametersChanged(eventTime, event);
                break;
            }
            case 2: {
                m8 eventTime = (m8) this.first;
                n16 event = (n16) this.second;
                ((ImageLoadListener) listenerObj).onTracksChanged(eventTime, event);
                break;
            }
            case 3: {
                m8 eventTime = (m8) this.first;
                bb3 event = (bb3) this.second;
                ((ImageLoadListener) listenerObj).onDownstreamFormatChanged(eventTime, event);
                break;
            }
            case 4: {
                m8 eventTime = (m8) this.first;
                nw0 event = (nw0) this.second;
                ((ImageLoadListener) listenerObj).onCues(eventTime, event);
                break;
            }
            case 5: {
                m8 eventTime = (m8) this.first;
                d16 event = (d16) this.second;
                ((ImageLoadListener) listenerObj).onTrackSelectionParametersChanged(eventTime, event);
                break;
            }
            case 6: {
                m8 eventTime = (m8) this.first;
                m54 event = (m54) this.second;
                ((ImageLoadListener) listenerObj).onAvailableCommandsChanged(eventTime, event);
                break;
            }
            case 7: {
                m8 eventTime = (m8) this.first;
                mr event = (mr) this.second;
                ((ImageLoadListener) listenerObj).onAudioAttributesChanged(eventTime, event);
                break;
            }
            case 8: {
                m8 eventTime = (m8) this.first;
                ue3 event = (ue3) this.second;
                ((ImageLoadListener) listenerObj).onMetadata(eventTime, event);
                break;
            }
            case 9: {
                m8 eventTime = (m8) this.first;
                List event = (List) this.second;
                ((ImageLoadListener) listenerObj).onCues(eventTime, event);
                break;
            }
            case 11: {
                m8 eventTime = (m8) this.first;
                xb1 event = (xb1) this.second;
                ((ImageLoadListener) listenerObj).onDeviceInfoChanged(eventTime, event);
                break;
            }
            case 12: {
                m8 eventTime = (m8) this.first;
                vj6 event = (vj6) this.second;
                ImageLoadListener listener = (ImageLoadListener) listenerObj;
                // Kind 12 calls both onVideoSizeChanged overloads, the second with fields a, b and
                // c of the event and a fixed 0 as its fourth argument.
                listener.onVideoSizeChanged(eventTime, event);
                listener.onVideoSizeChanged(eventTime, event.a, event.b, 0, event.c);
                break;
            }
            // Any kind not listed, 10 included, lands here and calls both onDrmKeysLoaded
            // overloads, so second must be an xr2.
            default: {
                m8 eventTime = (m8) this.first;
                xr2 event = (xr2) this.second;
                ImageLoadListener listener = (ImageLoadListener) listenerObj;
                listener.onDrmKeysLoaded(eventTime);
                listener.onDrmKeysLoaded(eventTime, event);
                break;
            }
        }
    }

    @Override
    public Object p(q60 completer) {
        switch (this.kind) {
            case 20: {
                vo5 request = (vo5) this.first;
                ((AtomicReference) this.second).set(completer);
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
            }
            default: {
                sw5 receiver = (sw5) this.first;
                Surface surface = (Surface) this.second;
                hj2.y("TextureViewImpl");
                // Other kinds pass the surface to receiver.h with fd1.a() and a qo5 wrapping the
                // completer, then return a label naming the request and surface.
                receiver.h.a(surface, fd1.a(), new qo5(2, completer));
                return "provideSurface[request=" + receiver.h + " surface=" + surface + "]";
            }
        }
    }
}
