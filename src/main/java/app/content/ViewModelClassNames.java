/*
 * Supplies the fully qualified view model class name as a fixed string.
 */
package app.content;

public abstract class ViewModelClassNames {
   public static String getViewModelClassName() {
      return "com.evnovia.tour.feature.selectcalli.SelectCalliViewModel";
   }
}
