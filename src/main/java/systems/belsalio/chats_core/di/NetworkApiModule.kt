package systems.belsalio.chats_core.di

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import systems.belsalio.chats_core.data.api.NetworkApi
import systems.belsalio.chats_core.data.network.GsonBodyConverterFactory
import systems.belsalio.chats_core.data.network.NetworkResponseAdapterFactory
import systems.belsalio.chats_core.data.repository.MessageManager
import systems.belsalio.chats_core.data.socket.SocketFrameConsumer
import java.util.concurrent.TimeUnit

/**
 * The chat module's network objects: one OkHttp client (REST and the socket), the Retrofit
 * NetworkApi on [BASE_URL] (the REST side of the server whose socket is
 * wss://messaging.example/ws/chat/), and the consumer of socket frames.
 */
object NetworkApiModule {

    /**
     * The setting chat.base.url (a system property) points the chat at another server, such as
     * the stand-in; without it the chat keeps its own server.
     */
    private val chatServer: String? = System.getProperty("chat.base.url")

    /** Where the chat server's REST operations live; a test may point it elsewhere before first use. */
    @JvmStatic
    var BASE_URL = chatServer?.let { "${it}api/" } ?: "https://messaging.example/api/"

    /** The chat server's web socket. */
    @JvmStatic
    val SOCKET_URL = chatServer?.let { "${it}ws/chat/" } ?: "wss://messaging.example/ws/chat/"

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("API-VERSION", "v1.1").build())
            }
            .pingInterval(30, TimeUnit.SECONDS)
            .build()
    }

    val networkApi: NetworkApi by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(GsonBodyConverterFactory())
            .build()
            .create(NetworkApi::class.java)
    }

    fun getOkHttpClient(): OkHttpClient = client

    fun provideSocketFrameConsumer(): SocketFrameConsumer = MessageManager
}
