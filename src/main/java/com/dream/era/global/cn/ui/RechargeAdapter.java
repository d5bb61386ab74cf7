/*
 * Adapts a list of recharge records to RecyclerView rows showing member type, formatted price,
 * expiration time and payment time. The caller must assign dataList and inflater before the
 * RecyclerView uses the adapter. onCreateViewHolder looks up the row views once and stores them in
 * the holder, and onBindViewHolder fills them from the record at each position.
 */
package com.dream.era.global.cn.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dream.era.common.utils.DateUtils;
import com.dream.era.common.utils.FileUtils;
import com.dream.era.global.cn.vip.VipRechargeBean;
import com.dream.era.global.cn.R;

import java.util.List;

public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.MyViewHolder> {

    /**
     * The raw list's elements are cast to VipRechargeBean when bound, so it must hold only that
     * type.
     */
    public List dataList;
    public LayoutInflater inflater;

    @Override
    public final int getItemCount() {
        // There is no null check here, so dataList must be set before the adapter is attached.
        return dataList.size();
    }

    @Override
    public final void onBindViewHolder(MyViewHolder holder, int position) {
        MyViewHolder myViewHolder = holder;
        if (this.dataList == null && this.dataList.size() <= position) {
            return;
        }
        // A null element is skipped, which leaves the row showing whatever it last displayed.
        VipRechargeBean rechargeBean = (VipRechargeBean) this.dataList.get(position);
        if (rechargeBean == null) {
            return;
        }
        // An empty type name leaves the previous text in a recycled row, because the field is not
        // cleared.
        if (!TextUtils.isEmpty(rechargeBean.mMemberTypeName)) {
            myViewHolder.tvMemberType.setText(rechargeBean.mMemberTypeName);
        }
        myViewHolder.tvPrice.setText(FileUtils.formatPrice((rechargeBean.mMemberPrice)));

        // Both timestamps are formatted with the same full date-and-time pattern.
        String date = DateUtils.formatDate(rechargeBean.mExpirationTimeStamp,"yyyy-MM-dd HH:mm:ss");
        myViewHolder.tvExpireTime.setText(date);
        date = DateUtils.formatDate(rechargeBean.mPayTimeStamp,"yyyy-MM-dd HH:mm:ss");
        myViewHolder.tvPayTime.setText(date);
    }

    @Override
    public final MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root layout parameters from the item XML are not
        // applied.
        View view = inflater.inflate(R.layout.item_recharge, null);
        MyViewHolder viewHolder = new MyViewHolder(view);
        // The holder's fields are filled here rather than in its constructor, so a holder built
        // elsewhere would have null views.
        viewHolder.tvMemberType = view.findViewById(R.id.tv_title);
        viewHolder.tvPrice = view.findViewById(R.id.tv_price);
        viewHolder.tvExpireTime = view.findViewById(R.id.tv_expire_time);
        viewHolder.tvPayTime = view.findViewById(R.id.tv_pay_time);
        return viewHolder;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView tvMemberType;
        public TextView tvPrice;
        public TextView tvExpireTime;
        public TextView tvPayTime;

        public MyViewHolder(View view) {
            super(view);
        }

    }
    public interface OnVipItemClickListener {
    }
}
