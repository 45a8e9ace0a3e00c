/*
 * Runs the support chat screen: it reads a chat id, username and context from its arguments, asks
 * ViewModelChat to load that chat, and shows the view model's messages LiveData through a
 * ChatMessagesAdapter. User actions flow back to the view model: send passes typed text, the
 * document, gallery and camera launchers pass picked or captured Uris to upload, and document taps
 * go through changeState with openDocument as the callback that shows a file. The socket service
 * runs only between onResume and onPause, and the view model is stopped when the view is
 * destroyed. Scrolling near the top requests more pages and also shows or hides the attachment
 * panel.
 */
package systems.belsalio.chats_core.ui.chat

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import systems.belsalio.chats_core.ui.chat.adapters.ChatMessagesAdapter
import java.io.PrintWriter
import java.io.StringWriter
import com.stfalcon.chatkit.commons.models.IMessage as Message
import com.nfg.wpushkinsky.R
import systems.belsalio.chats_core.data.model.UIMessage
import systems.belsalio.chats_core.data.socket.SocketService
import systems.belsalio.chats_core.databinding.FragmentChatSupportBinding
import systems.belsalio.chats_core.ui.chat.adapters.MessageListener
import systems.belsalio.chats_core.ui.photo.FragmentPhoto
import systems.belsalio.chats_core.utils.createImage
import systems.belsalio.chats_core.utils.getUriForFile
import systems.belsalio.chats_core.utils.showErrorAlert

class FragmentChatSupport : Fragment() {
    companion object {
        const val KEY_ID = "KEY_ID"
        const val KEY_USERNAME = "KEY_USERNAME"
        const val KEY_CONTEXT = "KEY_CONTEXT"
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses below rely on being called
     * inside that window.
     */
    @JvmField var binding: FragmentChatSupportBinding? = null
    private val chatViewModel: ViewModelChat by viewModels()
    /**
     * Built in onViewCreated and dropped in onDestroyView, so the messages observer uses ?. to
     * skip updates once the view is gone.
     */
    @JvmField var messagesAdapter: ChatMessagesAdapter? = null

    /**
     * Whether the attach panel is hidden; the attach button flips it, and scrolling sets it
     * through setAttachHidden.
     */
    private var attachHidden = false
    /**
     * Absolute path of the file made by openCamera; cameraLauncher reads it back to build the
     * upload Uri, because TakePicture reports only success.
     */
    @JvmField var currentPhotoPath: String? = null

    /** Set once the first messages are on screen; until then a new list jumps to its end. */
    @JvmField var messagesLoaded = false

    /** The chat's view model: it sends the messages, images and files. */
    val presenter: ViewModelChat get() = chatViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChatSupportBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // The view model is stopped before the adapter and binding references are cleared.
        chatViewModel.stop()
        messagesAdapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Uses the application context so the running service holds no reference to this
        // fragment's activity; onResume starts it again.
        SocketService.stop(requireContext().applicationContext)
    }

