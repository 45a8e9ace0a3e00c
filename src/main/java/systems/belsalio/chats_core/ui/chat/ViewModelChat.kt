/*
 * A ViewModel that connects one chat's repository to the UI. load records the chat id, resets
 * paging, starts the repository setup and collects the connection and message flows into LiveData.
 * Paging and sending text, images and files are passed to the repository in viewModelScope.
 * Document downloads are tracked in mapLoading by message id: changeState moves a document between
 * READY_TO_DOWNLOAD, LOADING and DOWNLOADED, and getStateDocument reports LOADING while an entry
 * exists.
 */
package systems.belsalio.chats_core.ui.chat

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import systems.belsalio.chats_core.data.Resource
import systems.belsalio.chats_core.data.model.UIMessage
import systems.belsalio.chats_core.data.repository.RepositoryChat
import systems.belsalio.chats_core.data.repository.RepositoryFiles
import systems.belsalio.chats_core.ui.chat.adapters.MessageListener
import systems.belsalio.chats_core.utils.contentSchemeName
import systems.belsalio.chats_core.utils.createFileInCache

class ViewModelChat constructor(
    private val repositoryChat: RepositoryChat = RepositoryChat,
    private val repositoryFiles: RepositoryFiles = RepositoryFiles
) : ViewModel() {

    /**
     * Holds the coroutine that collects both repository flows. It is cancelled on each load so the
     * collectors of the previous chat stop.
     */
    private var loadJob: Job? = null

    private var chatId: String? = null

    val id: String? get() = chatId

    /**
     * Last page requested. load resets it to 1 and loadPage() pre-increments it, so the first
     * loadPage() after load asks for page 2.
     */
    var page: Int = 1

    private val _connected = MutableLiveData<Boolean>()
    val connected: LiveData<Boolean> = _connected

    private val _messages = MutableLiveData<Resource<List<UIMessage>>>()
    val messages: LiveData<Resource<List<UIMessage>>> = _messages

    // Running document downloads, keyed by message id
    private val mapLoading = mutableMapOf<String, Job>()

    /**
     * Acts on the state the document currently shows: DOWNLOADED opens it, LOADING cancels it and
     * READY_TO_DOWNLOAD starts it. Any other state, including null, does nothing.
     */
    fun changeState(
        message: UIMessage,
        state: MessageListener.DocumentState?,
        onNewState: (MessageListener.DocumentState) -> Unit,
        onOpenDocument: (Uri) -> Unit,
        context: Context
    ) {
        viewModelScope.launch {
            when (state) {
                MessageListener.DocumentState.DOWNLOADED -> {
                    val path = repositoryFiles.getPath(context, message)
                    onOpenDocument(path)
                }

                // Removes and cancels the running download. The join runs in its own coroutine, so
                // READY_TO_DOWNLOAD is reported at once rather than after the job ends.
                MessageListener.DocumentState.LOADING -> {
                    val loading = mapLoading[message.id]
                    mapLoading.remove(message.id)?.cancel()
                    viewModelScope.launch {
                        loading?.join()
                    }
                    onNewState(MessageListener.DocumentState.READY_TO_DOWNLOAD)
                }

                MessageListener.DocumentState.READY_TO_DOWNLOAD -> {
                    // Keeps a second tap from starting a duplicate download for the same message.
                    if (!mapLoading.containsKey(message.id)) {
                        onNewState(MessageListener.DocumentState.LOADING)
                        // The download is a child of the outer coroutine and runs on IO. Its
                        // result callbacks are sent back to Main.
                        val job = launch(Dispatchers.IO) {
                            repositoryFiles.downloadFile(
                                context, message.id, message.text,
                                message.fileName
                            ).ifSuccess {
                                launch(Dispatchers.Main) {
                                    onNewState(MessageListener.DocumentState.DOWNLOADED)
                                }
                            }.ifError {
                                launch(Dispatchers.Main) {
                                    onNewState(MessageListener.DocumentState.READY_TO_DOWNLOAD)
                                }
                            }
                            // The map is changed only on the main thread, where viewModelScope
                            // runs the other accesses to it.
                            withContext(Dispatchers.Main) {
                                mapLoading.remove(message.id)
                            }
                        }
                        // Stored after launch. The removal at the end of the job has to wait for
                        // the main thread, which is still running this coroutine, so it cannot
                        // come before this assignment.
                        mapLoading[message.id] = job
                    }
                }

                else -> {}
            }
        }
    }

    fun getStateDocument(message: UIMessage, context: Context): MessageListener.DocumentState? {
        // Messages that are not documents have no download state.
        if (message.type != UIMessage.Type.DOCUMENT) return null
        return if (mapLoading.containsKey(message.id)) {
            MessageListener.DocumentState.LOADING
        } else {
            repositoryFiles.currentState(context, message)
        }
    }

    fun load(id: String, username: String, currentContext: String) {
        chatId = id
        page = 1
        // Keeps the messages already shown while the new chat loads.
        _messages.value = Resource.loading(_messages.value?.data)
        viewModelScope.launch {
            repositoryChat.setup(
                id,
                username,
                currentContext
            )
        }
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Collected in a child coroutine so both flows run at the same time and both stop with
            // loadJob.
            launch {
                repositoryChat.connected.collect { data ->
                    _connected.postValue(data)
                }
            }
            repositoryChat.messagesFlow.collect { data ->
                _messages.postValue(Resource(data.status, data.data, data.error))
            }
        }
    }

    fun loadPage() {
        loadPage(++page)
    }

    fun loadPage(pageNeeded: Int) {
        viewModelScope.launch {
            // Returns an error or null. Loaded messages reach the UI through messagesFlow, so only
            // a failure is posted here, and the current list is kept with it.
            val error = repositoryChat.loadMessages(pageNeeded)
            if (error != null) {
                _messages.postValue(Resource.error(error, _messages.value?.data))
            }
        }
    }

    fun sendMessage(text: String) {
        viewModelScope.launch {
            repositoryChat.sendMessage(text)
        }
    }

    fun sendImage(path: String) {
        viewModelScope.launch {
            repositoryChat.sendImage(path)
        }
    }

    fun sendFile(path: String) {
        viewModelScope.launch {
            repositoryChat.sendFile(path)
        }
    }

    fun stop() {
        repositoryChat.stop()
    }

    /**
     * Sends a picked or photographed file: a file: uri as it is, a content: uri after copying it
     * into the files cache. Images (by MIME type, else by file name) go as image messages, other
     * files as documents. A file that cannot be read is not sent.
     */
    fun upload(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            val context = hammer.system.onsport.App.instance
            val path = try {
                // A uri without a scheme is treated as a plain file path.
                if (uri.scheme == null || uri.scheme == "file") uri.path
                else {
                    // Only the last path segment of the name is used. An empty name, "." or ".."
                    // is replaced by the current time in milliseconds.
                    val name = uri.contentSchemeName(context)?.let { java.io.File(it).name }
                        ?.takeIf { it.isNotEmpty() && it != "." && it != ".." } ?: java.util.Date().time.toString()
                    val outFile = context.createFileInCache(name)
                    context.contentResolver.openInputStream(uri)?.use { input ->
                        java.io.FileOutputStream(outFile).use { output -> input.copyTo(output) }
                    } ?: return@launch
                    outFile.path
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } ?: return@launch
            // The MIME type comes from the content resolver for content uris and is otherwise
            // guessed from the file name. An unknown type is sent as a file.
            val type = (if (uri.scheme == "content") context.contentResolver.getType(uri) else null)
                ?: java.net.URLConnection.guessContentTypeFromName(path)
            if (type?.startsWith("image/") == true) repositoryChat.sendImage(path) else repositoryChat.sendFile(path)
        }
    }
}
