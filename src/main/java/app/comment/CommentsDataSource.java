package app.comment;

/**
 * Subscribes the given comments activity; it is called once, when the fragment is injected.
 */
public interface CommentsDataSource {
    void subscribe(CommentsActivity activity);
}
