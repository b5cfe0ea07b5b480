/*
 * Lists UpdateAppInfo items as RecyclerView rows showing each package's name, label, version name
 * and icon, and opens the chosen app's details. A row click passes ItemClickListener's
 * connectivity and premium checks before reaching openInfo. openInfo stores the PackageInfo in the
 * shared AppSelection.current and starts ApplicationInformationActivity.
 */
package app.language.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import appselection.AppSelection
import app.listeners.PremiumClickListener
import models.UpdateAppInfo
import software.solvefen.phone.update.R
import software.solvefen.phone.update.activities.ApplicationInformationActivity
import software.solvefen.phone.update.activities.AutoScanActivity
import java.util.ArrayList

class ResultAdapter(activity: AutoScanActivity, packageInfos: ArrayList<UpdateAppInfo>) : RecyclerView.Adapter<ResultAdapter.ResultViewHolder>() {

    /**
     * Holds the AutoScanActivity passed in; openInfo and ItemClickListener cast it back to
     * Activity.
     */
    var context: Context = activity

    /**
     * The caller's list itself, not a copy, so later changes show only after the adapter is
     * notified.
     */
    var items: List<UpdateAppInfo> = packageInfos

    inner class ResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbView: AppCompatImageView
        val nameView: TextView
        val packageView: TextView
        val typeView: TextView
        val iconView: AppCompatImageView

        /**
         * Listeners are attached once per holder and receive the holder, so the position is
         * resolved on click, not at bind time.
         */
        init {
            iconView = itemView.findViewById(R.id.iv_item_result)
            thumbView = itemView.findViewById(R.id.iv_result_item)
            nameView = itemView.findViewById(R.id.tv_result_name)
            packageView = itemView.findViewById(R.id.tv_resultPackage)
            typeView = itemView.findViewById(R.id.tv_result_type)
            itemView.setOnClickListener(ItemClickListener(this@ResultAdapter, 0, this))
            iconView.setOnClickListener(PremiumClickListener(this@ResultAdapter, 2, this))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every item needs a non-null packageInfo, or binding throws; the label and icon are loaded
     * from the PackageManager on each bind.
     */
    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        holder.packageView.text = items[position].packageInfo!!.packageName
        holder.nameView.text = items[position].packageInfo!!.applicationInfo.loadLabel(context.packageManager)
        holder.typeView.text = items[position].packageInfo!!.versionName
        holder.thumbView.setImageDrawable(
            items[position].packageInfo!!.applicationInfo.loadIcon(
                context.packageManager
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.result_item, parent, false)
        return ResultViewHolder(view)
    }

    /**
     * Creates AppSelection.current on first use, then overwrites its packageInfo, so the latest
     * pick replaces any earlier one.
     */
    fun openInfo(position: Int) {
            if (AppSelection.current == null) {
                AppSelection.current = AppSelection()
            }
            AppSelection.current!!.packageInfo =
                items[position].packageInfo
            // The intent carries no extras; the chosen package is recorded only in
            // AppSelection.current.
            val intent = Intent(context, ApplicationInformationActivity::class.java)

            (context as Activity).startActivity(intent)
    }

    companion object {
        private const val defaultType = 0
    }
}
