/*
 * Binds a list of languages to rows that show a flag and a name. The row whose code matches the
 * language stored in preferences gets a highlighted background. Each row gets a click listener
 * that passes that row's language code to the selection listener. The adapter keeps a reference to
 * the caller's list, and that list's size is the row count.
 */
package app.language.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.language.Language;
import app.language.select.LanguageSelectListener;
import app.premium.LanguagePreferences;

import java.util.ArrayList;

import software.solvefen.phone.update.R;
import software.solvefen.phone.update.activities.TranslationActivity;

public final class LanguageAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<Language> items;
    public LanguageSelectListener listener;
    /**
     * Read on every bind to find which language is currently chosen.
     */
    public LanguagePreferences localeManager;

    public final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout container;
        public TextView flagText;
        public TextView nameText;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            this.container = (ConstraintLayout) itemView.findViewById(R.id.mainConst);
            this.flagText = (TextView) itemView.findViewById(R.id.flagImage);
            this.nameText = (TextView) itemView.findViewById(R.id.countryName);
        }
    }

    public LanguageAdapter(ArrayList<Language> arrayList, Context context,
            TranslationActivity.LanguageClickHandler listener) {
        ArrayList<Language> languages = new ArrayList<>();
        // The caller's list is stored by reference, so later changes to it show up after a notify
        // call.
        this.items = arrayList;
        this.context = context;
        this.listener = listener;
        this.localeManager = new LanguagePreferences(context);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
        // The currently chosen language gets the highlighted background
        if (this.localeManager.getLanguage().equals(this.items.get(position).code)) {
            languageViewHolder.container.setBackground(this.context.getDrawable(R.drawable.mnubackshape2));
        } else {
            languageViewHolder.container.setBackground(this.context.getDrawable(R.drawable.mnubackshape));
        }
        languageViewHolder.flagText.setText(this.items.get(position).flag);
        languageViewHolder.nameText.setText(this.items.get(position).name);
        // A new listener is attached on each bind. It captures the holder rather than position, so the
        // code it reports matches the row's position when it is tapped.
        languageViewHolder.container.setOnClickListener(new LanguageClickListener(this, languageViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The view is not attached to the parent here, because RecyclerView attaches it itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lanuges_item, viewGroup, false);
        return new LanguageViewHolder(inflate);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
