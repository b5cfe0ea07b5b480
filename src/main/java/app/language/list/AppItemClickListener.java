/*
 * Handles a tap on a removable-app row: it records that row as the adapter's selection and passes
 * the app's package name to the adapter's listener.
 */
package app.language.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class AppItemClickListener implements View.OnClickListener {
    public final RemoveAppsAdapter.RemoveViewHolder holder;
    public final RemoveAppsAdapter adapter;
    public final int position;

    /**
     * The position argument is kept in a field, but onClick works from the holder's live position
     * instead.
     */
    public AppItemClickListener(RemoveAppsAdapter adapter, RemoveAppsAdapter.RemoveViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        RemoveAppsAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        // The position is taken at tap time, so if rows above were inserted or removed since
        // binding, the selection and the package still match the row that was tapped.
        int position = holder.getAdapterPosition();
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // Both the selection and the package come from the holder's current position, which is -1
        // while the row is being removed.
        if (position == RecyclerView.NO_POSITION) return;
        adapter.selectedPosition = position;
        RemoveAppsAdapter.SelectionListener listener = adapter.listener;
        // The adapter's listener must be set before any tap, or this check throws.
        Intrinsics.checkNotNull(listener);
        // For example, a tap on the third row gives position 2, so the package of apps.get(2) is
        // reported.
        String packageName = adapter.apps.get(position).packageName;
        Intrinsics.checkNotNullExpressionValue(packageName, "packageInfo[position].packageName");
        listener.onPackageSelected(packageName);
    }
}
