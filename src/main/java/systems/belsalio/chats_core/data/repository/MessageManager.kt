/*
 * Keeps the chat's message list in a state flow and changes it only through a queue of actions.
 * Public calls and incoming socket frames add actions to the queue under a mutex. A polling loop,
 * started by setting processing to true, drains the queue about every 100 ms. It applies each
 * action to a copy of the current list, sorts the copy by createdAt and publishes it. Sending and
 * resending start a 30-second timer that queues a timeout for the message unless a delivery notice
 * cancels the timer first.
 */
package systems.belsalio.chats_core.data.repository

import java.util.LinkedHashMap
import java.util.LinkedList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import systems.belsalio.chats_core.data.Resource
import systems.belsalio.chats_core.data.model.UIMessage
import systems.belsalio.chats_core.data.model.UIUser
import systems.belsalio.chats_core.data.socket.SocketFrameConsumer
import systems.belsalio.chats_core.data.socket.frame.DataGetEndChat
import systems.belsalio.chats_core.data.socket.frame.DataGetMessageDelivered
import systems.belsalio.chats_core.data.socket.frame.DataGetOperatorConnected
import systems.belsalio.chats_core.data.socket.frame.DataGetOperatorMessage
import systems.belsalio.chats_core.data.socket.frame.DataGetOperatorWaiting
import systems.belsalio.chats_core.data.socket.frame.FrameType
import systems.belsalio.chats_core.data.socket.frame.SocketFrame
import systems.belsalio.chats_core.utils.DATE_TIME_ISO

object MessageManager : StorageMessage, SocketFrameConsumer {

	/**
	 * MainScope's context with Dispatchers.Default added replaces the Main dispatcher, so work
	 * runs on Default while keeping MainScope's SupervisorJob.
	 */
	private val scope = CoroutineScope(MainScope().coroutineContext + Dispatchers.Default)

	/**
	 * Guards queue, sendingMap and the published list. Mutex is not reentrant, so code already
	 * holding it must not lock it again.
	 */
	private val mutex = Mutex()

	/**
	 * Stays at Resource.loading() until the first non-empty drain publishes a success.
	 */
	internal val _messageFlow = MutableStateFlow<Resource<List<UIMessage>>>(Resource.loading())

	/**
	 * 30 seconds, that is 30000 ms.
	 */
	val timeoutMillis = java.util.concurrent.TimeUnit.SECONDS.toMillis(30)

	/**
	 * The payload's type depends on the action: a List for AddToEnd and AddToStart, a String id
	 * for Update, and a UIMessage for every other action.
	 */
	internal val queue = LinkedList<Pair<MessageAction, Any>>()

	private val sendingMap = LinkedHashMap<String, Job>()

	var processing: Boolean = false
		set(value) {
			// Every assignment of true launches one more processor loop, and the loop itself never
			// reads this flag.
			if (value) {
				scope.launch {
					messageProcessor()
				}
			}
			field = value
		}

