/*
 * Shows a spinner's choices in a modal, focusable popup anchored to the spinner. show sizes and
 * positions the popup through computeContentWidth, builds the list and syncs the checked row with
 * the spinner's selection. On a first show it also attaches a layout listener and hands it to the
 * dismiss listener. The adapter and horizontal offset stored here feed the width and x-position
 * math.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import com.garlerix.screen.record.R;

public final class PickerDialog extends PopupWindowBase implements DropdownPopupContract {
   public final SpinnerView spinner;

   public CharSequence prompt;

   public SpinnerAdapter adapter;

   public int horizontalOffset;
   public final Rect tempRect = new Rect();

   public PickerDialog(SpinnerView spinner, Context context, AttributeSet attrs) {
      super(context, attrs, R.attr.spinnerStyle);
      this.spinner = spinner;
      this.anchorView = spinner;
      this.modal = true;
      this.popup.setFocusable(true);
      this.itemClickListener = new DropdownItemClickListener(this);
   }

   @Override
   public final CharSequence getPrompt() {
      return this.prompt;
   }

   @Override
   public final void setPrompt(CharSequence prompt) {
      this.prompt = prompt;
   }

   @Override
   public final void setHorizontalOffset(int offset) {
      this.horizontalOffset = offset;
   }

   @Override
   public final void show(int textDirection, int textAlignment) {
      PopupWindow popup = this.popup;
      boolean wasShowing = popup.isShowing();
      this.computeContentWidth();
      // Mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED, so the popup does not need the soft input
      // method.
      popup.setInputMethodMode(2);
      this.buildDropDown();
      DropdownListView list = this.listView;
      // Choice mode 1 is single choice, which lets the selected row be shown as checked.
      list.setChoiceMode(1);
      list.setTextDirection(textDirection);
      list.setTextAlignment(textAlignment);
      SpinnerView spinner = this.spinner;
      int selectedItemPosition = spinner.getSelectedItemPosition();
      DropdownListView currentList = this.listView;
      // The popup state is read again after buildDropDown, and the row is synced only while the
      // popup is showing with a list.
      if (popup.isShowing() && currentList != null) {
         currentList.setListSelectionHidden(false);
         currentList.setSelection(selectedItemPosition);
         if (currentList.getChoiceMode() != 0) {
            currentList.setItemChecked(selectedItemPosition, true);
         }
      }

      // Listeners are added once per opening; a popup that is already showing keeps the ones from
      // its first show.
      if (!wasShowing) {
         ViewTreeObserver observer = spinner.getViewTreeObserver();
         if (observer != null) {
            PopupLayoutListener layoutListener = new PopupLayoutListener(1, this);
            observer.addOnGlobalLayoutListener(layoutListener);
            popup.setOnDismissListener(new PopupDismissListener(this, layoutListener));
         }
      }
   }

   @Override
   public final void setAdapter(ListAdapter adapter) {
      super.setAdapter(adapter);
      this.adapter = (SpinnerAdapter) adapter;
   }

   /**
    * Example: a spinner 300 wide with 10 px side padding, background padding 8 on each side, width
    * mode -2, content 500 and screen 400 gives available 384 and width max(min(500, 384), 280) =
    * 384; left-to-right popupX is 10 + 0 - 8 = 2.
    */
   public final void computeContentWidth() {
      PopupWindow popup = this.popup;
      Drawable background = popup.getBackground();
      SpinnerView spinner = this.spinner;
      Rect padding = spinner.paddingRect;
      int offset;
      if (background != null) {
         background.getPadding(padding);
         boolean rtlEnabled = RtlFlags.enabled;
         // Layout direction 1 is right-to-left, so the background padding shifts the popup from
         // the right edge instead of the left.
         if (spinner.getLayoutDirection() == 1) {
            offset = padding.right;
         } else {
            offset = -padding.left;
         }
      } else {
         // Without a background, the shared padding rect is zeroed so the width math below uses no
         // padding.
         offset = 0;
         padding.right = 0;
         padding.left = 0;
      }

      int paddingLeft = spinner.getPaddingLeft();
      int paddingRight = spinner.getPaddingRight();
      int width = spinner.getWidth();
      int dropDownWidth = spinner.dropDownWidth;
      if (dropDownWidth == -2) {
         int contentWidth = spinner.measureContentWidth(this.adapter, popup.getBackground());
         int available = spinner.getContext().getResources().getDisplayMetrics().widthPixels - padding.left - padding.right;
         this.setContentWidth(Math.max(contentWidth > available ? available : contentWidth, width - paddingLeft - paddingRight));
      } else if (dropDownWidth == -1) {
         this.setContentWidth(width - paddingLeft - paddingRight);
      } else {
         this.setContentWidth(dropDownWidth);
      }

      boolean rtl = RtlFlags.enabled;
      this.popupX = spinner.getLayoutDirection() == 1
            ? width - paddingRight - this.popupWidth - this.horizontalOffset + offset
            : paddingLeft + this.horizontalOffset + offset;
   }
}
