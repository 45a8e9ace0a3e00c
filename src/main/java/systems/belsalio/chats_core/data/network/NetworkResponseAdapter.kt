/*
 * Retrofit call adapter: it reports successType as the body type to decode and wraps each Call<S>
 * in a NetworkResponseCall that yields ApiResponse<S>.
 */
package systems.belsalio.chats_core.data.network

import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

internal class NetworkResponseAdapter<S>(
    private val successType: Type
) : CallAdapter<S, Call<ApiResponse<S>>> {

    override fun responseType() = successType

    override fun adapt(call: Call<S>): Call<ApiResponse<S>> {
        return NetworkResponseCall(call)
    }
}
