/*
 * Binds a flat list of IssueBean rows to a RecyclerView. Header rows show only the name text,
 * while item rows show a card with a title and HTML tips that expand and collapse on tap. Fold
 * state lives in each bean, so it survives view recycling; applyFoldState draws that state and
 * flips the stored flag.
 */
package com.garlerix.screen.record.feature.issue

import android.app.Activity
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.dream.era.common.utils.UIUtils
import com.garlerix.screen.record.R

class IssueAdapter(activity: Activity, issueList: ArrayList<IssueBean>) :
    RecyclerView.Adapter<IssueAdapter.MyViewHolder>() {
    private val issues: MutableList<IssueBean>
    private val inflater: LayoutInflater

    init {
        this.issues = issueList
        this.inflater = LayoutInflater.from(activity)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Inflated with no parent, so the root's XML layout parameters are not applied.
        val item: View = inflater.inflate(R.layout.fragment_issue_item, null)
        val holder: MyViewHolder = MyViewHolder(item)
        holder.nameText = item.findViewById<TextView>(R.id.name_text)
        holder.foldLayout = item.findViewById<RelativeLayout>(R.id.fold_layout)
        holder.titleText = item.findViewById<TextView>(R.id.title_text)
        holder.tipsText = item.findViewById<TextView>(R.id.tips_text)
        holder.arrowIcon = item.findViewById<ImageView>(R.id.arrow_icon)
        holder.cardView = item.findViewById<CardView>(R.id.card_view)
        return holder
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // If the position is past the end of the list, the view is left unchanged.
        if (issues.size <= position) {
            return
        }
        val bean: IssueBean = issues.get(position)
        val isTitleType: Boolean = bean.isTitleType()
        if (isTitleType) {
            holder.nameText.setVisibility(View.VISIBLE)
            var name: String? = bean.name
            name = name ?: ""
            holder.nameText.setText(name)
            holder.cardView.setVisibility(View.GONE)
        } else {
            holder.nameText.setVisibility(View.GONE)
            holder.nameText.setText("")
            holder.cardView.setVisibility(View.VISIBLE)
            var title: String? = bean.title
            title = title ?: ""
            holder.titleText.setText(title)
            var tip: String? = bean.tips
            tip = tip ?: ""
            // Tips are parsed as HTML. They start hidden here, and applyFoldState below sets the
            // final visibility.
            holder.tipsText.setText(Html.fromHtml(tip))
            holder.tipsText.setVisibility(View.GONE)
        }

        // Reads the bean's flag at tap time. A collapsed bean (true) is shown and stored as false,
        // and a second tap hides it again.
        holder.foldLayout.setOnClickListener {
            applyFoldState(holder, bean.isFold(), bean)
        }

        // Passing the negated flag redraws the current state without changing it, so a new bean
        // holding true is drawn collapsed and stays true.
        applyFoldState(holder, !bean.isFold(), bean)
    }

    override fun getItemCount(): Int {
        return issues.size
    }

    inner class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        lateinit var nameText: TextView

        lateinit var foldLayout: RelativeLayout

        lateinit var titleText: TextView

        lateinit var tipsText: TextView

        lateinit var arrowIcon: ImageView

        lateinit var cardView: CardView
    }

    companion object {
        @JvmStatic
        public fun applyFoldState(
            holder: MyViewHolder,
            isFold: Boolean,
            bean: IssueBean
        ) {
            // Here isFold true means show the tips, with the highlighted title colour and a
            // selected arrow. The bean then stores the opposite value, where false means expanded.
            val tipFontColor: Int
            if (isFold) {
                holder.tipsText.setVisibility(View.VISIBLE)
                tipFontColor = R.color.color_7F5AFF
            } else {
                holder.tipsText.setVisibility(View.GONE)
                tipFontColor = R.color.color_333333
            }
            holder.titleText.setTextColor(UIUtils.getColorRes(tipFontColor))
            holder.arrowIcon.setSelected(isFold)
            bean.setFold(!isFold)
        }
    }
}
