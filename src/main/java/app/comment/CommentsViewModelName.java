/*
 * Supplies the view model's fully qualified class name as a string.
 */
package app.comment;

public abstract class CommentsViewModelName {
    public static String getClassName() {
        return "com.evnovia.tour.feature.comment.CommentsViewModel";
    }
}
