/*
 * A WebView that keeps the app's chosen language. Construction brings the context's resources in
 * line with the resolved locale. On Android 13 and later, http or https page loads carry that
 * locale as an Accept-Language header.
 */
package com.dream.era.common.language.webview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dream.era.common.language.MultiLanguages;

import java.util.HashMap;
import java.util.Map;

public class LanguageWebView extends WebView {

    public LanguageWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        //保证WebView的Resources保持一致
        MultiLanguages.updateResources(context);
    }

    @Override
    public final void loadUrl(String url) {
        if (url.startsWith("http") || url.startsWith("https")) {
            Map<String, String> header = new HashMap<>(1);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // String.valueOf gives Locale.toString, for example zh_CN with an underscore.
                header.put("Accept-Language", String.valueOf(MultiLanguages.getLocale()));
            }
            super.loadUrl(url, header);
        }else {
            super.loadUrl(url);
        }
    }
}
