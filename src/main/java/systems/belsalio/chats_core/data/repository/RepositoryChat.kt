/*
 * A singleton repository that holds the current chat user and turns each send request into a
 * UIMessage handed to MessageManager, which owns the message list exposed as messagesFlow. Text
 * messages are also emitted on sendMessageFlow for its collectors to transmit, while images and
 * documents are uploaded here as multipart requests. A successful upload marks the message
 * delivered through MessageManager. setup must run first, because repeatSending and all three send
 * methods do nothing while client is null.
 */
package systems.belsalio.chats_core.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import java.io.File
import java.util.Date
import java.util.UUID

import systems.belsalio.chats_core.data.Resource
import systems.belsalio.chats_core.data.exceptions.ApiException
import systems.belsalio.chats_core.data.model.UIMessage
import systems.belsalio.chats_core.data.model.UIMessage.Status
import systems.belsalio.chats_core.data.model.UIMessage.Type
import systems.belsalio.chats_core.data.model.UIUser
import systems.belsalio.chats_core.data.network.ApiErrorResponse
import systems.belsalio.chats_core.data.network.ApiSuccessResponse
import systems.belsalio.chats_core.di.NetworkApiModule
import systems.belsalio.chats_core.utils.toUtf16String

object RepositoryChat: SendMessageStorage {
    private val networkApi by lazy { NetworkApiModule.networkApi }
    /**
     * Both type bodies are built once, on first use, and reused as the type field of every upload.
     */
    private val imageTypeBody by lazy { "image".toRequestBody("text/plain".toMediaTypeOrNull()) }
    private val documentTypeBody by lazy { "document".toRequestBody("text/plain".toMediaTypeOrNull()) }
    
    var client: UIUser? = null
        private set
    
    /**
     * With no replay, an emission is lost if nothing is collecting; with 100 extra slots, emit
     * returns at once until 100 messages wait on a slow collector, and after that it suspends the
     * caller.
     */
    private val sendMessageSource = MutableSharedFlow<UIMessage>(onBufferOverflow = BufferOverflow.SUSPEND, extraBufferCapacity = 100)
    override val sendMessageFlow = sendMessageSource.asSharedFlow()

    private val connectedState = MutableStateFlow(false)
    override val connected = connectedState
    
    var currentContext: String = ""
        private set

    val messagesFlow: Flow<Resource<List<UIMessage>>>
        get() = MessageManager.messageFlow

    fun cancelSending(message: UIMessage) {
        MessageManager.cancelSending(message)
    }

    /**
     * Page 1 puts the loaded messages at the start of the list and later pages go elsewhere;
     * processing is set true once the request returns, on success or error. Returns null on
     * success, or the API error.
     */
    suspend fun loadMessages(page: Int = 1): ApiException? {
        val response = networkApi.getMessages(client?.id.orEmpty(), page)
        MessageManager.processing = true
        return when (response) {
            is ApiSuccessResponse -> {
                MessageManager.putMessages(
                    list = response.data.map { it.toUIMessage() },
                    atStart = page == 1
                )
                null
            }
            is ApiErrorResponse -> {
                response.error
            }
        }
    }
    
    /**
     * The copy keeps the original id, so MessageManager can match the existing entry, but gets a
     * fresh timestamp and Loading status.
     */
    suspend fun repeatSending(message: UIMessage) {
        client?.let { user ->
            val latestMessage = UIMessage(
                id = message.id,
                text = message.text,
                user = user,
                createdAt = Date(),
                status = Status.Loading,
                imageUrl = message.imageUrl,
                type = message.type,
                size = message.size,
                fileName = message.fileName
            )

            // Text-only messages are re-emitted on sendMessageFlow. Image and document messages are
            // uploaded instead, and coroutineScope waits for that upload, so MessageManager.repeatSending
            // runs only after it finishes.
            if (latestMessage.type == Type.DOCUMENT) coroutineScope {
                launch {
                    uploadDocument(latestMessage)
                }
            }
            else if (latestMessage.imageUrl == null) sendMessageSource.emit(latestMessage)
            else coroutineScope {
                launch {
                    uploadImage(latestMessage)
                }
            }

            // For a text message this runs right after the emit; for uploads it runs after the
            // upload has finished, whatever its outcome.
            MessageManager.repeatSending(latestMessage)
        }
    }
    
    suspend fun sendFile(path: String) {
        // Without a client the path is ignored and no message is created.
        val user = client ?: return
    
        // -1 is kept only if building the File throws; a missing file gives length 0 instead.
        var fileSize = -1L
        val fileName = try {
            val file = File(path)
            fileSize = file.length()
            file.name
        } catch (e: Exception) {
            e.printStackTrace()
            path
        }
        // The path is stored as the message text, which is where uploadDocument reads the file
        // from.
        val message = UIMessage(UUID.randomUUID().toString(), path, user, Date(), Status.Loading, type = Type.DOCUMENT, size = fileSize, fileName = fileName)
        MessageManager.send(message)
        
        // The upload runs in the background; the message is already shown as loading
        MainScope().launch(Dispatchers.IO) {
            uploadDocument(message = message)
        }
    }
    
    suspend fun sendImage(path: String) {
        val user = client ?: return
        // For images the path goes into imageUrl and the text stays empty; uploadImage reads
        // imageUrl.
        val message = UIMessage(UUID.randomUUID().toString(), "", user, Date(), Status.Loading, path, Type.IMAGE)
        MessageManager.send(message)
    
        MainScope().launch(Dispatchers.IO) {
            uploadImage(message = message)
        }
    }
    
    suspend fun sendMessage(text: String) {
        client?.let { user ->
            val message = UIMessage(UUID.randomUUID().toString(), text, user, Date(), Status.Loading, type = Type.TEXT)
            // The message is emitted for transmission before MessageManager adds it to the list.
            sendMessageSource.emit(message)
            MessageManager.send(message)
        }
    }
    
    /**
     * currentContext is always replaced, but an unchanged id and converted name keep the existing
     * client and its messages; any change creates a new client and clears MessageManager.
     */
    fun setup(id: String, username: String, currentContext: String) {
        val preparedUserName = username.toUtf16String()
        this.currentContext = currentContext.toUtf16String()

        if (client?.id == id && client?.name == preparedUserName)
            return

        client = UIUser(id, preparedUserName, "")
        MessageManager.clear()
    }
    
    fun stop() {
        // Only resets the flag that loadMessages sets; no request is cancelled.
        MessageManager.processing = false
    }
    
    private suspend fun uploadDocument(message: UIMessage) {
        try {
            val file = File(message.text)
            val requestBody = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
            val id = message.id.toRequestBody("text/plain".toMediaTypeOrNull())
            val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
            
            // The context field carries the client id, or an empty string when there is no client.
            networkApi.upload(
                context = client?.id.orEmpty(),
                file = part,
                messageId = id,
                type = documentTypeBody
            ).let {
                // On an API error or an exception, delivered is never called and the error is only
                // printed.
                when (it) {
                    is ApiSuccessResponse -> MessageManager.delivered(message.id)
                    is ApiErrorResponse -> it.error.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    private suspend fun uploadImage(message: UIMessage) {
        try {
            // A null imageUrl returns from the whole function before any request is built.
            val file = File(message.imageUrl ?: return)
            val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
            val id = message.id.toRequestBody("text/plain".toMediaTypeOrNull())
            val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
        
            networkApi.upload(
                context = client?.id.orEmpty(),
                file = part,
                messageId = id,
                type = imageTypeBody
            ).let {
                when (it) {
                    is ApiSuccessResponse -> MessageManager.delivered(message.id)
                    is ApiErrorResponse -> it.error.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
