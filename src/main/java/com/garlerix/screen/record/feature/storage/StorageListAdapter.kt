/*
 * Shows storage entries in a RecyclerView. Each row is inflated from an item layout, its four
 * child views are looked up once when the holder is created, and binding fills them from the bean
 * at that position. The adapter keeps a reference to the list it was given, so whoever owns that
 * list must notify the adapter after changing it. Row taps go to a click handler built from the
 * adapter, the position and the bean.
 */
package com.garlerix.screen.record.feature.storage

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dream.era.global.cn.vip.StorageItemClickListener
import com.garlerix.screen.record.R

class StorageListAdapter(
    context: Context,
    private val storageBeanList: ArrayList<StorageBean>,
    val itemClickListener: IItemClickListener
) : RecyclerView.Adapter<StorageListAdapter.MyViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Child views are cached in the holder here, so rebinding a reused row does not repeat
        // findViewById.
        val view = inflater.inflate(R.layout.setting_item_storage, null)
        return MyViewHolder(view).apply {
            titleView = itemView.findViewById(R.id.title)
            pathView = itemView.findViewById(R.id.subtitle)
            sizeView = itemView.findViewById(R.id.size)
            checkIcon = itemView.findViewById(R.id.check)
        }
    }

    override fun getItemCount(): Int = storageBeanList.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // A position outside the list leaves the row's views as they were.
        if (storageBeanList.isNotEmpty() && storageBeanList.size > position) {
            val storageBean = storageBeanList[position]
            holder.titleView.text = storageBean.name
            val path = storageBean.path
            // An empty or null path hides the subtitle. For example, the disabled placeholder row
            // has the path "" and shows no second line.
            if (TextUtils.isEmpty(path)) {
                holder.pathView.text = ""
                holder.pathView.visibility = View.GONE
            } else {
                holder.pathView.text = path
                holder.pathView.visibility = View.VISIBLE
            }
            val sizeLabel = storageBean.getSizeLabel()
            holder.sizeView.text = sizeLabel
            holder.checkIcon.isSelected = storageBean.isSelected
            // A new listener is set on every bind, so a recycled row never keeps the bean of the
            // item it showed before.
            holder.itemView.setOnClickListener(
                StorageItemClickListener(
                    this,
                    position,
                    storageBean
                )
            )
        }
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var titleView: TextView
        lateinit var pathView: TextView
        lateinit var sizeView: TextView
        lateinit var checkIcon: ImageView
    }

}
