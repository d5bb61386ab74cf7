/*
 * Builds ready-to-show native ad views from a NativeAd, with one path for a large-image layout and
 * one for a video layout. Both paths inflate a template, register the title, media, source and
 * action views with the NativeView, and fill those views from the ad. Each binds the ad with
 * setNativeAd near the end. The large-image path also fills an app info block for download ads
 * through bindAppInfoAndActions. It then tries a download button, styled by MyAppDownloadStyle, in
 * place of the plain call-to-action button. The video path instead attaches a logging listener
 * when the ad carries video.
 */
package com.dream.era.ad.hw;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.hms.ads.AppDownloadButton;
import com.huawei.hms.ads.AppDownloadButtonStyle;
import com.huawei.hms.ads.VideoOperator;
import com.huawei.hms.ads.nativead.MediaView;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeView;

public class NativeViewFactory {
    public static NativeView createNativeAdView(NativeAd nativeAd, ViewGroup container) {
        Context context = container.getContext();
        // The container supplies only the Context here. Inflating with a null parent leaves the
        // tree unattached, so the caller must add the returned NativeView itself.
        View rootView = LayoutInflater.from(context).inflate(R.layout.native_big_img_template, null);
        // Get the NativeView object.
        NativeView nativeView = (NativeView) rootView.findViewById(R.id.nativeView);
        // Register the title view, video/image view, and CTA button of your ad.
        nativeView.setTitleView(rootView.findViewById(R.id.ad_title));
        nativeView.setMediaView((MediaView) rootView.findViewById(R.id.ad_media));
        nativeView.setAdSourceView(rootView.findViewById(R.id.ad_source));
        nativeView.setCallToActionView(rootView.findViewById(R.id.ad_call_to_actoin));
        // Display data processed by your app.
        ((TextView) nativeView.getTitleView()).setText(nativeAd.getTitle());
        // Obtain a MediaContent object from a NativeAd object and display the MediaContent object in the MediaView.
        nativeView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        if (null != nativeAd.getAdSource()) {
            ((TextView) nativeView.getAdSourceView()).setText(nativeAd.getAdSource());
        }
        // INVISIBLE rather than GONE keeps the source label's space in the layout when the ad has
        // no source, so the surrounding views keep their positions.
        nativeView.getAdSourceView().setVisibility(null != nativeAd.getAdSource() ? View.VISIBLE : View.INVISIBLE);

        // Only the button text is set here. Whether the button shows at all is decided after the
        // download button registration below.
        if (null != nativeAd.getCallToAction()) {
            ((Button) nativeView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // Interaction type 2: app download ad, which shows the app info block.
        rootView.findViewById(R.id.perm_pri_layout).setVisibility(nativeAd.getInteractionType()
                == 2 ? View.VISIBLE : View.GONE);

        // bindAppInfoAndActions calls getAppInfo() with no null check, so it runs only for
        // interaction type 2.
        if (nativeAd.getInteractionType() == 2) {
            bindAppInfoAndActions(context, rootView, nativeAd);
        }

        // Bind the ad, then register the AppDownloadButton in the NativeView.
        nativeView.setNativeAd(nativeAd);

        AppDownloadButton appDownloadButton = nativeView.findViewById(R.id.appDownloadBtn);
        appDownloadButton.setAppDownloadButtonStyle(new MyAppDownloadStyle(container.getContext()));
        // Exactly one of the two action controls ends up visible. When register succeeds, the
        // download button shows, its status is refreshed and the plain button is hidden; otherwise
        // the plain button shows instead.
        if (nativeView.register(appDownloadButton)) {
            appDownloadButton.setVisibility(View.VISIBLE);
            appDownloadButton.refreshAppStatus();
            nativeView.getCallToActionView().setVisibility(View.GONE);
        } else {
            appDownloadButton.setVisibility(View.GONE);
            nativeView.getCallToActionView().setVisibility(View.VISIBLE);
        }
        return nativeView;
    }

    /**
     * Follows the same flow as createNativeAdView with the video template, but without the app
     * info block or download button. Here call-to-action visibility depends only on whether the ad
     * supplies its text.
     */
    public static NativeView createNativeVideoView(NativeAd nativeAd, ViewGroup container) {
        Context context = container.getContext();
        View rootView = LayoutInflater.from(context).inflate(R.layout.native_video_template, null);
        // Get the NativeView object.
        NativeView nativeView = (NativeView) rootView.findViewById(R.id.nativeView);
        // Register the title view, video/image view, and CTA button of your ad.
        nativeView.setTitleView(rootView.findViewById(R.id.ad_title));
        nativeView.setMediaView((MediaView) rootView.findViewById(R.id.ad_media));
        nativeView.setAdSourceView(rootView.findViewById(R.id.ad_source));
        nativeView.setCallToActionView(rootView.findViewById(R.id.ad_call_to_actoin));
        // Display data processed by your app.
        ((TextView) nativeView.getTitleView()).setText(nativeAd.getTitle());
        // Obtain a MediaContent object from a NativeAd object and display the MediaContent object in the MediaView.
        nativeView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        if (null != nativeAd.getAdSource()) {
            ((TextView) nativeView.getAdSourceView()).setText(nativeAd.getAdSource());
        }
        nativeView.getAdSourceView().setVisibility(null != nativeAd.getAdSource() ? View.VISIBLE : View.INVISIBLE);

        if (null != nativeAd.getCallToAction()) {
            ((Button) nativeView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // An ad with no call-to-action text leaves the button INVISIBLE, still reserving its
        // space, and with whatever text the template gave it.
        nativeView.getCallToActionView().setVisibility(null != nativeAd.getCallToAction() ? View.VISIBLE : View.INVISIBLE);

        VideoOperator videoOperator = nativeAd.getVideoOperator();
        // The listener is attached only when the ad carries video. Its callbacks only log, so
        // playback is not changed by them.
        if (videoOperator.hasVideo()) {
            videoOperator.setVideoLifecycleListener(new com.huawei.hms.ads.VideoOperator.VideoLifecycleListener() {
                @Override
                public final void onVideoStart() {
                    Log.i("NativeViewFactory", "NativeAd video play start.");
                }

                @Override
                public final void onVideoPlay() {
                    Log.i("NativeViewFactory", "NativeAd video playing.");
                }

                @Override
                public final void onVideoEnd() {
                    Log.i("NativeViewFactory", "NativeAd video play end.");
                }
            });
        }
        // Bind the ad to the NativeView.
        nativeView.setNativeAd(nativeAd);
        return nativeView;
    }

    /**
     * Overrides only the normal-state text color and background and the processing-state text
     * color. Every other style property keeps the base class defaults.
     */
    public static class MyAppDownloadStyle extends AppDownloadButtonStyle {
        public MyAppDownloadStyle(Context context) {
            super(context);
            normalStyle.setTextColor(context.getResources().getColor(R.color.white_color));
            normalStyle.setBackground(context.getResources().getDrawable(R.drawable.button_shape));
            processingStyle.setTextColor(context.getResources().getColor(R.color.app_download_btn_second_color));
        }
    }

    /**
     * Fills the developer name and a version line, then wires three text views to open the
     * permission page, the privacy policy and the app detail page. The listeners capture the given
     * context and ad, so they act on the ad that was bound when the view was built.
     */
    public static void bindAppInfoAndActions(final Context context, View parentView,
                                             final NativeAd nativeAd) {
        TextView developerNameTV = parentView.findViewById(R.id.app_developer_name);
        TextView versionNameTV = parentView.findViewById(R.id.app_version_name);
        developerNameTV.setText(nativeAd.getAppInfo().getDeveloperName());
        // Joins a localized label and the ad's version name with a colon; for example, a label
        // "Version" and version "2.1" give "Version:2.1".
        String versionName = context.getResources().getString(R.string.appinfo_system_version_name) +
                ":" + nativeAd.getAppInfo().getVersionName();
        versionNameTV.setText(versionName);

        TextView appPriPolicyTV = parentView.findViewById(R.id.app_privacy_policy);
        TextView appGrantedPermissionDetailTV = parentView.findViewById(R.id.app_granted_permission);
        TextView appIntroTV = parentView.findViewById(R.id.app_introduce);
        appGrantedPermissionDetailTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                nativeAd.getAppInfo().showPermissionPage(context);
            }
        });
        appPriPolicyTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                nativeAd.getAppInfo().showPrivacyPolicy(context);
            }
        });
        appIntroTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                nativeAd.showAppDetailPage(context);
            }
        });
    }

}
