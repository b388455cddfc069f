package app.network

import com.evnovia.tour.model.ErrorCause
import com.google.gson.JsonParser
import kotlinx.coroutines.CancellationException
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Runs one API call and hands back its value or an ErrorCause as a Result, so no network or
 * server failure reaches the caller as a thrown exception.
 */
object ApiCallHelper {

    suspend fun <T> call(block: suspend () -> T): Result<T> = try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: HttpException) {
        // The server answers errors as {"message": ...}; an unreadable body leaves the message null.
        val message = runCatching {
            JsonParser.parseString(e.response()?.errorBody()?.string().orEmpty()).asJsonObject.get("message")?.asString
        }.getOrNull()
        Result.failure(ErrorCause.Server(message, e.code()))
    } catch (e: IOException) {
        Result.failure(ErrorCause.NetworkUnavailable(e is SocketTimeoutException))
    } catch (e: Exception) {
        Result.failure(ErrorCause.Unknown)
    }
}
