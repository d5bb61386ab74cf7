/*
 * Keeps the VIP plan list in memory, backed by the raw JSON string saved in shared preferences
 * under key_vip_list_data. The single instance is built on the first getInstance call; its
 * constructor reads the saved string, then on a background thread parses it into vipList and asks
 * the server for a fresh list. requestVipList replaces vipList and the saved string only when the
 * server returns a non-empty list whose text differs from cachedData, and updateVipList reports
 * such changes with a VipListEvent.
 */
package com.dream.era.global.cn.vip;

import android.text.TextUtils;

import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.thread.ThreadPlus;
import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.global.cn.network.NetWorKManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class VipDataManager
{
	private static final String TAG = "VipDataManager";


	private VipDataManager()
	{
		vipList = new CopyOnWriteArrayList<VipBean>();
		cachedData = SharePrefHelper.getInstance2()
			.getString("key_vip_list_data", "");
		// Restore the cached list first, then refresh it from the server
		ThreadPlus.execute(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					if (!TextUtils.isEmpty(cachedData))
					{
						ArrayList<VipBean> tempList = new Gson().fromJson(cachedData,
																	  new TypeToken<ArrayList<VipBean>>()
																	  {
																	  }.getType());

						if (tempList != null && tempList.size() > 0)
						{
							vipList.clear();
							vipList.addAll(tempList);
						}
					}
				}
				catch (Throwable throwable)
				{
					Logger.d(TAG, throwable.getLocalizedMessage());
				}
				// Runs outside the try, so a corrupt cached string still leads to a server
				// request; this first refresh posts no VipListEvent.
				requestVipList();
			}
		});
	}

	public static final class Singleton
	{
		public static final VipDataManager INSTANCE = new VipDataManager();
	}

	public static VipDataManager getInstance()
	{
		return VipDataManager.Singleton.INSTANCE;
	}

	public CopyOnWriteArrayList<VipBean> vipList;
	public String cachedData;


	/**
	 * Fetches the VIP list and stores it when it has changed.
	 *
	 * @return true if new data was stored
	 */
	public final boolean requestVipList()
	{
		CopyOnWriteArrayList<VipBean> dataList;
		try
		{
			String response = NetWorKManager.fetchMemberTypeList();
			if (TextUtils.isEmpty(response))
			{
				Logger.e(TAG, "doRequest() response 为空了");
				return false;
			}
			JSONObject info = new JSONObject(response);
			Logger.d(TAG, "doRequest() response:" + response);
			boolean isSuccess = info.optBoolean("success", false);
			if (!isSuccess)
			{
				Logger.d(TAG, "doRequest() isSuccess: false");
				return false;
			}
			String newData = info.optString("datas", "");
			Logger.d(TAG, "doRequest() datas:" + newData);
			// Compares raw text with cachedData, so a response identical to what was restored from
			// preferences returns false without parsing.
			if (TextUtils.isEmpty(newData) || newData.equals(cachedData))
			{
				Logger.d(TAG, "doRequest() 内容没有发生变化");
				return false;
			}
			Logger.d(TAG, "发生变化，进行更新");
			ArrayList<VipBean> tempList = new Gson().fromJson(newData, new TypeToken<ArrayList<VipBean>>()
			{
			}.getType());

			if (tempList == null || tempList.size() <= 0)
			{
				return false;
			}
			Logger.d(TAG, "为有效数据，进行更新存储");
			cachedData = newData;
			dataList = vipList;
			// A reader between clear and addAll can see an empty list, while iterators already
			// open keep the old snapshot because CopyOnWriteArrayList copies on each write.
			dataList.clear();
			dataList.addAll(tempList);
			SharePrefHelper.getInstance2()
				.putString("key_vip_list_data", newData);
			return true;
		}
		catch (Throwable throwable)
		{
			Logger.e(TAG, throwable.getLocalizedMessage());
		}
		return false;
	}


	public final VipBean getFirstVip()
	{
		CopyOnWriteArrayList<VipBean> dataList = vipList;
		// Returns null while the list is empty, for example before the cached data has been
		// restored.
		if (dataList != null && dataList.size() > 0)
		{
			return dataList.get(0);
		}

		return null;
	}


	/**
	 * Refreshes the VIP list off the main thread and posts a VipListEvent when it changed.
	 */
	public final void updateVipList()
	{
		// requestVipList blocks on a network call, so from the main thread it is moved to a
		// ThreadPlus worker; off the main thread it runs inline and the event is posted from the
		// caller's thread.
		if (UIUtils.isMainThread())
		{
			ThreadPlus.execute(new Runnable()
			{
				@Override
				public void run()
				{
					if (requestVipList())
					{
						EventBus.getDefault().post(new VipListEvent());
					}

				}
			});
		}
		else
		{
			if (requestVipList())
			{
				EventBus.getDefault().post(new VipListEvent());
			}
		}
	}
}
