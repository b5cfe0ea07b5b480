/*
 * Handles a tap on a language row by passing the language code at the row's current position to
 * the adapter's listener.
 */
package app.language.list;

import android.view.View;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageAdapter.LanguageViewHolder holder;
    public final LanguageAdapter adapter;

    public LanguageClickListener(LanguageAdapter adapter, LanguageAdapter.LanguageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        LanguageAdapter adapter = this.adapter;
        LanguageAdapter.LanguageViewHolder holder = this.holder;
        // The position is read at tap time, so the reported code follows the row even after items
        // have moved since binding.
        adapter.listener.onLanguageSelected(adapter.items.get(holder.getAdapterPosition()).code);
    }
}
