/*
 * Resets the shared message flow by emitting a loading resource into it.
 */
package systems.belsalio.chats_core.data.repository

import systems.belsalio.chats_core.data.Resource

internal suspend fun clearLoadingCoroutine() {
    MessageManager._messageFlow.emit(Resource.loading())
}
