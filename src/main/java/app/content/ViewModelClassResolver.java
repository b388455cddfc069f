package app.content;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ViewModelClassResolver implements Factory {
   /**
    * Casts the result of Preconditions.checkNotNullFromProvides to String; anything else throws ClassCastException.
    */
   public static String resolveViewModelClassName() {
      return (String)Preconditions.checkNotNullFromProvides(ViewModelClassNames.getViewModelClassName());
   }
}