	private suspend fun messageProcessor() {
		while (true) {
			// The drain job is launched without waiting for it, and the loop then sleeps 100 ms,
			// so drains run roughly ten times a second.
			syncBody {
				if (queue.isNotEmpty()) {
					val list = mutableListOf<UIMessage>().apply {
						// Works on a copy, starting empty when the current resource holds no data,
						// so collectors never see a half-applied batch.
						addAll(_messageFlow.value.data ?: emptyList())
					}
					while (queue.isNotEmpty()) {
						val action = queue.remove()
						when (action.first) {
							MessageAction.AddToEnd -> {
								val messages = action.second as List<*>
								// Walking the batch in reverse while inserting at index 0 keeps
								// its order. For example, batch [a, b] on [x] gives [b, x] and
								// then [a, b, x]. A message whose id is already present is
								// replaced in place.
								for (message in messages.asReversed()) {
									if (message is UIMessage) {
										val index = list.indexOfFirst { it.id == message.id }
										if (index == -1) list.add(0, message)
										else list[index] = message
									}
								}
							}

							MessageAction.AddToStart -> {
								val messages = action.second as List<*>
								for (message in messages) {
									if (message is UIMessage) {
										val index = list.indexOfFirst { it.id == message.id }
										if (index == -1) list.add(message)
										else list[index] = message
									}
								}
							}

							// Appended without an id check.
							MessageAction.NewMessage, MessageAction.Send -> {
								list.add(action.second as UIMessage)
							}

							MessageAction.RepeatSending -> {
								val ent = action.second as UIMessage
								val index = list.indexOfFirst { it.id == ent.id }
								if (index != -1) list[index] = ent
							}

							MessageAction.Update -> {
								val uuid = action.second as String
								val index = list.indexOfFirst { it.id == uuid }
								// Copies the message with status Sent. The cast throws
								// ClassCastException if user is not a UIUser.
								if (index != -1) list[index] = list[index].let {
									UIMessage(
										id = it.id,
										text = it.text,
										user = it.user as UIUser,
										createdAt = it.createdAt,
										status = UIMessage.Status.Sent,
										imageUrl = it.imageUrl,
										type = it.type,
										size = it.size,
										fileName = it.fileName
									)
								}
							}

							MessageAction.ShowTimeout -> {
								val message = action.second as UIMessage
								// Looks the message up with equals on the whole message, not by
								// id, so nothing changes when no element equals the message that
								// was sent.
								val index = list.indexOf(message)
								if (index != -1) {
									list[index] = UIMessage(
										id = message.id,
										text = message.text,
										user = message.user as UIUser,
										createdAt = message.createdAt,
										status = UIMessage.Status.Error,
										imageUrl = message.imageUrl,
										type = message.type,
										size = message.size,
										fileName = message.fileName
									)
								}
							}

							MessageAction.Cancel -> {
								list.remove((action.second as UIMessage))
							}
						}
						// Sorting runs after every action. Kotlin's sortWith is stable, so
						// messages with equal createdAt keep their relative order.
						if (list.size > 1) list.sortWith { m1, m2 ->
							compareValues(m1.createdAt, m2.createdAt)
						}
					}
					// Publishes only when the drain found queued actions.
					_messageFlow.value = Resource.success(list)
				}
			}
			delay(100L)
		}
	}

	// Runs the body in the manager's scope while holding the mutex
	internal fun syncBody(body: () -> Unit): Job = scope.launch { mutex.withLock { body() } }

	/**
	 * If this job is not cancelled within timeoutMillis, it queues ShowTimeout and drops the
	 * message's timer entry.
	 */
	private suspend fun SendingCoroutine(message: UIMessage) {
		delay(timeoutMillis)
		mutex.withLock {
			queue.add(MessageAction.ShowTimeout to message)
			sendingMap.remove(message.id)
		}
	}

	/**
	 * Behaves like SendingCoroutine for a resent message.
	 */
	private suspend fun RepeatSendingCoroutine(message: UIMessage) {
		delay(timeoutMillis)
		mutex.withLock {
			queue.add(MessageAction.ShowTimeout to message)
			sendingMap.remove(message.id)
		}
	}

	private suspend fun ClearLoadingCoroutine() {
		mutex.withLock {
			_messageFlow.value = Resource.loading()
		}
	}

	override fun send(message: UIMessage) {
		syncBody {
			queue.add(MessageAction.Send to message)
			// The timer is keyed by message id, so delivered() or a delivery frame can cancel it.
			sendingMap[message.id] = scope.launch { SendingCoroutine(message) }
		}
	}

	override fun delivered(uuid: String) {
		// Like the socket path, this runs in the manager's scope while holding the mutex.
		syncBody {
			queue.add(MessageAction.Update to uuid)
			sendingMap[uuid]?.cancel()
		}
	}

	override fun repeatSending(message: UIMessage) {
		syncBody {
			queue.add(MessageAction.RepeatSending to message)
			// Replaces the timer entry for this id with a fresh 30-second timer.
			sendingMap[message.id] = scope.launch { RepeatSendingCoroutine(message) }
		}
	}


