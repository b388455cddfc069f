/*
 * Callback contract: an implementer receives the new search query string through one method.
 */
package app.gallery;

public interface SearchQueryListener {
    void onQueryChanged(String query);
}
