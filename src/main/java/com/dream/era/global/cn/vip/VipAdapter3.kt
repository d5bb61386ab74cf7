/*
 * Lists VIP plans in a RecyclerView, one card per VipBean, and tracks which plan is selected. Each
 * bind fills the card from its bean and derives the shown price and a tip line, partly from the
 * row position. The card is styled as selected when its bean is the same object as selectedBean. A
 * tap stores that bean as selectedBean, rebinds every row through notifyDataSetChanged so that
 * only one card looks selected, and then passes the bean to the listener.
 */
package com.dream.era.global.cn.vip

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dream.era.common.utils.FileUtils
import com.dream.era.common.utils.UIUtils
import com.dream.era.global.cn.R
import com.dream.era.global.cn.feature.CouponManager
import java.util.concurrent.CopyOnWriteArrayList

class VipAdapter3(
    mContext: Context,
    items: CopyOnWriteArrayList<VipBean>,
    selectedBean: VipBean?,
    listener: VipAdapter.OnVipItemClickListener
) :
    RecyclerView.Adapter<VipAdapter3.MyViewHolder>() {
    val inflater: LayoutInflater

    val items: MutableList<VipBean>
    val listener: VipAdapter.OnVipItemClickListener
    /**
     * Compared by identity, not equality, so it highlights a row only when it is one of the
     * objects in items. Null leaves every card unselected.
     */
    var selectedBean: VipBean?

    init {
        this.inflater = LayoutInflater.from(mContext)
        this.items = items
        this.selectedBean = selectedBean
        this.listener = listener
    }

    /**
     * Looks up each child view once, so binding only sets values on the stored references.
     */
    override fun onCreateViewHolder(vg: ViewGroup, pos: Int): MyViewHolder {
        val view = inflater.inflate(R.layout.adapter_vip_item, null)
        val holder = MyViewHolder(view)
        holder.rlAll = view.findViewById(R.id.rl_all)
        holder.ivRecommend = view.findViewById(R.id.iv_recommend)
        holder.tvMsg = view.findViewById(R.id.tv_msg)
        holder.tvPrice = view.findViewById(R.id.tv_price)
        holder.tvUnit = view.findViewById(R.id.tv_unit)
        holder.tvOriginalPrice = view.findViewById(R.id.tv_original_price)
        holder.tvTip = view.findViewById(R.id.tv_tip)
        return holder
    }


    override fun onBindViewHolder(viewHolder: MyViewHolder, pos: Int) {
        // A position past the end of the list leaves the holder as it was.
        if (items.size > pos) {
            val bean = items[pos]

            // 显示套餐类型
            val typeName = bean.mTypeName
            viewHolder.tvMsg.setText(typeName)

            // 显示套餐金额
            val couponReceived = CouponManager.couponReceived
            var finalPrice = bean.mPrice
            // Plans priced above 39 are shown 20 higher: 49 displays as 69, while 39 stays 39. The
            // per-day tip below still divides the unchanged mPrice.
            if (finalPrice > 39) {
                finalPrice = bean.mPrice + 20
            }
            val price: String = FileUtils.formatPrice(finalPrice)
            viewHolder.tvPrice.setText(price)
            viewHolder.tvUnit.setText("元")
            // 显示原价
            viewHolder.tvOriginalPrice.getPaint()?.setAntiAlias(true)
            // Draws the original price with a line through it.
            viewHolder.tvOriginalPrice.getPaint()?.setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
            viewHolder.tvOriginalPrice.setText(bean.mPriceMsg)

            // Only the first row carries the recommend badge. The other rows hide it with GONE, so
            // a recycled holder drops a badge it showed before.
            if (pos == 0) {
                // 显示推荐图标
                viewHolder.ivRecommend.setVisibility(View.VISIBLE)
            } else {
                viewHolder.ivRecommend.setVisibility(View.GONE)
            }

            // 显示提示文案
            var tips: String = ""
            // The first two rows use fixed sale strings. Every later row shows the price per
            // active day: for example, 30 over 90 days gives about 0.33 元/天. A result under 0.01
            // is raised to 0.01.
            if (pos == 0) {
                tips = UIUtils.getStringRes(R.string.sale_yearly)
            } else if (pos == 1) {
                tips = UIUtils.getStringRes(R.string.sale_monthly)
            } else {
                // 计算平均一天的费用
                var dayPrice = bean.mPrice.toFloat() / bean.mActiveDay.toFloat()
                if (dayPrice < 0.01) {
                    dayPrice = 0.01f
                }
                tips = FileUtils.formatPrice(dayPrice).toString() + "元/天"
            }
            viewHolder.tvTip.setText(tips)

            val isSelected = bean === selectedBean
            if (isSelected) {
                viewHolder.rlAll.setSelected(true)
                viewHolder.tvMsg.setTextColor(UIUtils.getColorRes(R.color.vip_item_title_selected))
                viewHolder.tvPrice.setTextColor(UIUtils.getColorRes(R.color.text_color_white))
                viewHolder.tvUnit.setTextColor(UIUtils.getColorRes(R.color.text_color_white))
                viewHolder.tvOriginalPrice.setTextColor(UIUtils.getColorRes(R.color.color_f7f0e0))

                viewHolder.tvTip.setSelected(true)
                viewHolder.tvTip.setTextColor(UIUtils.getColorRes(R.color.text_color_black))
            } else {
                viewHolder.rlAll.setSelected(false)
                viewHolder.tvMsg.setTextColor(UIUtils.getColorRes(R.color.text_color_black5))
                viewHolder.tvPrice.setTextColor(UIUtils.getColorRes(R.color.text_color_black5))
                viewHolder.tvUnit.setTextColor(UIUtils.getColorRes(R.color.text_color_black5))
                viewHolder.tvOriginalPrice.setTextColor(UIUtils.getColorRes(R.color.themeTextColorPrimary))

                viewHolder.tvTip.setSelected(false)
                viewHolder.tvTip.setTextColor(UIUtils.getColorRes(R.color.text_color_black7))
            }

            // The listener runs after selectedBean has already changed and the rebind has been
            // requested.
            viewHolder.rlAll.setOnClickListener { selectedBean = bean; notifyDataSetChanged(); listener.onItemClick(bean) }
        }
    }


    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The fields are lateinit and filled in onCreateViewHolder, so a holder built any other way
     * throws on first access.
     */
    inner class MyViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
        lateinit var rlAll: RelativeLayout
        lateinit var ivRecommend: ImageView
        lateinit var tvMsg: TextView
        lateinit var tvPrice: TextView
        lateinit var tvUnit: TextView
        lateinit var tvOriginalPrice: TextView
        lateinit var tvTip: TextView
    }

    companion object
}
