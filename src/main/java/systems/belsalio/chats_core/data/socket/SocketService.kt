/*
 * Keeps one OkHttp WebSocket open in a background Android service and reconnects it after it fails
 * or closes. Incoming text or binary frames are parsed into SocketFrame objects and passed to the
 * frame consumer. Outgoing chat messages are collected from the repository's send flow and written
 * as JSON while the socket is open. The companion's running flag tracks whether an instance
 * exists. The destroyed flag decides whether a dropped connection is retried or the service stops
 * itself.
 */
package systems.belsalio.chats_core.data.socket

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.internal.bind.JsonTreeWriter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import systems.belsalio.chats_core.data.repository.RepositoryChat
import systems.belsalio.chats_core.data.repository.SendMessageStorage
import systems.belsalio.chats_core.data.socket.frame.DataSendMessage
import systems.belsalio.chats_core.data.socket.frame.FrameType
import systems.belsalio.chats_core.data.socket.frame.SocketFrame
import systems.belsalio.chats_core.di.NetworkApiModule
import kotlinx.coroutines.Dispatchers

class SocketService: Service(), CoroutineScope {

    companion object {
        /**
         * Set true in onCreate and false in onDestroy, so start and stop can skip requests that
         * would change nothing.
         */
        var running = false

        fun start(applicationContext: Context) {
            Log.d("TEST_SUPPORT", "start")
            if (running) return
            try {
                applicationContext.startService(Intent(applicationContext, SocketService::class.java))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        fun stop(applicationContext: Context) {
            if (!running) return
            try {
                applicationContext.stopService(Intent(applicationContext, SocketService::class.java))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        /**
         * stopService only asks for destruction and returns at once, and running turns false only
         * when onDestroy runs later. That is why the relaunch waits by polling rather than calling
         * start right after stop.
         */
        fun restart(context: Context) {
            if(running) {
                stop(context)
                // wait until the running service has stopped, then start it again
                MainScope().launch {
                    while(running) {
                        delay(100)
                    }
                    start(context)
                }
            } else {
                start(context)
            }

        }
    }

    /**
     * The Job has no dispatcher, so a plain launch runs on Dispatchers.Default. Cancelling this
     * Job in onDestroy ends every coroutine the service started.
     */
    override val coroutineContext: CoroutineContext = Job()
    /**
     * Counts reconnects in a row without a successful open. It sets the backoff delay and goes
     * back to 0 in onCreate and onOpen.
     */
    private var reconnectAttempts = 0

    /**
     * Written from OkHttp listener callbacks and read again inside launched coroutines, so writes
     * must be seen across threads.
     */
    @Volatile
    private var socketConnected = false
    /**
     * Once true, a failure or close calls stopSelf instead of scheduling another reconnect.
     */
    private var destroyed = false
    /**
     * Holds at most one collector of the send flow, so each outgoing message is written to a
     * single socket.
     */
    private var sendMessageJob: Job? = null

    private var webSocket: WebSocket? = null
    private val sendMessageStorage: SendMessageStorage by lazy {
        RepositoryChat
    }
    private val frameConsumer: SocketFrameConsumer by lazy {
        NetworkApiModule.provideSocketFrameConsumer()
    }

    private val okHttpClient: OkHttpClient by lazy { NetworkApiModule.getOkHttpClient() };

    /**
     * Cancels any previous socket first, so a reconnect never leaves two live connections. With no
     * current client, the UserId and Username headers are sent as empty strings. An exception
     * while building or opening the socket is only printed, and no retry is scheduled for it.
     */
    fun connect() {
        try {
            Log.d("TEST_SUPPORT", "connect")
            webSocket?.cancel()
            val currentClient = RepositoryChat.client
            val id: String = currentClient?.let { it.id } ?: ""
            val name: String = currentClient?.let { it.name } ?: ""
            val request =
                Request.Builder().url(NetworkApiModule.SOCKET_URL)
                    // API version header
                     .addHeader("API-VERSION", "v1.1")
                    // ID of the current user
                     .addHeader("UserId", id)
                    // name of the current user
                     .addHeader("Username", name)
                    // current chat context
                    .addHeader("Context", RepositoryChat.currentContext)
                    .build()

            webSocket = okHttpClient.newWebSocket(request, object : WebSocketListener() {
                // Reports disconnected, then schedules a delayed reconnect on the IO dispatcher
                // unless the service is being destroyed.
                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    Log.d("TEST_SUPPORT", "onFailure ${t.message}")
                    socketConnected = false
                    launch {
                        sendMessageStorage.connected.emit(socketConnected)
                    }
                    Log.d("TEST_SUPPORT", "reconnect")
                    if (!destroyed) {
                        launch(Dispatchers.IO) { reconnectLoop(this@SocketService) }
                    } else {
                        stopSelf()
                    }
                }
                // Binary frames are decoded as UTF-8 and take the same path as text frames. Frames
                // for which parse returns null are dropped.
                override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                    val text = bytes.string(Charsets.UTF_8)
                    Log.d("TEST_SUPPORT", "onMessage(bytes) $text")
                    val socketFrame = SocketFrame.parse(text)
                    socketFrame?.let {
                        frameConsumer.onSocketFrameReceived(socketFrame)
                    }
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    Log.d("TEST_SUPPORT", "onMessage(text) $text")
                    val socketFrame = SocketFrame.parse(text)
                    socketFrame?.let {
                        frameConsumer.onSocketFrameReceived(it)
                    }
                }

                override fun onOpen(webSocket: WebSocket, response: Response) {
                    Log.d("TEST_SUPPORT", "onOpen")
                    reconnectAttempts = 0
                    socketConnected = true
                    launch {
                        sendMessageStorage.connected.emit(socketConnected)
                    }

                    Log.d("TEST_SUPPORT", "subscribeOnSendMessageFlow")
                    // Cancelling the old collector before starting a new one keeps a reopened
                    // socket from sending each queued message twice.
                    sendMessageJob?.cancel()
                    sendMessageJob = launch {
                        sendMessageStorage.sendMessageFlow.collect { sendMessage  ->
                            val gson = Gson()
                            // Each message is wrapped in an envelope object: "type" holds
                            // FrameType.SEND_MESSAGE.field, and "data" holds the DataSendMessage
                            // built from the message's id and text.
                            val jsonObjectMapper = JsonObject()
                            jsonObjectMapper.addProperty("type", FrameType.SEND_MESSAGE.field)
                            val sendMsgJpm = DataSendMessage(sendMessage.id, sendMessage.text)
                            // Writing through JsonTreeWriter gives a JsonElement tree, so "data"
                            // is nested as an object rather than as an escaped string. An empty
                            // result becomes JsonNull.
                            val json = JsonTreeWriter().run {
                                gson.toJson(sendMsgJpm, DataSendMessage::class.java, this)
                                this.get() ?: JsonNull.INSTANCE
                            }
                            jsonObjectMapper.add("data", json)
                            val msg = jsonObjectMapper.toString()
                            Log.d("TEST_SUPPORT", "subscribeOnSendMessageFlow -> \ncollect($sendMessage")
                            // Uses the service's current webSocket field, not the listener's
                            // parameter, so output goes to whichever socket is live now.
                            this@SocketService.webSocket?.send(msg)
                        }
                    }
                }

                // Stops sending as soon as the peer starts closing. The reconnect is left to
                // onClosed.
                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    Log.d("TEST_SUPPORT", "onClosing $reason")
                    socketConnected = false
                    launch {
                        sendMessageStorage.connected.emit(socketConnected)
                    }
                    Log.d("TEST_SUPPORT", "unsubscribeOnSendMessageFlow")
                    sendMessageJob?.cancel()
                    sendMessageJob = null
                }

                // Same handling as onFailure: report disconnected, then either back off and
                // reconnect or stop the service.
                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                    Log.d("TEST_SUPPORT", "onClosed $reason")
                    socketConnected = false
                    launch {
                        sendMessageStorage.connected.emit(socketConnected)
                    }
                    Log.d("TEST_SUPPORT", "reconnect")
                    if (!destroyed) {
                        launch(Dispatchers.IO) { reconnectLoop(this@SocketService) }
                    } else {
                        stopSelf()
                    }
                }
            })
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Each new instance starts its backoff from the shortest delay and opens the first connection
     * right away.
     */
    override fun onCreate() {
        Log.d("TEST_SUPPORT", "onCreate")
        super.onCreate()
        running = true
        reconnectAttempts = 0
        connect()
    }

    /**
     * Waits before connecting again, longer with each failed attempt in a row (1 s, 2 s, 4 s, ...
     * up to 30 s); a service destroyed meanwhile does not connect.
     */
    private suspend fun reconnectLoop(service: SocketService) {
        // The post-increment means the first retry uses attempt 0, a 1 s wait. Capping the shift
        // at 5 means attempt 5 gives 32,000 ms, which the outer minOf cuts to 30,000. Later
        // attempts stay at 30 s instead of shifting past the Long range.
        val attempt = service.reconnectAttempts++
        delay(minOf(30_000L, 1000L shl minOf(attempt, 5)))
        if (!service.destroyed) service.connect()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Teardown order matters: the flags are cleared first, then the sender, then the socket, then
     * the coroutines.
     */
    override fun onDestroy() {
        Log.d("TEST_SUPPORT", "onDestroy")
        running = false
        // Set before the socket is cancelled, so any callback that still arrives takes the
        // stopSelf branch and does not reconnect.
        destroyed = true
        Log.d("TEST_SUPPORT", "unsubscribeOnSendMessageFlow")
        sendMessageJob?.cancel()
        sendMessageJob = null
        Log.d("TEST_SUPPORT", "disconnect")
        webSocket?.cancel()
        // Nothing launched after the cancel below runs, so the socket's close is reported here.
        sendMessageStorage.connected.value = false
        // Ends the send collector, any pending reconnect delay and any pending connected emits.
        coroutineContext[Job]?.cancel()
        super.onDestroy()
    }
}
