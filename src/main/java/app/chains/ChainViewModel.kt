/*
 * Loads the chain list on creation, and for a picked chain fetches its gyms, registers the device
 * and caches the chain. Every request goes through ApiRequest on the shared App.requestQueue and
 * sets the inherited loading flag. registerDevice passes its result to saveChainData, which
 * reports completion by setting chainsSaved to true.
 */
package app.chains

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import app.base.BaseViewModel
import app.model.Chain
import app.model.Gym
import app.model.GymListRequestObject
import app.model.RegisterDevice
import app.model.RegisterDeviceRequestObject
import app.models.time.CacheFileName
import app.models.time.DateTime
import app.models.time.writeToFileIfPossible
import util.PriceFormatter.toSignaturePart
import util.PriceFormatter.toSignatureHash
import util.PriceFormatter.toJson

class ChainViewModel(application: Application) : BaseViewModel(application) {
    @JvmField val chains = MutableLiveData<java.util.ArrayList<Chain>?>()
    val chainsSaved = MutableLiveData<Boolean?>()
    /**
     * Read once at construction and not refreshed after saveChainData runs.
     */
    @JvmField val selectedChain : Chain? = Chain.ChainLoader.loadChain(getApplication())

    init {
        loading.set(true)

        // The type token keeps the generic ArrayList<Chain> type, which a class literal would lose
        // to erasure.
        val type = ChainListTypeToken().type
        val request = ApiRequest(getApplication(), RequestType.ChainList, type, null,
            { response : java.util.ArrayList<Chain>? ->
                loading.set(false)
                // A null response is posted as is, so observers of chains must allow null.
                chains.setValue(response) }, errorListener)
        App.requestQueue.add(request)
    }

    private class GymListTypeToken : TypeToken<java.util.ArrayList<Gym>?>()

    fun loadGyms(chain: Chain) {
        loading.set(true)

        val dto = GymListRequestObject(chain.code, null, 2)
        val type = GymListTypeToken().type
        val request = ApiRequest(getApplication(), RequestType.GymList, type, dto,
            { response : java.util.ArrayList<Gym>? ->
                loading.set(false)
                chain.gyms = response
            }) { result : Any? ->
            loading.set(false)
            registerDevice(chain)
        }
        App.requestQueue.add(request)
    }

    fun registerDevice(chain : Chain) {
        loading.set(true)
        val chainCode = chain.code
        // Whole seconds, e.g. 1700000000123 ms becomes 1700000000.
        val currentTimeStampSec = DateTime().toMillis() / 1000
        val firebaseToken = App.prefs.getString("firebase_token", "")
        // Request signature derived from a fixed prefix and the current timestamp
        val hash = ("2023-06-01" + currentTimeStampSec.toSignaturePart()).toSignatureHash()

        val body = RegisterDeviceRequestObject(chainCode, firebaseToken, currentTimeStampSec, hash)
        val request = ApiRequest(getApplication(), RequestType.RegisterDevice, RegisterDevice::class.java, body,
            { response : RegisterDevice? ->
                loading.set(false)
                // With a null response the auth token and chain.gyms both become null, and the
                // chain is still saved.
                App.prefs.edit().putString("auth_token", response?.getToken()).apply()
                chain.gyms = response?.getGyms()
                saveChainData(chain)
            }, errorListener)
        App.requestQueue.add(request)
    }

    fun saveChainData(chain: Chain) {
        val context = getApplication<Application>()
        context.writeToFileIfPossible(CacheFileName.Chain, chain.toJson())
        // The features file is written only when availableSections is non-null; otherwise it is
        // left untouched.
        chain.availableSections?.let { context.writeToFileIfPossible(CacheFileName.AvailableFeatures, it.toJson()) }
        chainsSaved.setValue(true)
    }

    override fun onCleared() {
        super.onCleared()
        App.requestQueue.cancelAll(RequestType.ChainList)
        App.requestQueue.cancelAll(RequestType.RegisterDevice)
    }

}