	override fun clear() {
		syncBody {
			queue.clear()
			// Cancelling each timer stops any pending ShowTimeout for messages still being sent.
			sendingMap.values.map {
				it.cancel()
			}
			// Launched separately because this body already holds the non-reentrant mutex, so the
			// reset waits until the lock is released.
			scope.launch { ClearLoadingCoroutine() }
		}
	}

	override fun onSocketFrameReceived(frame: SocketFrame) {
		syncBody {
			// Frame types not listed here are ignored. The delivery frame does the same as
			// delivered().
			when (frame.type) {
				FrameType.GET_END_CHAT -> {
					val data = frame.data as DataGetEndChat
					val message = createInfoMessage(
						uuid = data.uuid,
						text = data.text,
						createdAt = data.sentAt
					)
					queue.add(MessageAction.NewMessage to message)
				}

				FrameType.GET_OPERATOR_CONNECTED -> {
					val data = frame.data as DataGetOperatorConnected
					val message = createInfoMessage(
						uuid = data.uuid,
						text = data.text,
						createdAt = data.sentAt
					)
					queue.add(MessageAction.NewMessage to message)
				}

				FrameType.GET_OPERATOR_MESSAGE -> {
					val data = frame.data as DataGetOperatorMessage
					val message = createSupportMessage(
						uuid = data.uuid,
						text = data.text,
						createdAt = data.sentAt,
						typeValue = data.type,
						size = data.size,
						fileName = data.file
					)
					queue.add(MessageAction.NewMessage to message)
				}

				FrameType.GET_OPERATOR_WAITING -> {
					val data = frame.data as DataGetOperatorWaiting
					val message = createInfoMessage(
						uuid = data.uuid,
						text = data.text,
						createdAt = data.sentAt
					)
					queue.add(MessageAction.NewMessage to message)
				}

				FrameType.GET_MESSAGE_DELIVERED -> {
					val data = frame.data as DataGetMessageDelivered
					queue.add(MessageAction.Update to data.uuid)
					sendingMap[data.uuid]?.cancel()
				}

				else -> {}
			}
		}
	}

	/**
	 * Builds a system notice attributed to UIUser.support, with Info status and type and no
	 * attachment fields.
	 */
	private fun createInfoMessage(uuid: String, text: String, createdAt: String) = UIMessage(
		id = uuid,
		text = text,
		user = UIUser.support,
		createdAt = DATE_TIME_ISO.parse(createdAt),
		status = UIMessage.Status.Info,
		imageUrl = null,
		type = UIMessage.Type.INFO,
		size = null,
		fileName = null
	)

	private fun createSupportMessage(
		uuid: String,
		text: String,
		createdAt: String,
		typeValue: String,
		size: Long?,
		fileName: String?
	): UIMessage {
		// An unknown type string falls back to TEXT; for example, "xyz" yields a plain text
		// message.
		val messageType = UIMessage.Type.values().find { it.value == typeValue } ?: UIMessage.Type.TEXT
		return UIMessage(
			id = uuid,
			text = text,
			user = UIUser.support,
			createdAt = DATE_TIME_ISO.parse(createdAt),
			status = UIMessage.Status.Incoming,
			imageUrl = if (messageType == UIMessage.Type.IMAGE) text else null,
			type = messageType,
			size = size,
			fileName = fileName
		)
	}

	override val messageFlow: Flow<Resource<List<UIMessage>>> get() {
		// Exposes a read-only view, so only this object can change the list.
		return _messageFlow.asStateFlow()
	}

	override fun putMessages(
		list: List<UIMessage>,
		atStart: Boolean
	) {
		syncBody {
			// AddToStart appends new ids to the list's end and AddToEnd inserts them at index 0.
			// The sort by createdAt then decides the final order in both cases.
			if (atStart) queue.add(MessageAction.AddToStart to list)
			else {
				queue.add(MessageAction.AddToEnd to list)
			}
		}
	}

	override fun cancelSending(message: UIMessage) {
		syncBody {
			// Cancel removes the first element equal to the given message.
			queue.add(MessageAction.Cancel to message)
		}
	}

	internal enum class MessageAction {
		NewMessage,
		Update,
		AddToEnd,
		Send,
		RepeatSending,
		Cancel,
		ShowTimeout,
		AddToStart,
	}
}
