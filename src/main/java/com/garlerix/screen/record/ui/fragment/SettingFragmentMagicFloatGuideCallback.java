/*
 * Supplies an ICallback whose confirm and cancel handlers are both empty, so either choice leaves
 * all state unchanged.
 */
package com.garlerix.screen.record.ui.fragment;

import com.dream.era.common.listener.ICallback;

class SettingFragmentMagicFloatGuideCallback implements ICallback {
   public SettingFragmentMagicFloatGuideCallback() {
   }

   @Override
   public final void onConfirm() {
   }

   @Override
   public final void onCancel() {
   }
}
