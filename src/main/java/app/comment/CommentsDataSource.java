package app.comment;

/**
 * Injects the given comments sheet; it is called once, when the fragment is injected.
 */
public interface CommentsDataSource {
    void injectCommentsActivity(CommentsActivity fragment);
}
