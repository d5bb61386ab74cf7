/*
 * Shows the tools screen. Each of six tool rows is wired to a click listener, and the Wi-Fi share
 * label and a native ad at the bottom are refreshed every time the fragment becomes visible.
 * initView must run before onVisible, because onVisible uses the label and ad container that
 * initView looks up. The ad instance is kept in a field so it can be replaced on the next visit
 * and released in onDestroy. pickVideo opens the system picker for a video, and the result returns
 * through the host activity with the given request code.
 */
package com.garlerix.screen.record.ui.fragment;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dream.era.ad.api.DreamAdSDK;
import com.dream.era.ad.api.api.INativeAdApi;
import com.dream.era.common.utils.AppUtils;
import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.ad.ADCodeUtils;
import com.garlerix.screen.record.ad.ADManager;
import com.garlerix.screen.record.tools.WifiShareHelper;

public class ToolsFragment extends BaseFragment {
   public static final int DEFAULT_CODE = 0;
   public FrameLayout adContainer;
   public INativeAdApi adApi;
   public RelativeLayout layoutToolEdit;
   public RelativeLayout layoutToolCompress;
   public RelativeLayout layoutToolWifiShare;
   public RelativeLayout layoutToolMerge;
   public RelativeLayout layoutToolRepair;
   public RelativeLayout layoutToolClearCache;
   public TextView wifiShareText;

   @Override
   public final int getLayoutId() {
      return R.layout.fragment_tools;
   }

   @Override
   public final void initData() {
   }

   @Override
   public final void initView() {
      this.layoutToolEdit = this.rootView.findViewById(R.id.rl_tool_edit);
      this.layoutToolCompress = this.rootView.findViewById(R.id.rl_tool_compress);
      this.layoutToolWifiShare = this.rootView.findViewById(R.id.rl_tool_wifi);
      this.layoutToolMerge = this.rootView.findViewById(R.id.rl_tool_merge);
      this.layoutToolRepair = this.rootView.findViewById(R.id.rl_tool_repair);
      this.layoutToolClearCache = this.rootView.findViewById(R.id.rl_tool_recycle);
      this.wifiShareText = this.rootView.findViewById(R.id.tv_wifi_share);
      this.adContainer = this.rootView.findViewById(R.id.fl_tools_ad);
      // In limited mode the merge tool is hidden but keeps its space (INVISIBLE, not GONE), so the other
      // tools stay where they are.
      if (AppUtils.isLimitedMode()) {
         this.layoutToolMerge.setVisibility(4);
      } else {
         this.layoutToolMerge.setVisibility(0);
      }

      // Every row gets its own ToolsClickListener, and the listeners are told apart only by the
      // index passed here, 0 to 5 in row order. Changing an index changes which action that row
      // triggers.
      this.layoutToolEdit.setOnClickListener(new ToolsClickListener(this, 0));
      this.layoutToolCompress.setOnClickListener(new ToolsClickListener(this, 1));
      this.layoutToolWifiShare.setOnClickListener(new ToolsClickListener(this, 2));
      this.layoutToolMerge.setOnClickListener(new ToolsClickListener(this, 3));
      this.layoutToolRepair.setOnClickListener(new ToolsClickListener(this, 4));
      this.layoutToolClearCache.setOnClickListener(new ToolsClickListener(this, 5));
   }

   /**
    * Runs on every visit rather than once, so the Wi-Fi label tracks whether sharing was started
    * or stopped elsewhere.
    */
   @Override
   public final void onVisible() {
      super.onVisible();
      Logger.d("ToolsFragment", "onVisible() called 可见了");
      // While sharing runs, the label shows the "sharing" text in the accent color. Otherwise it
      // shows the normal text in the tools text color.
      if (WifiShareHelper.getInstance().running) {
         this.wifiShareText.setText(UIUtils.getStringRes(R.string.tools_wifi_sharing));
         this.wifiShareText.setTextColor(this.activity.getResources().getColor(R.color.c_accent));
      } else {
         this.wifiShareText.setText(UIUtils.getStringRes(R.string.tools_wifi_share));
         this.wifiShareText.setTextColor(this.activity.getResources().getColor(R.color.c_tools_text));
      }

      Logger.d("ToolsFragment", "tryShowAd() 更新广告");
      if (ADManager.isEnableAdForTools()) {
         // Any ad from an earlier visit is destroyed before a new one is fetched, so only one ad
         // instance is held at a time.
         if (this.adApi != null) {
            this.adApi.destroy();
         }
         this.adApi = DreamAdSDK.getNativeAd();
         this.adContainer.setVisibility(0);
         // The ad width is the screen width minus 26, in the units UIUtils returns. For example,
         // 1080 gives 1054.
         float adWidth = UIUtils.getScreenWidth(this.activity, false);
         this.adApi.showAd(this.activity, this.adContainer, ADCodeUtils.getAdCodeApi().getAdSlotK(), adWidth - 26.0F, 0.0F);
      } else {
         // Visibility 8 (GONE) removes the container's space when ads are off for this screen.
         this.adContainer.setVisibility(8);
      }
   }

   /**
    * Asks the system for any openable video. Flag 1 (FLAG_GRANT_READ_URI_PERMISSION) lets the
    * receiver read the returned URI.
    */
   public final void pickVideo(int requestCode) {
      Intent intent = new Intent("android.intent.action.GET_CONTENT");
      intent.setType("video/*");
      intent.addCategory("android.intent.category.OPENABLE");
      intent.addFlags(1);

      try {
         this.activity.startActivityForResult(intent, requestCode);
      } catch (Throwable e) {
         e.printStackTrace();
      }
   }

   @Override
   public final void onDestroy() {
      // Releases the last ad shown. If ads were never enabled the field is null and this step is
      // skipped.
      super.onDestroy();
      if (this.adApi != null) {
         this.adApi.destroy();
      }

   }
}
