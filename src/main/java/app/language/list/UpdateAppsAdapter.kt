/*
 * Lists packages that have update information, one row each with package name, label, icon and an
 * installed-type label. A row tap goes to UpdateItemClickListener and the scanner icon to
 * MultiActionClickListener; both are set once per holder and given the holder rather than a
 * position. openAppInfo, reached from the tap path directly or through UpdateAppCallback, stores
 * the row's PackageInfo in the shared AppSelection slot and then starts
 * ApplicationInformationActivity from the context cast to Activity.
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
import models.UpdateAppInfo
import appselection.AppSelection
import app.listeners.MultiActionClickListener
import software.solvefen.phone.update.R
import software.solvefen.phone.update.activities.ApplicationInformationActivity

class UpdateAppsAdapter(var context: Context, updateAppsList: ArrayList<UpdateAppInfo>) :
    RecyclerView.Adapter<UpdateAppsAdapter.UpdateViewHolder>() {
    /**
     * Holds the list passed in, not a copy; binding and openAppInfo both index into it by
     * position.
     */
    var updateApps: List<UpdateAppInfo> = updateAppsList

    override fun onBindViewHolder(holder: UpdateViewHolder, position: Int) {
        // Each entry must carry a non-null packageInfo, or binding it throws here.
        holder.packageText.setText(updateApps[position].packageInfo!!.packageName)
        holder.nameText.setText(
            updateApps[position]
                .packageInfo!!.applicationInfo.loadLabel(context.getPackageManager())
        )
        val packageInfo: PackageInfo = updateApps.get(position).packageInfo!!
        // type 2 reads user-installed and 3 system-installed; any other value leaves typeText as
        // it was last set.
        if (updateApps[position].type == 2) {
            holder.typeText.setText(context.getString(R.string.userInstalled))
        } else if (updateApps[position].type == 3) {
            holder.typeText.setText(context.getString(R.string.systemInstalled))
        }
        holder.scanItemIcon.setImageDrawable(
            updateApps[position]
                .packageInfo!!.applicationInfo.loadIcon(context.getPackageManager())
        )
    }

    override fun getItemCount(): Int {
        return updateApps.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpdateViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.scanning_item, parent, false)
        return UpdateViewHolder(view)
    }

    /**
     * i must be a valid index into updateApps, or the lookup throws before anything starts.
     */
    fun openAppInfo(i: Int) {
        if (AppSelection.current == null) {
            AppSelection.current = AppSelection()
        }
        // Unlike the bind, this reads packageInfo without !!, so a null entry is stored as a null
        // selection.
        AppSelection.current!!.packageInfo = updateApps[i].packageInfo
        val intent = Intent(context, ApplicationInformationActivity::class.java)
        (context as Activity).startActivity(intent)
    }

    inner class UpdateViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: TextView
        val scanItemIcon: AppCompatImageView
        val scannerIcon: AppCompatImageView
        val packageText: TextView
        val typeText: TextView

        /**
         * The child views are looked up once per holder and reused for every later bind.
         */
        init {
            nameText = itemView.findViewById(R.id.tv_appName)
            scanItemIcon = itemView.findViewById(R.id.iv_scan_item)
            typeText = itemView.findViewById(R.id.tv_scannerType)
            scannerIcon = itemView.findViewById(R.id.iv_itemScanner)
            packageText = itemView.findViewById(R.id.tv_scannerpackage)
            itemView.setOnClickListener(UpdateItemClickListener(this@UpdateAppsAdapter, this))
            scannerIcon.setOnClickListener(MultiActionClickListener(this@UpdateAppsAdapter, 1, this))
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
