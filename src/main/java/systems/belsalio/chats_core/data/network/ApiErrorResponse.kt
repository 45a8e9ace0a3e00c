/*
 * Failure branch of ApiResponse, carrying the ApiException that describes the error.
 */
package systems.belsalio.chats_core.data.network

import systems.belsalio.chats_core.data.exceptions.ApiException

data class ApiErrorResponse<T>(val error: ApiException) : ApiResponse<T>()