    override fun onResume() {
        super.onResume()
        SocketService.start(requireContext().applicationContext)
        // Requests page 1 each time the fragment resumes, including the first start.
        chatViewModel.loadPage(1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments.let {
            // Messages already present in the view model mean the chat was loaded before, so no
            // second load runs; otherwise both id and username must be present, while a missing
            // context becomes an empty string.
            if (chatViewModel.messages.value != null) {
                // already loaded
            } else if (it?.getString(KEY_ID) != null && it.getString(KEY_USERNAME) != null) {
                chatViewModel.load(
                    it.getString(KEY_ID)!!,
                    it.getString(KEY_USERNAME)!!,
                    it.getString(KEY_CONTEXT, "")
                )
            } else {
                // Without an id or username, an error alert is shown and the screen is left.
                context?.let { it1 ->
                    showErrorAlert(it1, Throwable(getString(R.string.chats_error)))
                }
                activity?.onBackPressed()
            }
        }

        binding!!.apply {
            chatsIvBack.setOnClickListener { activity?.onBackPressed() }
            // The adapter gets the view model's id, or "1" when that id is null.
            messagesAdapter = ChatMessagesAdapter(
                chatViewModel.id ?: "1", object : MessageListener() {
                    override fun initStateDocument(
                        message: Message,
                        onNewState: (DocumentState) -> Unit
                    ) {
                        // Only UIMessage instances reach the view model; for any other message
                        // type onNewState is never called.
                        if (message is UIMessage) {
                            chatViewModel.getStateDocument(message, requireContext())?.apply(
                                onNewState
                            )
                        }
                    }

                    override fun onClickDocument(
                        message: Message,
                        state: DocumentState?,
                        onNewState: (DocumentState) -> Unit
                    ) {
                        if (message is UIMessage) {
                            // openDocument is passed as a callback that the view model may call
                            // with a Uri to show the file.
                            chatViewModel.changeState(
                                message,
                                state,
                                onNewState,
                                ::openDocument,
                                requireContext()
                            )
                        }
                    }

                    override fun onClickImage(url: String) {
                        openPhotoViewer(url)
                    }
                }
            )

            chatsIvAttach.setOnClickListener {
                // Hides the panel when it is shown and shows it when hidden, then flips the flag
                // to match.
                if (!attachHidden) {
                    chatsLlAttach?.visibility = View.GONE
                } else {
                    chatsLlAttach?.visibility = View.VISIBLE
                }
                attachHidden = !attachHidden
            }

            chatsLlDocument.setOnClickListener { openFiles() }
            chatsLlPhoto.setOnClickListener { checkPermissionAndOpenCamera() }
            chatsLlGallery.setOnClickListener { openGallery() }

            chatsIvSend.setOnClickListener { send() }

            chatsMessageList.apply {
                setAdapter(messagesAdapter as ChatMessagesAdapter, false)
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        val layoutManager = recyclerView.layoutManager
                        // Acts only once scrolling stops. When the first visible position is 0 or
                        // 1, loadPage() is asked for more. The panel comes back when the last
                        // visible position is past itemCount - 10: with 50 items, positions 41 and
                        // above qualify.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager is LinearLayoutManager) {
                            if (layoutManager.findFirstVisibleItemPosition() < 2) {
                                chatViewModel.loadPage()
                            }
                            if (layoutManager.findLastVisibleItemPosition() > layoutManager.itemCount - 10) {
                                setAttachHidden(false)
                            }
                        }
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Every scroll callback hides the panel; it reappears only through the
                        // idle check above or the attach button.
                        setAttachHidden(true)
                    }
                })
                // Whenever the list's bottom edge moves, the list jumps to position 0 with no
                // offset.
                addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
                    if (bottom != oldBottom) {
                        (this.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
                    }
                }
            }
        }

        chatViewModel.messages.observe(viewLifecycleOwner) {
            // Replaces the adapter's list with a mutable copy of the data; null data gives an
            // empty list.
            messagesAdapter?.messages = it.data.orEmpty().toMutableList()
        }

        chatViewModel.connected.observe(viewLifecycleOwner) {
            // The connecting layout is visible while connected is false.
            binding!!.chatsConnectingLayout.isVisible = !it
        }
    }

    /** Shows the keyboard on the message field, or hides it. */
    fun showKeyboard(show: Boolean) {
        // Does nothing when the view is gone or no input method service is found.
        val input = binding?.chatsEtMessage ?: return
        val imm = input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        if (show) {
            input.requestFocus()
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
        } else {
            imm.hideSoftInputFromWindow(input.windowToken, 0)
        }
    }

    /**
     * Sets an explicit state, unlike the attach button's toggle, and keeps attachHidden in step
     * with the visibility.
     */
    private fun setAttachHidden(hidden: Boolean) {
        binding?.chatsLlAttach?.visibility = if (hidden) View.GONE else View.VISIBLE
        attachHidden = hidden
    }

    private fun send() {
        val currentBinding = binding ?: return
        val text = currentBinding.chatsEtMessage.text.toString()
        // Blank text is not sent, and the field is cleared only after a send.
        if (text.isNotBlank()) {
            chatViewModel.sendMessage(text)
            currentBinding.chatsEtMessage.text = null
        }
    }

    private fun openFiles() {
        if (checkStoragePermission()) {
            val intent = Intent().apply {
                action = Intent.ACTION_OPEN_DOCUMENT
                type = "*/*"
            }
            documentLauncher.launch(intent)
        } else {
            requestStoragePermission()
        }
    }

    /**
     * On TIRAMISU and newer the check counts as passed; below it the write storage permission must
     * be held.
     */
    private fun checkStoragePermission(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * Asks nothing and returns null on TIRAMISU and newer; openFiles reaches this only below that
     * level, where checkStoragePermission can fail.
     */
    private fun requestStoragePermission(): Unit? =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            storagePermissionLauncher.launch(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            )
        } else null

    /**
     * Launchers are registered as field initializers, during fragment creation and before it
     * starts, as registerForActivityResult requires. A cancelled pick carries no Uri, so nothing
     * is uploaded.
     */
    @JvmField val documentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it?.data?.data?.let(chatViewModel::upload)
        }

    @JvmField val gelleryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it?.data?.data?.let(chatViewModel::upload)
        }

    /**
     * Retries openFiles when every requested permission is granted; all is also true for an empty
     * result map, so that case retries too.
     */
    @JvmField val storagePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        if (result.values.all { it }) {
            openFiles()
        }
    }

    /**
     * Only the camera grant decides; the storage result, requested below TIRAMISU, is not checked.
     */
    @JvmField val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        if (result[Manifest.permission.CAMERA] == true) {
            openCamera()
        }
    }

    /**
     * TakePicture writes into the Uri given at launch; on success the saved path becomes a file:
     * Uri for upload, otherwise a toast is shown.
     */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success)
                chatViewModel.upload(Uri.parse("file:$currentPhotoPath"))
            else
                Toast.makeText(requireContext(), "Failed", Toast.LENGTH_LONG)
                    .show()
        }

    private fun checkPermissionAndOpenCamera() {
        if (checkCameraPermission()) {
            openCamera()
        } else {
            requestCameraPermission()
        }
    }

    private fun checkCameraPermission(): Boolean =
        ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * Below TIRAMISU storage is requested together with the camera; from TIRAMISU on only the
     * camera is asked for.
     */
    private fun requestCameraPermission(): Unit? =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            cameraPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        } else cameraPermissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))

    fun openCamera() {
        val ctx = requireContext()
        val imageFile = createImage(ctx)
        val uri = getUriForFile(ctx, imageFile)
        // The path is stored before launching, so the result callback can find the captured file.
        currentPhotoPath = imageFile.absolutePath
        cameraLauncher.launch(uri)
    }

    private fun openGallery() {
        gelleryLauncher.launch(
            Intent().apply {
                action = Intent.ACTION_OPEN_DOCUMENT
                type = "image/*"
            }
        )
    }

    /**
     * Takes Any? because the adapter passes a String url and openDocument passes a Uri. The viewer
     * is added over R.id.container in the parent manager and put on the back stack, so Back
     * removes it; it slides in on enter and slides out on pop.
     */
    private fun openPhotoViewer(url: Any?) {
        FragmentPhoto().apply {
            arguments = bundleOf(FragmentPhoto.KEY_URL to url)
        }.let { parentFragmentManager.commit {
                addToBackStack(null)
                setCustomAnimations(
                    R.anim.chats_slide_in_bottom,
                    0,
                    0,
                    R.anim.chats_slide_out_bottom
                )
                add(R.id.container, it)
            }
        }
    }


    /**
     * Images, judged by the content resolver's MIME type compared case-insensitively, open in the
     * in-app viewer; any other or unknown type goes to ACTION_VIEW with read permission. Any
     * exception, such as startActivity finding no app to handle the intent, logs the full stack
     * trace and shows a short error toast.
     */
    private fun openDocument(uri: Uri) {
        try {
            Log.d("openDocument", uri.toString())
            val type = requireContext().contentResolver.getType(uri)
            if (type?.startsWith("image/", true) == true) {
                openPhotoViewer(uri)
            } else {
                Intent(Intent.ACTION_VIEW).apply {
                    data = uri
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                }.also(::startActivity)
            }
        } catch (e: java.lang.Exception) {
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            e.printStackTrace(pw)
            pw.flush()
            Log.e("openDocument", sw.toString())
            Toast.makeText(
                requireContext(),
                getString(R.string.chats_error_open_document),
                Toast.LENGTH_SHORT
            ).show()
        }
    }


}
