/*
 * Binds the same VipBean rows as VipAdapter but inflates the vipitem2 layout and reuses
 * VipAdapter.OnVipItemClickListener for clicks. The public fields mData, mContext and inflater
 * must be assigned before the RecyclerView asks for rows, since neither getItemCount nor
 * onCreateViewHolder checks them. Binding restyles each row by whether its bean is the same object
 * as mSelectedVipBean, and a click records that bean and forwards it to itemClickListener when one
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

public class VipAdapter2 extends RecyclerView.Adapter<VipAdapter2.MyViewHolder>
{
	public List mData;
	public Context mContext;
	public LayoutInflater inflater;
	public VipAdapter.OnVipItemClickListener itemClickListener;
	/**
	 * Identity, not content, decides selection, so beans from a newly parsed list never match an
	 * older selection.
	 */
	public VipBean mSelectedVipBean;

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
	public VipAdapter2.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		final View view = inflater.inflate(R.layout.vipitem2, null);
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

		// Out-of-range positions and null entries skip all binding, so the recycled row keeps its
		// earlier content.
		if (mData != null && mData.size() > position)
		{
			final VipBean vipBean = (VipBean)mData.get(position);
			if (vipBean != null)
			{

				// Each branch sets the full set of colours so no style leaks from a previous
				// binding; nameView ends in colorPrimary here and black_slight below, since its
				// second setTextColor call wins.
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
				// The highlight price appears formatted in highlightPriceView; priceView gets the
				// mPriceMsg text and is the view that may be struck through.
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
					// Anti-alias is turned on only in this branch and left as it is in the else
					// branch, so a recycled view keeps it once set.
					viewHolder.priceView.getPaint().setAntiAlias(true);

					viewHolder.priceView.getPaint()
						.setFlags(viewHolder.priceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

				}
				else
				{
					// Clearing is needed because recycled TextViews keep their paint; with
					// mIsDegradation 0 or 2 this branch removes a line left by an earlier bind.
					viewHolder.priceView.getPaint()
						.setFlags(viewHolder.priceView.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
				}
				viewHolder.priceView.setText(priceMsg);
				viewHolder.nameView.setText(nameMsg);


				View.OnClickListener clickListener = new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// Only this row becomes selected; the previously selected row keeps its
						// look until it is rebound.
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
		// mData must be non-null here, unlike in onBindViewHolder where it is checked.
		return mData.size();
	}

}
