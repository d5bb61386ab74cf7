/*
 * Shows a bottom sheet of options and reports the one that was tapped. Each item gets a row with a
 * radio icon, a title and an optional description. The constructor does all the work: it fills the
 * header from the passed data, inflates rows in the set's iteration order, and checks the row
 * whose id equals the data's selected type. Tapping a row hands that item to the callback and then
 * dismisses, while tapping the dismiss area only dismisses. The dialog keeps no selection state of
 * its own.
 */
package com.garlerix.screen.record.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dream.era.common.base.BottomDialogBase;
import com.dream.era.common.listener.DebouncingOnClickListener;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.recorder.model.ItemCore;
import com.garlerix.screen.record.ui.callback.IOptionDialogCallback;

import java.util.LinkedHashSet;
import java.util.Set;

public class CommonOptionDialog<T> extends BottomDialogBase {

    public final IOptionDialogCallback callback;
    public final LinearLayout dismissArea;
    public final LinearLayout optionContainer;
    public final LayoutInflater inflater;
    public final TextView titleView;
    public final TextView subtitleView;

    public CommonOptionDialog(Activity activity, CommonData data, IOptionDialogCallback callback) {
        super(activity);
        this.callback = callback;
        if (data == null || data.options == null || data.options.size() <= 0) {
            dismiss();
        }
        dismissArea = findViewById(R.id.ll_dismiss_area);
        optionContainer = findViewById(R.id.ll_option_container);
        titleView = findViewById(R.id.tv_title);
        subtitleView = findViewById(R.id.tv_subtitle);

        inflater = LayoutInflater.from(context);
        titleView.setText(data.title);
        String subtitle = data.subtitle;
        // Hide the subtitle when it is null or empty so it takes no space; otherwise show it and
        // fill it.
        if (TextUtils.isEmpty(subtitle)) {
            subtitleView.setVisibility(View.GONE);
        } else {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(subtitle);
        }

        dismissArea.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dismiss();
            }
        });

        // Rows follow the set's iteration order, which is insertion order for the LinkedHashSet
        // that CommonData's constructor takes; null entries get no row.
        for (ItemCore core : (Set<ItemCore>) data.options) {
            if (core == null) continue;
            // The row is inflated without a parent and is attached by addView at the end of this
            // iteration.
            View itemView = inflater.inflate(R.layout.item_common_option, null);
            TextView titleView = itemView.findViewById(R.id.tv_item_title);
            TextView subtitleView = itemView.findViewById(R.id.tv_item_subtitle);
            ImageView icon = itemView.findViewById(R.id.iv_icon);
            titleView.setText(core.title);
            if (TextUtils.isEmpty(core.desc)) {
                subtitleView.setVisibility(View.GONE);
            } else {
                subtitleView.setVisibility(View.VISIBLE);
                subtitleView.setText(core.desc);
            }
            // Example: with selectedType 3, only the item whose id is 3 shows the checked radio;
            // if no id matches, every row shows unchecked.
            icon.setImageResource(data.selectedType == core.id ? R.drawable.radio_button_checked : R.drawable.radio_button_unchecked);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback may be null, in which case a tap only closes the dialog.
                    if (callback != null) {
                        callback.onItemSelected(core);
                    }
                    dismiss();
                }
            });
            optionContainer.addView(itemView);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_common_option;
    }

    public static class CommonData<T> {
        public final String title;
        public final String subtitle;
        public final Set options;
        public int selectedType;

        public CommonData(String title, String subTitle, LinkedHashSet options, int selectThemeId) {
            super();
            this.title = title;
            this.subtitle = subTitle;
            this.options = options;
            this.selectedType = selectThemeId;
        }
    }

}
