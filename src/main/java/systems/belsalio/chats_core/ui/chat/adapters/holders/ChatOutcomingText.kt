/*
 * Binds an outgoing chat message to its bubble. It sets the send time, then shows either a
 * document row (name, size and an icon chosen by download state) or the text with tappable links,
 * plus the error and status icons. When the payload is a MessageListener, it supplies
 * documentState through a callback. refreshDocumentState repaints from that field, but does
 * nothing until onBind has stored a UIMessage, so onBind calls it again after storing one.
 */
package systems.belsalio.chats_core.ui.chat.adapters.holders

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.stfalcon.chatkit.messages.MessageHolders

import app.handlers.ClickHandler

import com.stfalcon.chatkit.commons.models.IMessage

import app.valnedor.ClickDispatcher

import com.nfg.wpushkinsky.R
import systems.belsalio.chats_core.data.model.UIMessage
import systems.belsalio.chats_core.ui.chat.adapters.MessageListener
import systems.belsalio.chats_core.ui.chat.adapters.MessageListener.DocumentState
import systems.belsalio.chats_core.utils.getFileName
import systems.belsalio.chats_core.utils.parseUrl
import systems.belsalio.chats_core.utils.showSize

internal class ChatOutcomingText<MESSAGE : IMessage>(
	view: View,
	payload: Any? = null
) : MessageHolders.OutcomingTextMessageViewHolder<MESSAGE>(view, payload) {

	companion object {

		/**
		 * Resource id 0 given to setImageResource, so every status other than Loading and Sent,
		 * Error included, leaves the status image without a drawable.
		 */
		private const val DEFAULT_VALUE: Int = 0

		/** Read by ClickHandler kind 7 (the document tap of this holder); selects nothing. */
		const val NONE: Int = 0

	}

	private val timeText: TextView = view.findViewById(R.id.chatsTvTime)
	private val messageText: TextView = view.findViewById<TextView>(R.id.chatsTvMessage).also {
		// Without a movement method, the URLSpans that parseUrl adds would show but not react to
		// taps.
		it.movementMethod = LinkMovementMethod()
	}
	private val docLayout: ViewGroup = view.findViewById(R.id.chatsClDocument)
	private val docNameText: TextView = view.findViewById(R.id.chatsTvDocName)
	private val docSizeText: TextView = view.findViewById(R.id.chatsTvDocSize)
	private val errorImage: ImageView = view.findViewById(R.id.chatsIvError)
	private val statusImage: ImageView = view.findViewById(R.id.chatsStatus)
	private val docImage: ImageView = view.findViewById(R.id.chatsIvDoc)
	private val progressBar: ProgressBar = view.findViewById(R.id.chatsPbLoading)

	/**
	 * Public field, also visible to Java. It stays null until the listener's callback delivers a
	 * state, and a null state makes refreshDocumentState fall back to plain text.
	 */
	@JvmField var documentState: DocumentState? = null
	private var uiMessage: UIMessage? = null

	override fun onBind(message: MESSAGE) {
		super.onBind(message)
		timeText.text = com.stfalcon.chatkit.utils.DateFormatter.format(message.createdAt, com.stfalcon.chatkit.utils.DateFormatter.Template.TIME)
		(payload as? MessageListener)?.apply {
			// This runs before uiMessage is updated below. The refreshDocumentState call after the
			// type branch repaints with the stored message.
			initStateDocument(message) {
				documentState = it
				refreshDocumentState()
			}
		}
		if (message is UIMessage) {
			uiMessage = message
			if (message.type == UIMessage.Type.DOCUMENT) {
				// An exception while filling the document row is only printed, so the state
				// refresh and the status icons below still run.
				try {
					docLayout.visibility = View.VISIBLE
					messageText.visibility = View.GONE
					docNameText.text = message.fileName ?: message.text.getFileName()
					docSizeText.showSize(message.size)
					docLayout.setOnClickListener(
						ClickHandler(
							7,
							payload,
							message,
							this
						)
					)
				} catch (ex: Exception) {
					ex.printStackTrace()
				}
			} else {
				docLayout.visibility = View.GONE
				messageText.visibility = View.VISIBLE
				messageText.text = parseUrl(message.text)
			}
			// Applies documentState last, so a document message whose state is still null ends up
			// shown as text, overriding the branch above.
			refreshDocumentState()
			when (message.status) {
				UIMessage.Status.Error -> {
					errorImage.visibility = View.VISIBLE
					errorImage.setOnClickListener(
						ClickDispatcher(
							19,
							message
						)
					)
				}

				UIMessage.Status.Loading, UIMessage.Status.Sent -> {
					errorImage.visibility = View.GONE
				}

				// other statuses leave the error icon as it is
				else -> {}
			}
			statusImage.setImageResource(
				when (message.status) {
					UIMessage.Status.Loading -> R.drawable.ic_clock
					UIMessage.Status.Sent -> R.drawable.ic_sent
					else -> DEFAULT_VALUE
				}
			)
		}
	}

	/**
	 * Picks the document icon and spinner visibility from documentState. LOADING shows
	 * ic_chats_close together with the spinner. Any other value, null included, hides the document
	 * row and shows the message text instead.
	 */
	fun refreshDocumentState() {
		uiMessage?.let {
			when (documentState) {
				DocumentState.READY_TO_DOWNLOAD -> {
					docImage.setImageResource(R.drawable.ic_chats_download)
					progressBar.visibility = View.GONE
				}

				DocumentState.LOADING -> {
					docImage.setImageResource(R.drawable.ic_chats_close)
					progressBar.visibility = View.VISIBLE
				}

				DocumentState.DOWNLOADED -> {
					docImage.setImageResource(R.drawable.ic_chats_doc)
					progressBar.visibility = View.GONE
				}

				else -> {
					docLayout.visibility = View.GONE
					messageText.visibility = View.VISIBLE
					messageText.text = parseUrl(it.text)
				}
			}
		}
	}

}
