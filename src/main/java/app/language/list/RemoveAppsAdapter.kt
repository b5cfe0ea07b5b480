/*
 * Lists packages in one of two modes picked by type. Mode 1 shows plain rows whose tap goes to an
 * AppItemClickListener given on each bind. Mode 2 shows a check box and a background that reflect
 * whether the package is in RemoveAppsActivity.removablePackages, with taps going to an
 * AppSelectClickListener set once per holder. The check state is drawn from that shared collection
 * at bind time, so a change to it appears only once the row is bound again. Any other type leaves
 * rows unbound.
 */
package app.language.list

import android.content.Context
import android.content.pm.PackageInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import software.solvefen.phone.update.R
import software.solvefen.phone.update.activities.RemoveAppsActivity

/**
 * Holders read type once, when created, while binds read it every time. Changing it later
 * therefore leaves existing holders with the listener chosen at their creation.
 */
class RemoveAppsAdapter(@JvmField var context: Context, packageInfo: ArrayList<PackageInfo>, var type: Int) :
    RecyclerView.Adapter<RemoveAppsAdapter.RemoveViewHolder>() {
    @JvmField var selectedPosition = -1
    @JvmField var listener: SelectionListener? = null
    @JvmField var apps: ArrayList<PackageInfo> = packageInfo

    override fun onBindViewHolder(holder: RemoveViewHolder, position: Int) {
        if (type == 1) {
            holder.iconView.setImageDrawable(apps.get(position).applicationInfo.loadIcon(context.getPackageManager()))
            holder.nameText.setText(
                apps.get(position).applicationInfo.loadLabel(
                    context.getPackageManager()
                )
            )
            holder.packageText.setText(apps.get(position).packageName)
            // Mode 1 hides the check box entirely.
            holder.deleteView.setVisibility(View.GONE)
            // The listener reads the holder's position when the row is tapped.
            holder.itemView.setOnClickListener(AppItemClickListener(this, holder, position))
        } else if (type == 2) {
            holder.iconView.setImageDrawable(apps.get(position).applicationInfo.loadIcon(context.getPackageManager()))
            holder.nameText.setText(
                apps.get(position).applicationInfo.loadLabel(
                    context.getPackageManager()
                )
            )
            holder.packageText.setText(apps.get(position).packageName)
            holder.deleteView.setVisibility(View.VISIBLE)
            // Membership is tested with the PackageInfo object itself, not its package name.
            if (RemoveAppsActivity.removablePackages.contains(apps.get(position))) {
                // Both branches set the icon and the background, so a recycled row never keeps the
                // other row's selected or unselected look.
                holder.deleteView.setImageResource(R.drawable.check)
                holder.rootLayout.setBackground(context.getResources().getDrawable(R.drawable.mnubackshape2))
            } else {
                holder.deleteView.setImageResource(R.drawable.square)
                holder.rootLayout.setBackground(context.getResources().getDrawable(R.drawable.mnubackshape))
            }
        }
    }

    override fun getItemCount(): Int {
        return apps.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RemoveViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.remove_item, parent, false)
        return RemoveViewHolder(view)
    }

    interface SelectionListener {
        fun onPackageSelected(`package`: String)
        fun onSelectAll(select: Boolean)
    }

    inner class RemoveViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField val rootLayout: ConstraintLayout
        val nameText: TextView
        val iconView: AppCompatImageView
        @JvmField val deleteView: AppCompatImageView
        val packageText: TextView

        init {
            iconView = itemView.findViewById(R.id.iv_remove_icon)
            deleteView = itemView.findViewById(R.id.iv_delete_app)
            nameText = itemView.findViewById(R.id.tv_remove_name)
            packageText = itemView.findViewById(R.id.tv_remove_package)
            rootLayout = itemView.findViewById(R.id.removerItemBack)
            // Only mode 2 gets a per-holder tap listener here, and it is given the holder rather
            // than a fixed position.
            if (type == 2) {
                itemView.setOnClickListener(
                    AppSelectClickListener(
                        this@RemoveAppsAdapter,
                        this
                    )
                )
            }
        }
    }
}
