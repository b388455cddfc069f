package app.posts

import com.evnovia.tour.model.Post
import com.evnovia.tour.model.SimpleUser

/**
 * What a post cell (layout_post_item) hands on: its author row, its image, its like and comment
 * buttons.
 */
interface PostActionListener {
    fun onUserClick(user: SimpleUser)
    fun onPostClick(post: Post)
    fun onLikeClick(post: Post)
    fun onCommentClick(post: Post)
}
