/*
 * Caches comments in memory for paging. Loaded pages are appended at the end, a single new comment
 * goes to the front, and a comment can be removed by id. The cursor for the next page is kept
 * beside them.
 */
package app.comment;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import com.evnovia.tour.model.Comment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CommentStore {
    private ArrayList<Comment> comments = new ArrayList<>();
    /**
     * The server cursor after the last cached page; null when no later page exists.
     */
    private String nextCursor;

    public final String getNextCursor() {
        return this.nextCursor;
    }

    public final void setNextCursor(String nextCursor) {
        this.nextCursor = nextCursor;
    }
    
    public final void addComments(List comments) {
        Intrinsics.checkNotNullParameter(comments, "comments");
        this.comments.addAll(comments);
    }
    
    public final void removeComment(String commentId) {
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        // Linear search for the first comment with a matching id. index ends at -1 when none
        // matches, so an unknown id does nothing. With ids [a, b, a], removing a deletes only
        // index 0.
        Iterator<Comment> iterator = this.comments.iterator();
        
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            
            if (Intrinsics.areEqual(iterator.next().getId(), commentId)) {
                break;
            }
            index += 1;
        }
        
        if (index != -1) {
            this.comments.remove(index);
        }
    }
    
    public final List<Comment> getComments() {
        // When non-empty, this returns the store's own list, not a copy.
        return this.comments.isEmpty() ? CollectionsKt.emptyList() : this.comments;
    }
    
    public final void addComment(Comment comment) {
        Intrinsics.checkNotNullParameter(comment, "comment");
        // Index 0 places it ahead of all paged comments.
        this.comments.add(0, comment);
    }
}
