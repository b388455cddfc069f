package app.comment;

import w5.d_2;
import w5.e_2;

public abstract class CommentsViewModelResolver implements e_2 {
  public static String getViewModelKey() {
    // Derives the key from the view model's class name; a non-String result throws
    // ClassCastException.
    String _viewModelKey = (String) d_2.d(CommentsViewModelName.getClassName());
    return _viewModelKey;
  }
}
