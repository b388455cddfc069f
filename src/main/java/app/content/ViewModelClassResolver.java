package app.content;

import w5.d_2;
import w5.e_2;

public abstract class ViewModelClassResolver implements e_2 {
   /**
    * Casts the result of d_2.d to String; anything else throws ClassCastException.
    */
   public static String resolveViewModelClassName() {
      return (String)d_2.d(ViewModelClassNames.getViewModelClassName());
   }
}
