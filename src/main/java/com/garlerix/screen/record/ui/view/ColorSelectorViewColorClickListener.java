/*
 * Turns a tap on a color chip into a selection. The chip's tagged index becomes the selected
 * index, the highlight is redrawn, and then the listener receives the color.
 */
package com.garlerix.screen.record.ui.view;

import android.view.View;

class ColorSelectorViewColorClickListener implements View.OnClickListener {
   public final ColorSelectorView selectorView;

   public ColorSelectorViewColorClickListener(ColorSelectorView selectorView) {
      this.selectorView = selectorView;
   }

   @Override
   public final void onClick(View view) {
      // The tag is the ColorViewBean attached when the chip was built. A view without that tag
      // would fail the cast here.
      this.selectorView.selectedIndex = ((ColorSelectorView.ColorViewBean)view.getTag()).index;
      this.selectorView.updateSelection();
      this.selectorView.notifyListener();
   }
}
