/*
 * Holds the device's advertising identifiers (OAID, VAID, AAID) in one process-wide instance. The
 * cached values are restored from SharePrefHelper when the instance is first created. They are
 * updated when an identifier supplier reports through onSupport. The fields are volatile, so a
 * write made in onSupport is visible to other threads that read them.
 */
package com.dream.era.ad.hw;

import android.content.Context;
import android.text.TextUtils;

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
     * The first call loads Singleton and runs its static initializer exactly once. JVM class
     * initialization makes that one-time setup thread-safe without explicit locking.
     */
    public static OAIDHelper getInstance() {
        return OAIDHelper.Singleton.instance;
    }

    public static String loadPemFromAssets(Context ctx) {
        try {
            InputStream is = ctx.getAssets().open("com.garlerix.screen.record.cert.pem");
            BufferedReader bf = new BufferedReader(new InputStreamReader(is));
            StringBuilder sb = new StringBuilder();
            String line;
            // A '\n' is appended after every line, so the result ends with a newline. An
            // IOException while opening or reading yields an empty string instead of propagating.
            while ((line = bf.readLine()) != null) {
                sb.append(line);
                sb.append('\n');
            }
            return sb.toString();
        } catch (IOException ignore) {
            Logger.d("OAIDHelper", "loadPemFromAssetFile failed");
            return "";
        }
    }

    @Override
    public final void onSupport(IdSupplier idSupplier) {
        if (idSupplier == null) {
            Logger.warn("OAIDHelper", "onSupport: supplier is null");
            return;
        }

        //提供以下几种获取方式
        boolean isSupported = idSupplier.isSupported();
        boolean isLimited = idSupplier.isLimited();
        String oaid = idSupplier.getOAID();
        String vaid = idSupplier.getVAID();
        String aaid = idSupplier.getAAID();

        // At most one identifier is saved per callback: the first one, in OAID, VAID, AAID order,
        // that is non-empty and differs from its cached value. For example, with an unchanged OAID
        // and a new VAID, only the VAID is stored. When both are new, only the OAID is stored.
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

        StringBuilder builder = new StringBuilder();
        builder.append("onSupport: ids: \n");
        builder.append("support: ").append(isSupported ? "true" : "false").append("\n");
        builder.append("limit: ").append(isLimited ? "true" : "false").append("\n");
        builder.append("OAID: ").append(oaid).append("\n");
        builder.append("VAID: ").append(vaid).append("\n");
        builder.append("AAID: ").append(aaid).append("\n");

        String ids = builder.toString();
        Logger.info("OAIDHelper", ids);
    }

    public static final class Singleton {
        public static final OAIDHelper instance;

        static {
            OAIDHelper helper = new OAIDHelper();
            helper.started = false;
            // Restore the cached ids once.
            if (!helper.initialized) {
                helper.initialized = true;
                // Each id falls back to the empty string when its key is absent, so the fields are
                // non-null once the instance exists.
                helper.oaid = SharePrefHelper.getInstance2().getString("key_oaid", "");
                helper.vaid = SharePrefHelper.getInstance2().getString("key_vaid", "");
                helper.aaid = SharePrefHelper.getInstance2().getString("key_aaid", "");
            }
            instance = helper;
        }
    }

}
