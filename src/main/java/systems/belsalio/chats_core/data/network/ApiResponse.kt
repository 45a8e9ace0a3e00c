package systems.belsalio.chats_core.data.network

/** The result of a chat server call: ApiSuccessResponse with the body or ApiErrorResponse. */
sealed class ApiResponse<T>
