/*
 * Window-insets listener for a SearchView that implements two interfaces: the Material ViewUtils
 * one, which also receives relative padding, and the AndroidX core one. Each callback passes the
 * call to a static SearchView method and returns that method's insets unchanged.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

public final class SearchViewInsetsListener implements ViewUtils.OnApplyWindowInsetsListener, OnApplyWindowInsetsListener {
    public final SearchView searchView;

    public SearchViewInsetsListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @NonNull
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat windowInsetsCompat) {
        // Core variant: delegates to SearchView.h with the held search view, the view and the
        // insets.
        return SearchView.h(this.searchView, view, windowInsetsCompat);
    }

    @NonNull
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat windowInsetsCompat, @NonNull ViewUtils.RelativePadding relativePadding) {
        // Material variant: delegates to SearchView.g and also passes the RelativePadding
        // argument.
        return SearchView.g(this.searchView, view, windowInsetsCompat, relativePadding);
    }
}
