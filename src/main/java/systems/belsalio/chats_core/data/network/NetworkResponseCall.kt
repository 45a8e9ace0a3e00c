/*
 * Adapts a retrofit Call so that enqueue and execute both finish on the success path with an
 * ApiResponse. HTTP errors and transport failures become ApiErrorResponse values carrying an
 * ApiException, and the other Call methods pass straight to the wrapped call.
 */
package systems.belsalio.chats_core.data.network

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import systems.belsalio.chats_core.data.exceptions.ApiException

/**
 * Wraps a call so that it always answers with an ApiResponse: a 2xx answer with a body gives
 * ApiSuccessResponse, any other answer or a failure gives ApiErrorResponse.
 */
internal class NetworkResponseCall<S>(private val delegate: Call<S>) : Call<ApiResponse<S>> {

    override fun enqueue(callback: Callback<ApiResponse<S>>) {
        delegate.enqueue(object : Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                // Non-2xx answers also arrive here and toApiResponse sorts them, so the caller's
                // onFailure is never invoked.
                callback.onResponse(this@NetworkResponseCall, Response.success(toApiResponse(response)))
            }

            override fun onFailure(call: Call<S>, t: Throwable) {
                // No answer came, so the error gets code 0 and keeps the throwable as its cause.
                callback.onResponse(
                    this@NetworkResponseCall,
                    Response.success(ApiErrorResponse(ApiException(t.message, 0, t)))
                )
            }
        })
    }

    /**
     * Only Exception is caught, so an Error still reaches the caller.
     */
    override fun execute(): Response<ApiResponse<S>> = try {
        Response.success(toApiResponse(delegate.execute()))
    } catch (e: Exception) {
        Response.success(ApiErrorResponse(ApiException(e.message, 0, e)))
    }

    private fun toApiResponse(response: Response<S>): ApiResponse<S> {
        val body = response.body()
        // A 204, or any 2xx with a null body, goes to the error branch with that status code.
        return if (response.isSuccessful && body != null) {
            ApiSuccessResponse(body)
        } else {
            // Uses the error body's text when it is non-empty and otherwise the status line's
            // message; for example, a 500 with an empty body gives the server's reason phrase.
            val message = response.errorBody()?.string()?.takeIf { it.isNotEmpty() } ?: response.message()
            ApiErrorResponse(ApiException(message, response.code()))
        }
    }

    /**
     * A Call can run only once, so a clone wraps a fresh clone of the delegate.
     */
    override fun clone(): Call<ApiResponse<S>> = NetworkResponseCall(delegate.clone())

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
