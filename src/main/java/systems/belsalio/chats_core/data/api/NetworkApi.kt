package systems.belsalio.chats_core.data.api

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import systems.belsalio.chats_core.data.api.response.ResponseMessages
import systems.belsalio.chats_core.data.network.ApiResponse

/**
 * The chat server's REST operations (api.md §5). The paths are this stand-in's choice: the first
 * commit has no NetworkApi, and the real server's paths are not known.
 */
interface NetworkApi {

    /** Page [page] of the history of chat [id]: page 1 the newest, higher pages older ones. */
    @GET("messages/")
    suspend fun getMessages(@Query("id") id: String, @Query("page") page: Int): ApiResponse<List<ResponseMessages>>

    /** Uploads a file (type "image" or "document") as message [messageId] of chat [context]. */
    @Multipart
    @POST("upload/")
    suspend fun upload(
        @Query("context") context: String,
        @Part file: MultipartBody.Part,
        @Part("messageId") messageId: RequestBody,
        @Part("type") type: RequestBody
    ): ApiResponse<ResponseBody>
}
