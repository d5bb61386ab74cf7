/*
 * Shows a scrollable row of round color chips, one per string in the color list, and tracks which
 * one is selected. setColorResList rebuilds the chips. selectColor and chip clicks set
 * selectedIndex, then updateSelection marks the matching child as selected and notifyListener
 * reports the chosen color string. The chip order, the list order and each chip's tagged index all
 * match, so one index refers to the same color in all three.
 */
package com.garlerix.screen.record.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.garlerix.screen.record.R;

import java.util.ArrayList;
import java.util.List;

public class ColorSelectorView extends ScrollView {
   /**
    * This is a position in both colorList and the container's children. It starts at 0, so the
    * first color counts as selected until something else is chosen.
    */
   public volatile int selectedIndex = 0;
   public final LinearLayout container;
   /**
    * Holds the color strings in the same order as the chips built from them.
    */
   public final ArrayList colorList = new ArrayList();
   public ISelectColorListener listener;
   public final Context context;

   public ColorSelectorView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      this.context = context;
      LayoutInflater.from(context).inflate(R.layout.layout_color_selector, this, true);
      this.container = (LinearLayout)this.findViewById(R.id.ll_color_container);
   }

   public final void notifyListener() {
      // Nothing is reported when no listener is set or the index falls outside the list. An
      // example is a listener attached before any colors are loaded.
      if (this.listener != null && this.selectedIndex >= 0 && this.selectedIndex < this.colorList.size()) {
         this.listener.onColorSelected((String)this.colorList.get(this.selectedIndex));
      }

   }

   public final void selectColor(String colorStr, boolean notify) {
      Logger.d("ColorSelectorView", "setSelectedColorStr() called; colorStr = " + colorStr);
      // A null or empty color string is ignored and the selection stays as it was.
      if (TextUtils.isEmpty(colorStr)) {
         return;
      }

      try {
         if (this.container != null && this.container.getChildCount() > 0) {
            for (int i = 0; i < this.container.getChildCount(); i++) {
               View child = this.container.getChildAt(i);
               if (child != null) {
                  ColorViewBean bean = (ColorViewBean)child.getTag();
                  // The first chip whose tagged color equals the string wins. With duplicate
                  // colors the later copies can never be chosen this way, and a string with no
                  // match leaves the selection unchanged.
                  if (bean != null && colorStr.equals(bean.color)) {
                     this.selectedIndex = i;
                     this.updateSelection();
                     if (notify) {
                        this.notifyListener();
                     }
                     return;
                  }
               }
            }
         }
      } catch (Throwable e) {
         Logger.e("ColorSelectorView", e.getLocalizedMessage(), e);
      }
   }

   /**
    * Exactly one child, the one at selectedIndex, ends up selected, and all others are cleared.
    */
   public final synchronized void updateSelection() {
      try {
         if (this.container != null && this.container.getChildCount() > 0) {
            for (int i = 0; i < this.container.getChildCount(); i++) {
               View child = this.container.getChildAt(i);
               if (child != null) {
                  child.setSelected(i == this.selectedIndex);
               }
            }
         }
      } catch (Throwable e) {
         Logger.e("ColorSelectorView", e.getLocalizedMessage(), e);
      }
   }

   public void setColorResList(List<String> list) {
      // A null or empty list is ignored, keeping the current chips and colors.
      if (list != null && list.size() > 0) {
         this.colorList.clear();
         this.colorList.addAll(list);
         Logger.d("ColorSelectorView", "updateView() called;");
         if (this.colorList != null && this.colorList.size() > 0) {
            // The old chips are removed before the new ones are added, so the children always
            // mirror the new list. selectedIndex is not reset, and no chip shows as selected until
            // updateSelection runs through selectColor or a click.
            this.container.removeAllViews();
            int index = 0;

            for (String color : (ArrayList<String>) this.colorList) {
               ItemColorView itemView = new ItemColorView(this.context, null);
               itemView.colorValue = color;
               itemView.context = this.context;
               // The chip layout is inflated into the item view itself, so the color view can be
               // found on the item directly.
               LayoutInflater.from(this.context).inflate(R.layout.item_color_view, itemView, true);
               itemView.colorView = (ImageView)itemView.findViewById(R.id.iv_color);
               // White inner dot on top of the colored round background
               itemView.colorView.setBackground(UIUtils.createRoundDrawable((int) UIUtils.dipToPx(itemView.context, 14.0F), "#FFFFFFFF"));
               // The chip's round background takes the list color. The color string is handed to
               // UIUtils as it is, so its format must suit that helper.
               itemView.setBackground(UIUtils.createRoundDrawable((int) UIUtils.dipToPx(itemView.context, 24.0F), color));
               itemView.setOnClickListener(new ColorSelectorViewColorClickListener(this));
               ColorViewBean bean = new ColorViewBean();
               // This index equals the chip's child position, and the click listener copies it
               // into selectedIndex.
               bean.index = index;
               bean.color = color;
               itemView.setTag(bean);
               LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)itemView.getLayoutParams();
               // A freshly created view has no layout params yet, so wrap-content width and a 24dp
               // height are set here.
               if (layoutParams == null) {
                  layoutParams = new LinearLayout.LayoutParams(-2, (int) UIUtils.dipToPx(this.context, 24.0F));
               }

               // Puts a 10dp gap after each chip.
               layoutParams.rightMargin = (int) UIUtils.dipToPx(this.context, 10.0F);
               itemView.setLayoutParams(layoutParams);
               this.container.addView(itemView);
               ++index;
            }
         }
      }

   }

   public void setSelectedColorStr(String colorStr) {
      this.selectColor(colorStr, true);
   }

   public void setSelectorListener(ISelectColorListener listener) {
      // Setting a listener reports the current selection at once when it is in range. For example,
      // with three colors loaded and index 0, the first color is sent immediately.
      this.listener = listener;
      this.notifyListener();
   }

   public interface ISelectColorListener {
      void onColorSelected(String color);
   }

   public class ColorViewBean {
      public int index;
      public String color;
   }
}
