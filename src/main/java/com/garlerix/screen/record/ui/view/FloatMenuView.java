package com.garlerix.screen.record.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dream.era.common.utils.UIUtils;
import com.garlerix.screen.record.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 悬浮球的扇形菜单：菜单项都叠在悬浮球（锚点）上，由 RecordFloatMenuView 按 orientation 做展开动画。
 * 锚点在距窗口顶部 70dp 处；靠右的方向（102、202、203）窗口左移了 70dp，锚点也在距左边 70dp 处。
 */
public class FloatMenuView extends FrameLayout {

    public final Context context;
    /**
     * 101 左侧，102 右侧，201 左上，202 右上，203 右下，204 左下
     */
    public int orientation = 201;
    public ArrayList<Integer> menuIds = new ArrayList<>();
    public final List<View> itemViews = new ArrayList<>();
    /**
     * 展开半径（像素）
     */
    public final int radius;
    public final long animDuration = 300;
    public final int itemSize;
    public final int anchorOffset;
    public TextView centerView;
    public ClickMenuListener listener;

    public FloatMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        radius = (int) UIUtils.dipToPx(context, 60);
        itemSize = (int) UIUtils.dipToPx(context, 40);
        anchorOffset = (int) UIUtils.dipToPx(context, 70);
        setClipChildren(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 容纳锚点加上展开半径
        int size = anchorOffset * 2 + itemSize;
        super.onMeasure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
    }

    /**
     * 按 menuIds 生成菜单项（文字按钮），最后加上中间的关闭按钮
     */
    public void addItemViews(Context context) {
        itemViews.clear();
        boolean right = orientation == 102 || orientation == 202 || orientation == 203;
        int left = right ? anchorOffset - itemSize / 2 : 0;
        int top = anchorOffset - itemSize / 2;
        for (final Integer id : menuIds) {
            TextView item = createItem(context, getMenuText(id), left, top);
            item.setId(id);
            item.setBackgroundResource(R.drawable.shape_float_menu_item);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMenuItemClick(id);
                    }
                }
            });
            itemViews.add(item);
        }
        centerView = createItem(context, "×", left, top);
        centerView.setBackgroundResource(R.drawable.shape_float_menu_center);
    }

    private TextView createItem(Context context, String text, int left, int top) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(11);
        item.setTextColor(0xFFFFFFFF);
        LayoutParams lp = new LayoutParams(itemSize, itemSize);
        lp.leftMargin = left;
        lp.topMargin = top;
        addView(item, lp);
        return item;
    }

    private String getMenuText(int id) {
        int res;
        if (id == R.id.iv_menu_item_start) {
            res = R.string.float_menu_start;
        } else if (id == R.id.iv_menu_item_pause) {
            res = R.string.float_menu_pause;
        } else if (id == R.id.iv_menu_item_resume) {
            res = R.string.float_menu_resume;
        } else if (id == R.id.iv_menu_item_stop) {
            res = R.string.float_menu_stop;
        } else if (id == R.id.iv_menu_item_screen_shot) {
            res = R.string.float_menu_screen_shot;
        } else if (id == R.id.iv_menu_item_crop) {
            res = R.string.float_menu_crop;
        } else if (id == R.id.iv_menu_item_tools) {
            res = R.string.float_menu_tools;
        } else {
            res = R.string.float_menu_go_main;
        }
        return context.getString(res);
    }

    /**
     * 中间关闭按钮的旋转动画
     */
    public void startRotateAnim(int from, int to) {
        if (centerView == null) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(centerView, "rotation", from, to);
        animator.setDuration(animDuration);
        animator.start();
    }

    public void setClickItemListener(ClickMenuListener listener) {
        this.listener = listener;
    }

    public interface ClickMenuListener {
        void onMenuItemClick(int menuId);
    }
}
