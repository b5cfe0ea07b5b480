/*
 * Shows installed packages as a list, one row each with label, icon, package name and an
 * installed-type label. Rows get click handlers along two paths: the row and its icon use
 * listeners built once per holder, while the open and store icons use listeners rebuilt on each
 * bind with the bound position. Opening app information first stores the chosen PackageInfo in the
 * shared AppSelection slot, then starts ApplicationInformationActivity. The context must be an
 * Activity, because it is cast to one to start activities.
 */
package app.language.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import appselection.AppSelection
import software.solvefen.phone.update.R
import software.solvefen.phone.update.activities.ApplicationInformationActivity

/**
 * type 1 labels every row user-installed; any other value labels them all system-installed.
 */
class ManualAppsAdapter(var context: Context, packageInfoList: ArrayList<PackageInfo>, var type: Int) :
    RecyclerView.Adapter<ManualAppsAdapter.ManualViewHolder>() {
    /**
     * Holds the list passed in, not a copy, and rows index into it by position.
     */
    var apps: List<PackageInfo> = packageInfoList

    override fun onBindViewHolder(holder: ManualViewHolder, position: Int) {
        if (type == 1) {
            holder.typeText.setText(context.getString(R.string.userInstalled))
        } else {
            holder.typeText.setText(context.getString(R.string.systemInstalled))
        }
        holder.nameText.setText(apps[position].applicationInfo.loadLabel(context.getPackageManager()))
        holder.iconView.setImageDrawable(apps[position].applicationInfo.loadIcon(context.getPackageManager()))
        holder.packageText.setText(apps[position].packageName)
        // Rebuilt on every bind, so the captured position is the one this row was just bound at.
        holder.updateView.setOnClickListener(OpenAppClickListener(this, position))
        holder.checkView.setOnClickListener(MarketClickListener(this, position))
    }

    override fun getItemCount(): Int {
        return apps.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManualViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.manual_item, parent, false)
        return ManualViewHolder(view)
    }

    fun openAppInfo(i: Int) {
        // Creating the slot on first use means the following !! cannot meet a null slot.
        if (AppSelection.current == null) {
            AppSelection.current = AppSelection()
        }
        // Overwrites any earlier selection, and an index outside apps throws here, before any
        // activity starts.
        AppSelection.current!!.packageInfo = apps[i]
        val intent = Intent(context, ApplicationInformationActivity::class.java)
        (context as Activity).startActivity(intent)
    }

    inner class ManualViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: TextView
        val packageText: TextView
        val iconView: AppCompatImageView
        val checkView: AppCompatImageView
        val updateView: AppCompatImageView
        val typeText: TextView

        /**
         * The child views are looked up once per holder and reused for every later bind.
         */
        init {
            nameText = itemView.findViewById(R.id.tv_manual_name)
            packageText = itemView.findViewById(R.id.tv_manual_package)
            typeText = itemView.findViewById(R.id.tv_manual_type)
            iconView = itemView.findViewById(R.id.iv_manual_icon)
            checkView = itemView.findViewById(R.id.iv_manual_check)
            updateView = itemView.findViewById(R.id.tv_manual_update)
            // A row click goes through the online and premium checks, while the app's icon opens
            // information directly (the check icon opens the store page, set on every bind).
            itemView.setOnClickListener(ManualItemClickListener(this@ManualAppsAdapter, this))
            iconView.setOnClickListener(ManualInfoClickListener(this@ManualAppsAdapter, this))
        }
    }
}
