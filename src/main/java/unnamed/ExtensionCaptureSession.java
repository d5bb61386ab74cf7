/*
 * Adapts a CameraExtensionSession to the CaptureSessionWrapper contract. Single captures and
 * repeating requests are forwarded with the executor and an ExtensionCaptureCallback, which gets
 * an extra empty LinkedHashMap below API 33. Failures are translated the same way everywhere. A
 * CameraAccessException becomes an error code chosen by its reason and is dispatched to
 * errorListener with true. Argument, security, unsupported-operation and null errors dispatch code
 * 9 with false. An IllegalStateException is swallowed, and anything else is rethrown. Bursts are
 * emulated with single calls, and reprocessing is never offered.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraExtensionSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.view.Surface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class ExtensionCaptureSession implements CaptureSessionWrapper, Unwrappable, AutoCloseable {
    public final CameraSessionConfig sessionConfig;
    /**
     * Receives every translated failure as an error code, the session's camera id and a flag.
     */
    public final SubscriberRegistry errorListener;
    public final CameraExtensionSession extensionSession;
    public final HashMap pendingRequests;
    public final CameraExecutor executor;
    public final LongHolder state;

    public ExtensionCaptureSession(CameraSessionConfig sessionConfig, CameraExtensionSession cameraExtensionSession, SubscriberRegistry subscriberRegistry, CameraExecutor executor) {
        this.sessionConfig = sessionConfig;
        this.extensionSession = cameraExtensionSession;
        this.errorListener = subscriberRegistry;
        this.executor = executor;
        // Each construction increments the shared instance counter. counter.getClass() throws
        // NullPointerException first if the counter is null.
        InstanceCounter counter = SessionStats.counter;
        counter.getClass();
        InstanceCounter.COUNTER.incrementAndGet(counter);
        LongHolder holder = new LongHolder();
        holder.value = 0L;
        this.state = holder;
        this.pendingRequests = new HashMap();
    }

    @Override
    public SessionConfig getSessionConfig() {
        return this.sessionConfig;
    }

    @Override
    public boolean isReprocessable() {
        // Always false. Consistently, getInputSurface returns null and isSupported rejects every
        // list.
        return false;
    }

    @Override
    public Surface getInputSurface() {
        return null;
    }

    @Override
    public boolean isSupported(List list) {
        return false;
    }

    @Override
    public Integer setRepeatingRequest(CaptureRequest captureRequest, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
        // Rejects a null request with NullPointerException; that happens inside no try, so it is
        // not translated.
        captureRequest.getClass();
        String cid = this.sessionConfig.cid;
        try {
            int i = Build.VERSION.SDK_INT;
            CameraExtensionSession cameraExtensionSession = this.extensionSession;
            CameraExecutor executor = this.executor;
            // On API 33 and up the callback is built without the map; older levels pass a fresh
            // empty LinkedHashMap.
            if (i >= 33) {
                // The platform returns the capture sequence ID, which is boxed and passed back. A
                // callback that is not a PipeCaptureCallback causes a ClassCastException, which
                // falls through to the final rethrow.
                return Integer.valueOf(cameraExtensionSession.setRepeatingRequest(captureRequest, executor, new ExtensionCaptureCallback(this, (PipeCaptureCallback) captureCallback)));
            }
            return Integer.valueOf(cameraExtensionSession.setRepeatingRequest(captureRequest, executor, new ExtensionCaptureCallback(this, (PipeCaptureCallback) captureCallback, new LinkedHashMap())));
        } catch (Exception e) {
            boolean isAccessError = e instanceof CameraAccessException;
            SubscriberRegistry subscriberRegistry = this.errorListener;
            if (isAccessError) {
                e.getMessage();
                CameraAccessException cameraAccessException2 = (CameraAccessException) e;
                // Maps the platform reasons CAMERA_DISABLED (1)→3, CAMERA_DISCONNECTED (2)→6,
                // CAMERA_ERROR (3)→0, CAMERA_IN_USE (4)→1 and MAX_CAMERAS_IN_USE (5)→2. Any other
                // reason maps to 11.
                int reason = cameraAccessException2.getReason();
                int errorCode;
                switch (reason) {
                    case 1:
                        errorCode = 3;
                        break;
                    case 2:
                        errorCode = 6;
                        break;
                    case 3:
                        errorCode = 0;
                        break;
                    case 4:
                        errorCode = 1;
                        break;
                    case 5:
                        errorCode = 2;
                        break;
                    default:
                        cameraAccessException2.toString();
                        errorCode = 11;
                        break;
                }
                // Access errors are dispatched with the flag true; the argument-style errors below
                // use false.
                subscriberRegistry.dispatch(errorCode, cid, true);
            } else if ((e instanceof IllegalArgumentException) || (e instanceof SecurityException) || (e instanceof UnsupportedOperationException) || (e instanceof NullPointerException)) {
                e.getMessage();
                subscriberRegistry.dispatch(9, cid, false);
            } else if (!(e instanceof IllegalStateException)) {
                // The rethrow compiles because the try body can throw only CameraAccessException
                // as a checked type, which the method declares.
                throw e;
            }
            // A handled failure yields null, so the caller gets no sequence ID.
            return null;
        }
    }

    @Override
    public Integer setRepeatingBurst(ArrayList arrayList, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
        // Only a one-request list is forwarded, as a plain repeating request. Any other size,
        // including an empty list, goes to ErrorReporter.throwIllegalStateMessage.
        if (arrayList.size() != 1) {
            ErrorReporter.throwIllegalStateMessage("CameraExtensionSession does not support setRepeatingBurst for more than oneCaptureRequest");
            return null;
        }
        return setRepeatingRequest((CaptureRequest) CollectionUtils.first(arrayList), captureCallback);
    }

    @Override
    public boolean stopRepeating() {
        boolean stopped = false;
        String cid = this.sessionConfig.cid;
        // unit is set only after stopRepeating returns, so the method reports true only when the
        // call itself succeeded. Every handled failure returns false.
        Unit unit = null;
        try {
            this.extensionSession.stopRepeating();
            unit = Unit.INSTANCE;
        } catch (Exception e) {
            boolean isAccessError = e instanceof CameraAccessException;
            SubscriberRegistry subscriberRegistry = this.errorListener;
            if (isAccessError) {
                e.getMessage();
                CameraAccessException cameraAccessException2 = (CameraAccessException) e;
                int reason = cameraAccessException2.getReason();
                int errorCode;
                switch (reason) {
                    case 1:
                        errorCode = 3;
                        break;
                    case 2:
                        errorCode = 6;
                        break;
                    case 3:
                        errorCode = 0;
                        break;
                    case 4:
                        errorCode = 1;
                        break;
                    case 5:
                        errorCode = 2;
                        break;
                    default:
                        cameraAccessException2.toString();
                        errorCode = 11;
                        break;
                }
                subscriberRegistry.dispatch(errorCode, cid, true);
            } else if ((e instanceof IllegalArgumentException) || (e instanceof SecurityException) || (e instanceof UnsupportedOperationException) || (e instanceof NullPointerException)) {
                e.getMessage();
                subscriberRegistry.dispatch(9, cid, false);
            } else if (!(e instanceof IllegalStateException)) {
                // This method declares no checked exceptions, so sneakyThrow rethrows anything
                // unhandled unchanged.
                throw sneakyThrow(e);
            }
        }
        if (unit != null) {
            stopped = true;
        }
        return stopped;
    }

    @Override
    public Integer capture(CaptureRequest captureRequest, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
        // Uses the same null check, API split and error translation as setRepeatingRequest, but
        // for a single capture.
        captureRequest.getClass();
        String cid = this.sessionConfig.cid;
        try {
            int i = Build.VERSION.SDK_INT;
            CameraExtensionSession cameraExtensionSession = this.extensionSession;
            CameraExecutor executor = this.executor;
            if (i >= 33) {
                return Integer.valueOf(cameraExtensionSession.capture(captureRequest, executor, new ExtensionCaptureCallback(this, (PipeCaptureCallback) captureCallback)));
            }
            return Integer.valueOf(cameraExtensionSession.capture(captureRequest, executor, new ExtensionCaptureCallback(this, (PipeCaptureCallback) captureCallback, new LinkedHashMap())));
        } catch (Exception e) {
            boolean isAccessError = e instanceof CameraAccessException;
            SubscriberRegistry subscriberRegistry = this.errorListener;
            if (isAccessError) {
                e.getMessage();
                CameraAccessException cameraAccessException2 = (CameraAccessException) e;
                int reason = cameraAccessException2.getReason();
                int errorCode;
                switch (reason) {
                    case 1:
                        errorCode = 3;
                        break;
                    case 2:
                        errorCode = 6;
                        break;
                    case 3:
                        errorCode = 0;
                        break;
                    case 4:
                        errorCode = 1;
                        break;
                    case 5:
                        errorCode = 2;
                        break;
                    default:
                        cameraAccessException2.toString();
                        errorCode = 11;
                        break;
                }
                subscriberRegistry.dispatch(errorCode, cid, true);
            } else if ((e instanceof IllegalArgumentException) || (e instanceof SecurityException) || (e instanceof UnsupportedOperationException) || (e instanceof NullPointerException)) {
                e.getMessage();
                subscriberRegistry.dispatch(9, cid, false);
            } else if (!(e instanceof IllegalStateException)) {
                throw e;
            }
            return null;
        }
    }

    @Override
    public Integer captureBurst(ArrayList arrayList, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
        // Each request is sent as its own capture, in list order, and their sequence IDs are
        // dropped. A handled failure does not stop the later requests; an unhandled one aborts the
        // rest.
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            capture((CaptureRequest) it.next(), captureCallback);
        }
        return null;
    }

    @Override
    public void close() throws CameraAccessException {
        extensionSession.close();
    }

    @Override
    public Object unwrap(KClassRef kClassRef) {
        // Returns the underlying session only when asked for the CameraExtensionSession class key;
        // any other key gives null.
        if (kClassRef.equals(ClassKeys.of(CameraExtensionSession.class))) {
            return this.extensionSession;
        }
        return null;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
