/*
 * Forwards each post operation unchanged to the PostsDataSource it is given, returning that call's
 * Result directly.
 */
package app.posts

import com.evnovia.tour.model.Post

class PostsRemoteSource(
    private val dataSource: PostsDataSource
) {

    suspend fun deletePost(id: String): Result<Unit> = dataSource.deletePost(id)

    suspend fun getPost(id: String): Result<Post> = dataSource.getPost(id)

    suspend fun likePost(id: String): Result<Unit> = dataSource.likePost(id)

    suspend fun reportPost(id: String): Result<Unit> = dataSource.reportPost(id)
}
