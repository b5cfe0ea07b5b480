/*
 * Handles the select-all check box on the remove-apps screen by rewriting the shared static
 * removablePackages selection. Checking fills it with every package in the activity's app_pack;
 * unchecking empties it. Each path then shows or hides the remove icon and asks the list adapter
 * to redraw, skipping either step while that view or adapter is still null.
 */
package app.listeners;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import software.solvefen.phone.update.activities.RemoveAppsActivity;

public final class RemoveAppsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final RemoveAppsActivity activity;

    public RemoveAppsCheckListener(RemoveAppsActivity removeAppsActivity) {
        this.activity = removeAppsActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        RemoveAppsActivity removeAppsActivity = activity;
        if (isChecked) {
            // Select every app
            RemoveAppsActivity.removablePackages.clear();
            RemoveAppsActivity.removablePackages.addAll(removeAppsActivity.app_pack);
            ImageView removeAppsIcon = removeAppsActivity.iv_remove_apps;
            if (removeAppsIcon != null) {
                removeAppsIcon.setVisibility(View.VISIBLE);
            }
            RecyclerView.Adapter adapter = removeAppsActivity.removeAppsAdapter;
            if (adapter != null) {
                // A full refresh is used because every row's check state may have changed at once.
                adapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        RemoveAppsActivity.removablePackages.clear();
        ImageView removeAppsIcon = removeAppsActivity.iv_remove_apps;
        if (removeAppsIcon != null) {
            removeAppsIcon.setVisibility(View.GONE);
        }
        RecyclerView.Adapter adapter = removeAppsActivity.removeAppsAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
