/* Stand-in for the MSA OAID SDK, which is not served: reads no device id. */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

/**
 * Without the SDK no id can be read: the certificate is refused and InitSdk answers that the
 * device is not supported, without calling the listener.
 */
public final class MdidSdkHelper {

    private static final int NOT_SUPPORTED = -1;

    public static boolean InitCert(Context context, String cert) {
        return false;
    }

    public static int InitSdk(Context context, boolean isGetOAID, IIdentifierListener listener) {
        return NOT_SUPPORTED;
    }
}
