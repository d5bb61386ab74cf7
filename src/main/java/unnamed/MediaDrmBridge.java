/*
 * Declares a session-based DRM interface over Android media types: callers open and close
 * sessions, build key and provisioning requests, feed server responses back, restore, query and
 * remove keys, and release the object. Several methods declare MediaDrm exceptions for an
 * unprovisioned device or a server denial.
 */
package unnamed;

import android.media.DeniedByServerException;
import android.media.MediaDrmException;
import android.media.NotProvisionedException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface MediaDrmBridge {
    KeyRequestInfo getKeyRequestInfo();

    ProvisionRequest getProvisionRequest(byte[] data);

    boolean requiresSecureDecoder(String mimeType, byte[] sessionId);

    byte[] openSession() throws MediaDrmException;

    void closeSession(byte[] sessionId);

    void setOnEventListener(DrmSession session);

    default void handleEvent(byte[] sessionId, DrmEventListener listener) {
    }

    KeyRequest getKeyRequest(byte[] scope, List dataList, int keyType, HashMap options) throws NotProvisionedException;

    byte[] provideKeyResponse(byte[] scope, byte[] response) throws DeniedByServerException, NotProvisionedException;

    void restoreKeys(byte[] sessionId, byte[] keySetId);

    Map queryKeyStatus(byte[] sessionId);

    void removeKeys(byte[] keySetId) throws DeniedByServerException;

    void release();

    int getSecurityLevelCount();
}
