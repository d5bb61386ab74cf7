/*
 * Answers whether a camera SessionConfiguration is supported, in one of two forms chosen by the
 * constructor. The single-camera form gets a CameraDevice.CameraDeviceSetup for one camera id from
 * CameraManager and asks it directly. The composite form holds an ArrayList of other checkers and
 * asks them in list order. Status 1 means supported, status 2 means unsupported, and status 0
 * means none of the children gave an answer.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.SessionConfiguration;

import java.util.ArrayList;

public final class CameraSessionChecker {
    public final int kind;
    /**
     * The type of payload follows kind: an ArrayList of CameraSessionChecker for kind 0, a
     * CameraDevice.CameraDeviceSetup for kind 1.
     */
    public final Object payload;

    public CameraSessionChecker(CameraManager cameraManager, String cameraId) throws CameraAccessException {
        this.kind = 1;
        this.payload = cameraManager.getCameraDeviceSetup(cameraId);
    }

    public final SessionSupport isSessionSupported(SessionConfiguration sessionConfiguration) throws CameraAccessException {
        switch(this.kind) {
            case 0: {
                ArrayList checkers = (ArrayList)this.payload;
                int size = checkers.size();
                int index = 0;
                SessionSupport support;
                while(index < size) {
                    Object checker = checkers.get(index);
                    index++;
                    support = ((CameraSessionChecker)checker).isSessionSupported(sessionConfiguration);
                    // A child that answers status 0 is skipped and the next one is asked. An empty
                    // list, or a list where every child answers 0, falls through to status 0.
                    if(support.status != 0) {
                        return support;
                    }
                }

                support = new SessionSupport(0);
                return support;
            }
            default: {
                // A leaf checker returns only 1 or 2, never 0, so in a composite the first leaf
                // reached decides the answer.
                int status = ((CameraDevice.CameraDeviceSetup)this.payload).isSessionConfigurationSupported(sessionConfiguration) ? 1 : 2;
                String buildDate = System.getProperty("ro.build.date.utc");
                if(buildDate != null) {
                    // The parsed value is not used.
                    try {
                        Long.parseLong(buildDate);
                    }
                    catch(NumberFormatException e) {
                    }
                }
                return new SessionSupport(status);
            }
        }
    }

    public CameraSessionChecker(ArrayList checkers) {
        this.kind = 0;
        this.payload = checkers;
    }
}
