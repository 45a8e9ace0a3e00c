package systems.belsalio.chats_core.data.network

import com.google.gson.Gson
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Reads answer bodies as JSON with Gson (retrofit's converter-gson is not among the project's
 * libraries). Only answers are converted: the requests send query values and multipart parts.
 */
class GsonBodyConverterFactory(private val gson: Gson = Gson()) : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> =
        Converter<ResponseBody, Any?> { body -> body.use { gson.fromJson<Any?>(it.charStream(), type) } }
}
