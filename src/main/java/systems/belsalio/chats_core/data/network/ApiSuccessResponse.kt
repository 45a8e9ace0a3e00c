/*
 * Success branch of ApiResponse, wrapping the decoded body of type T.
 */
package systems.belsalio.chats_core.data.network

data class ApiSuccessResponse<T> (val data: T) : ApiResponse<T>()
