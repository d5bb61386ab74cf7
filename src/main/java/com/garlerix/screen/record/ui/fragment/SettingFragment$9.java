package com.garlerix.screen.record.ui.fragment;

import com.dream.era.common.listener.ICallback;

/**
 * Callback whose success and failure outcomes are both ignored.
 */
class SettingFragment$9 implements ICallback {
   public SettingFragment$9() {
   }

   @Override
   public final void onConfirm() {
   }

   @Override
   public final void onCancel() {
   }
}
