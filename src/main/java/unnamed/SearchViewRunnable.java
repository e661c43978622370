/*
 * Runnable that performs one action on the held SearchView, chosen by kind, so the action can be
 * posted or delayed as a plain Runnable.
 */
package unnamed;

import com.google.android.material.search.SearchView;

public final class SearchViewRunnable implements Runnable {
    // Selects which SearchView action run() performs.
    public final int kind;
    public final SearchView searchView;

    public SearchViewRunnable(SearchView searchView, int i) {
        this.kind = i;
        this.searchView = searchView;
    }

    @Override
    public final void run() {
        // kind 0 calls SearchView.d and 1 calls e. 2 shows the view. Any other value requests
        // focus and shows the keyboard if needed.
        switch (this.kind) {
            case 0:
                SearchView.d(this.searchView);
                return;
            case 1:
                SearchView.e(this.searchView);
                return;
            case 2:
                this.searchView.show();
                return;
            default:
                this.searchView.requestFocusAndShowKeyboardIfNeeded();
                return;
        }
    }
}
