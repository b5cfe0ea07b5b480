// Stand-in for Material Components (dropdown menu end icon): follows whether its text field's
// popup is showing.
package dropdown;

import android.widget.AutoCompleteTextView;

public class DropdownMenuDelegate {
    public final AutoCompleteTextView autoCompleteView;
    public boolean popupShowing;

    public DropdownMenuDelegate(AutoCompleteTextView autoCompleteView) {
        this.autoCompleteView = autoCompleteView;
    }

    public void onPopupShowingChanged(boolean showing) {
    }
}
