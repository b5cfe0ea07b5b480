/*
 * Toggles the tapped app in or out of the removal selection kept in
 * RemoveAppsActivity.removablePackages, a static collection shared by every adapter. Each toggle
 * swaps the row's icon and background between the selected and unselected look, then tells the
 * adapter's optional listener whether anything remains selected.
 */
package app.language.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import software.solvefen.phone.update.R;
import software.solvefen.phone.update.activities.RemoveAppsActivity;

public final class AppSelectClickListener implements View.OnClickListener {
    public final RemoveAppsAdapter.RemoveViewHolder holder;
    public final RemoveAppsAdapter adapter;

    public AppSelectClickListener(RemoveAppsAdapter adapter, RemoveAppsAdapter.RemoveViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        RemoveAppsAdapter adapter = this.adapter;
        RemoveAppsAdapter.RemoveViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "this$1");
        // -1 while the row is being removed: there is no app to toggle.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        // Toggle the app in or out of the removal selection
        if (!RemoveAppsActivity.removablePackages.contains(adapter.apps.get(holder.getAdapterPosition()))) {
            // The selected look is the check icon with the mnubackshape2 background. The
            // unselected look below reverses both.
            holder.deleteView.setImageResource(R.drawable.check);
            holder.rootLayout.setBackground(adapter.context.getResources().getDrawable(R.drawable.mnubackshape2));
            // The app is added only after the row has been restyled.
            RemoveAppsActivity.removablePackages.add(adapter.apps.get(holder.getAdapterPosition()));
            // The listener is optional. It receives whether anything is still selected, so the
            // remove icon shows only then.
            RemoveAppsAdapter.SelectionListener selectionListener = adapter.listener;
            if (selectionListener != null)
                selectionListener.onSelectAll(true);
        } else {
            RemoveAppsActivity.removablePackages.remove(adapter.apps.get(holder.getAdapterPosition()));
            holder.deleteView.setImageResource(R.drawable.square);
            holder.rootLayout.setBackground(adapter.context.getResources().getDrawable(R.drawable.mnubackshape));
            RemoveAppsAdapter.SelectionListener selectionListener = adapter.listener;
            if (selectionListener != null)
                selectionListener.onSelectAll(!RemoveAppsActivity.removablePackages.isEmpty());
        }
    }
}
