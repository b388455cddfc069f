/*
 * Provides the view model's class name as a key string and fails fast if it is null.
 */
package app.comment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CommentsViewModelResolver implements Factory {
  public static String getViewModelKey() {
    String _viewModelKey = (String) Preconditions.checkNotNullFromProvides(CommentsViewModelName.getClassName());
    return _viewModelKey;
  }
}
