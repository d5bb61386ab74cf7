/*
 * Feeds a RecyclerView with VipBean rows taken from the raw mData list and tracks which one the
 * user picked. The caller assigns the public fields mData, mContext and inflater before the view
 * asks for rows. onCreateViewHolder inflates vipitem and caches its text views, and
 * onBindViewHolder fills and restyles them by comparing the bean with mSelectedVipBean by
 * reference. A click stores that bean as the selection and passes it to itemClickListener when one
 * is set.
 */
package com.dream.era.global.cn.vip;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dream.era.common.utils.FileUtils;
import com.dream.era.global.cn.R;

import java.util.List;

public class VipAdapter extends RecyclerView.Adapter<VipAdapter.MyViewHolder>
{
	/**
	 * Each element is cast to VipBean when bound; getItemCount calls size() on it without a check,
	 * so it must be non-null whenever the view counts rows.
	 */
	public List mData;
	public Context mContext;
	public LayoutInflater inflater;
	/**
	 * Compared with ==, so a bean parsed afresh with equal content does not count as selected.
	 */
	public VipBean mSelectedVipBean;
	public OnVipItemClickListener itemClickListener;


	public class MyViewHolder extends RecyclerView.ViewHolder
	{


		public RelativeLayout itemLayout;
		public TextView nameView;
		public TextView typeNameView;
		public TextView descView;
		public TextView highlightPriceView;
		public TextView priceUnitView;
		public TextView priceView;

		public MyViewHolder(View itemView)
		{
			super(itemView);

		}


	}

	@Override
	public VipAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		final View view = inflater.inflate(R.layout.vipitem, null);
		final MyViewHolder holder = new MyViewHolder(view);

		holder.itemLayout = view.findViewById(R.id.item_layout);
		holder.typeNameView = view.findViewById(R.id.vip_date);
		holder.descView = view.findViewById(R.id.price_msg);
		holder.highlightPriceView = view.findViewById(R.id.price_gradient);
		holder.priceUnitView = view.findViewById(R.id.price_unit);
		holder.priceView = view.findViewById(R.id.price);
		holder.nameView = view.findViewById(R.id.vip_type);

		return holder;
	}


	@Override
	public void onBindViewHolder(MyViewHolder holder, int position)
	{
		final MyViewHolder viewHolder = holder;

		// Positions past the end of the list, and null entries below, skip all binding, so a
		// recycled row keeps whatever it showed before.
		if (mData != null && mData.size() > position)
		{
			final VipBean vipBean = (VipBean)mData.get(position);
			if (vipBean != null)
			{
				// Both branches set every restyled colour so a recycled row loses the look of its
				// previous binding; the selected row ends with nameView in colorPrimary because
				// the later call overrides the four_two_black one.
				if (vipBean == mSelectedVipBean)
				{
					viewHolder.itemLayout.setSelected(true);
					viewHolder.typeNameView.setTextColor(mContext.getResources()
						.getColor(R.color.four_two_black));
					viewHolder.nameView.setTextColor(mContext.getResources()
							   .getColor(R.color.four_two_black));
					viewHolder.descView.setTextColor(mContext.getResources()
							   .getColor(R.color.four_two_black));

					viewHolder.priceUnitView.setTextColor(mContext.getResources()
							   .getColor(R.color.four_two_black));

					viewHolder.priceView.setTextColor(mContext.getResources()
							   .getColor(R.color.four_two_black));

					viewHolder.nameView.setTextColor(mContext.getResources()
							   .getColor(R.color.colorPrimary));
				}
				else
				{
					// Unselected rows use eight_six_black, and nameView finally gets black_slight
					// from its second setTextColor call.
					viewHolder.itemLayout.setSelected(false);
					viewHolder.typeNameView.setTextColor(mContext.getResources()
							   .getColor(R.color.eight_six_black));
					viewHolder.nameView.setTextColor(mContext.getResources()
							   .getColor(R.color.eight_six_black));
					viewHolder.descView.setTextColor(mContext.getResources()
							   .getColor(R.color.eight_six_black));

					viewHolder.priceUnitView.setTextColor(mContext.getResources()
							   .getColor(R.color.eight_six_black));

					viewHolder.priceView.setTextColor(mContext.getResources()
							   .getColor(R.color.eight_six_black));

					viewHolder.nameView.setTextColor(mContext.getResources()
							   .getColor(R.color.black_slight));
				}
				String typeName = vipBean.mTypeName;

				String price;
				float priceV = vipBean.mHighlightPrice;
				// highlightPriceView shows the formatted mHighlightPrice, while priceView below
				// shows the mPriceMsg text, which is the view that may be struck through.
				price = FileUtils.formatPrice(priceV);

				String priceUnit = vipBean.mHighlightPriceUnit;
				int isNeedDescending = vipBean.mIsDegradation;
				String priceMsg = vipBean.mPriceMsg;

				String nameMsg = vipBean.mNameMsg;

				viewHolder.typeNameView.setText(typeName);
				viewHolder.highlightPriceView.setText(price);
				viewHolder.priceUnitView.setText(priceUnit);
				// The strike-through flag is set for rows whose mIsDegradation is 1 and cleared
				// otherwise; other paint flags are kept.
				if (isNeedDescending == 1)
				{
					viewHolder.priceView.getPaint()
						.setFlags(viewHolder.priceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

				}
				else
				{
					// Clearing matters because the paint belongs to a recycled TextView, and a row
					// bound after a struck-through one would otherwise keep the line;
					// mIsDegradation 0 or 2 both reach this branch.
					viewHolder.priceView.getPaint()
						.setFlags(viewHolder.priceView.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
				}
				viewHolder.priceView.setText(priceMsg);
				viewHolder.nameView.setText(nameMsg);


				// Only this row's layout is marked selected on click; other rows keep their
				// selected look until they are bound again and compared with the new
				// mSelectedVipBean.
				View.OnClickListener clickListener = new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						viewHolder.itemLayout.setSelected(true);
						mSelectedVipBean = vipBean;
						if (itemClickListener != null)
						{
							itemClickListener.onItemClick(mSelectedVipBean);
						}
					}
				};

				viewHolder.itemLayout.setOnClickListener(clickListener);
			}
		}

	}


	@Override
	public int getItemCount()
	{
		return mData.size();
	}


	public  interface OnVipItemClickListener
	{
		void onItemClick(VipBean vipBean);

	}



}
