/*
 * Supplies a device advertising identifier, preferring OAID, then VAID, then AAID. The singleton's
 * static initializer runs init, which loads the three ids last saved in shared preferences.
 * onPrivacy then starts the identifier SDK once, using a certificate read from assets, and the SDK
 * reports back through onSupport, which saves a changed id and logs all of them. Because the
 * fields are volatile and preloaded, getOAID can return a cached id from an earlier run before the
 * SDK has answered.
 */
package com.dream.era.ad.gm;

import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.utils.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class OAIDHelper implements IIdentifierListener {
    public volatile String oaid;
    public volatile String vaid;
    public volatile String aaid;
    public volatile boolean started;
    public volatile boolean initialized;

    /**
     * Holder class: the instance is built and init runs the first time getInstance touches this
     * class, so the JVM's class initialization makes the setup happen once, across threads.
     */
    public static final class Singleton {

        public static final OAIDHelper instance;

        static {
            instance = new OAIDHelper();
            instance.init();
        }
    }

    public static OAIDHelper getInstance() {
        return OAIDHelper.Singleton.instance;
    }

    /**
     * Joins the asset's lines, ending each one with '\n'; on IOException it logs and returns "".
     */
    public static String loadPemFromAssetFile(Context context) {
        try {
            InputStream in = context.getAssets()
                    .open("com.garlerix.screen.record.cert.pem");
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String readLine = null;
            StringBuilder sb = new StringBuilder();
            while ((readLine = reader.readLine()) != null) {
                sb.append(readLine).append('\n');
            }
            return sb.toString();
        } catch (IOException e) {
            Logger.debug("OAIDHelper", "loadPemFromAssetFile failed");
        }
        return "";
    }

    /**
     * Instances reached through getInstance have already run init, so this check passes for them.
     * The result is the first non-empty value among oaid, vaid and aaid, or "" when all are empty.
     */
    public final String getOAID() {
        if (!initialized) {
            Logger.debug("OAIDHelper", "getOAID() 没有初始化，返回空");
            return "";
        }
        if (!TextUtils.isEmpty(oaid)) {
            return oaid;
        }

        if (!TextUtils.isEmpty(vaid)) {
            return vaid;
        }

        if (!TextUtils.isEmpty(aaid)) {
            return aaid;
        }
        Logger.debug("OAIDHelper", "getOAID() 都为空，返回空");
        return "";
    }

    @Override
    public final void onSupport(IdSupplier ids) {
        if (ids == null) {
            Logger.warn("OAIDHelper", "onSupport: supplier is null");
            return;
        }

        boolean isSupport = ids.isSupported();
        boolean isLimit = ids.isLimited();
        String oaid = ids.getOAID();
        String vaid = ids.getVAID();
        String aaid = ids.getAAID();
        // At most one id is stored per callback. A new OAID wins; VAID is checked only when the
        // OAID is empty or unchanged, and AAID only when both earlier branches fail. For example,
        // if the OAID is new and the VAID is also new, only the OAID is saved.
        if (!TextUtils.isEmpty(oaid) && !oaid.equals(this.oaid)) {
            this.oaid = oaid;
            SharePrefHelper.getInstance2().putString("key_oaid", this.oaid);
        } else if (!TextUtils.isEmpty(vaid) && !vaid.equals(this.vaid)) {
            this.vaid = vaid;
            SharePrefHelper.getInstance2().putString("key_vaid", this.vaid);
        } else if (!TextUtils.isEmpty(aaid) && !aaid.equals(this.aaid)) {
            this.aaid = aaid;
            SharePrefHelper.getInstance2().putString("key_aaid", this.aaid);
        }
        // The log shows the values just reported by the SDK, not the stored fields.
        StringBuilder builder = new StringBuilder();
        builder.append("support: ").append((isSupport ? "true" : "false")).append("\n");
        builder.append("limit: ").append((isLimit ? "true" : "false")).append("\n");
        builder.append("OAID: ").append(oaid).append("\n");
        builder.append("VAID: ").append(vaid).append("\n");
        builder.append("AAID: ").append(aaid).append("\n");
        Logger.info("OAIDHelper", "onSupport: ids: \n" + builder.toString());
    }


    /**
     * Called once the user has agreed to the privacy policy: hands the certificate to the MSA SDK
     * and asks it for the ids, which arrive in onSupport. Later calls do nothing.
     */
    public final void onPrivacy(Context context) {
        if (started) {
            return;
        }
        started = true;
        MdidSdkHelper.InitCert(context, loadPemFromAssetFile(context));
        int code = MdidSdkHelper.InitSdk(context, true, this);
        Logger.debug("OAIDHelper", "onPrivacy() InitSdk code = " + code);
    }

    /**
     * started is reset on every call, but the saved ids are loaded only on the first call because
     * of the initialized guard.
     */
    private void init() {
        started = false;
        if (!initialized) {
            initialized = true;
            oaid = SharePrefHelper.getInstance2().getString("key_oaid", "");
            vaid = SharePrefHelper.getInstance2().getString("key_vaid", "");
            aaid = SharePrefHelper.getInstance2().getString("key_aaid", "");
        }
    }
}
