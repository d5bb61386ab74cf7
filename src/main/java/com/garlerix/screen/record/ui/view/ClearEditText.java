/*
 * Adds a clear button to an edit text, using the end compound drawable. The icon shows only while
 * the field has focus and holds text, and the focus and text listeners keep it in step with those
 * two states. A tap released inside the icon area empties the field, which in turn hides the icon
 * through the text listener.
 */
package com.garlerix.screen.record.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.dream.era.common.utils.UIUtils;
import com.garlerix.screen.record.R;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
   public final Drawable clearIcon;
   public boolean focused;

   public ClearEditText(Context context, AttributeSet attrs) {
      super(context, attrs, android.R.attr.editTextStyle);
      // Index 2 is the right-hand compound drawable. One set in XML is used if present, otherwise
      // the default clear icon is used.
      Drawable icon = this.getCompoundDrawables()[2];
      if (icon == null) {
         icon = this.getResources().getDrawable(R.drawable.ic_edit_clear);
      }
      this.clearIcon = icon;
      // setCompoundDrawables draws using the drawable's own bounds, so the icon is fixed here to a
      // 22dp square. Without bounds it would not appear.
      this.clearIcon.setBounds(0, 0, (int) UIUtils.dipToPx(this.getContext(), 22.0F), (int) UIUtils.dipToPx(this.getContext(), 22.0F));
      this.setClearIconVisible(false);
      this.setOnFocusChangeListener(this);
      this.addTextChangedListener(this);
   }

   @Override
   public final void afterTextChanged(Editable editable) {
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      // This flag is what onTextChanged checks, so text set while unfocused never shows the icon.
      this.focused = hasFocus;
      if (hasFocus) {
         this.setClearIconVisible(this.getText().length() > 0);
      } else {
         this.setClearIconVisible(false);
      }

   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
      // The icon shows for any non-empty text and hides when the text becomes empty, including
      // after a tap on the icon.
      if (this.focused) {
         this.setClearIconVisible(text.length() > 0);
      }

   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      // Action 1 is ACTION_UP. The check runs only while the icon is attached, because a null
      // right drawable means it is hidden.
      if (event.getAction() == 1 && this.getCompoundDrawables()[2] != null) {
         int x = (int) event.getX();
         int y = (int) event.getY();
         int iconHeight = this.getCompoundDrawables()[2].getBounds().height();
         // The icon is taken to be vertically centered. For example, a view 100 high with a
         // 60-high icon gives a hit band from y 20 to 80.
         int iconTop = (this.getHeight() - iconHeight) / 2;
         boolean inIconColumn;
         // The hit column lies between the total right padding, which includes the icon, and the
         // plain right padding.
         if (x > this.getWidth() - this.getTotalPaddingRight() && x < this.getWidth() - this.getPaddingRight()) {
            inIconColumn = true;
         } else {
            inIconColumn = false;
         }

         boolean touchedIcon;
         if (inIconColumn && y > iconTop && y < iconTop + iconHeight) {
            touchedIcon = true;
         } else {
            touchedIcon = false;
         }

         if (touchedIcon) {
            this.setText("");
         }
      }

      // The event still goes to the base class, so cursor placement and focus handling happen for
      // every touch.
      return super.onTouchEvent(event);
   }

   public void setClearIconVisible(boolean visible) {
      Drawable drawable;
      if (visible) {
         drawable = this.clearIcon;
      } else {
         drawable = null;
      }

      // Only the right slot is replaced. The left, top and bottom drawables are passed back
      // unchanged.
      this.setCompoundDrawables(this.getCompoundDrawables()[0], this.getCompoundDrawables()[1], drawable, this.getCompoundDrawables()[3]);
   }
}
