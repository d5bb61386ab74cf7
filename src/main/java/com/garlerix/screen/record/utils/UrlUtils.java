/*
 * Builds URLs by adding query parameters from a map, without overriding parameters already in the
 * URL. Failures are logged and leave the input as it was.
 */
package com.garlerix.screen.record.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.dream.era.common.utils.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UrlUtils {

    public static void appendParams(Uri.Builder builder, HashMap<String, String> params) {
        // params must be non-null, because this check runs outside the try; an empty map leaves
        // the builder untouched.
        if (params.size() <= 0) return;
        try {
            // The names come from a snapshot build, so keys already present in the URL are neither
            // duplicated nor replaced.
            Set<String> paramNameList = builder.build().getQueryParameterNames();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // Null or empty values are skipped; for example, "a?x=1" with {x:2, y:3, z:""}
                // becomes "a?x=1&y=3".
                if (!paramNameList.contains(key) && !TextUtils.isEmpty(value)) {
                    builder.appendQueryParameter(key, value);
                }
            }
        } catch (Throwable tr) {
            // Parameters appended before the failure remain on the builder.
            Logger.d("UrlUtils", tr.getLocalizedMessage());
        }
    }

    public static String buildUrl(String raiseUrl, HashMap<String, String> params) {
        // Null or empty input is returned unchanged without parsing.
        if (TextUtils.isEmpty(raiseUrl)) return raiseUrl;
        try {
            Uri.Builder builder = Uri.parse(raiseUrl).buildUpon();
            if (builder == null) return raiseUrl;
            appendParams(builder, params);
            return builder.build().toString();
        } catch (Throwable tr) {
            Logger.d("UrlUtils", tr.getLocalizedMessage());
            // On any failure, the original string is returned unchanged.
            return raiseUrl;
        }
    }
}
