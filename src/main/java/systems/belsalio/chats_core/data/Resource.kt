package systems.belsalio.chats_core.data

/**
 * A value on its way: LOADING (maybe with the previous data), SUCCESS with its data, or ERROR with
 * the failure (and maybe the previous data).
 */
class Resource<T>(val status: Status, val data: T?, val error: Throwable?) {

    enum class Status { LOADING, SUCCESS, ERROR }

    /** Runs [block] with the data when this is a success; returns this for chaining. */
    fun ifSuccess(block: (T?) -> Unit): Resource<T> {
        if (status == Status.SUCCESS) block(data)
        return this
    }

    /** Runs [block] with the failure when this is an error; returns this for chaining. */
    fun ifError(block: (Throwable?) -> Unit): Resource<T> {
        if (status == Status.ERROR) block(error)
        return this
    }

    companion object {
        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null)

        fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(error: Throwable, data: T? = null): Resource<T> = Resource(Status.ERROR, data, error)
    }
}
