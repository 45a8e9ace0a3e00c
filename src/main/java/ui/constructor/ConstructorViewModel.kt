/*
 * Runs a step-by-step membership price constructor, where nextStep records each choice into the
 * shared constructorState, advances step and then calls submitStep to load the new step's options.
 * Base steps are fetched by loadPriceConstructor, while extra-service steps either fetch add-on
 * items or run LoadItemsCoroutine. Leaving couponPackage also requests the price list, and
 * loadMembershipPrice and buildOrder later combine the first price group, the chosen plan and the
 * enabled add-ons. Nothing loads until init has found a site.
 */
package ui.constructor

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.base.BaseViewModel
import app.callbacks.DispatchCallback
import app.membership4.MembershipOrderData
import app.membership4.OrderScenario
import app.models.time.CacheFileName
import com.google.gson.reflect.TypeToken
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType

import kotlinx.coroutines.launch

import app.model.Gym
import app.model.MembershipPriceItem
import app.model.MembershipPriceItemInfo
import app.model.MembershipPriceItemRequest
import app.model.MembershipPriceListRequest
import app.model.PriceConstructorAdd
import app.model.PriceConstructorAddRequest
import app.model.PriceConstructorBase
import app.model.PriceConstructorRequest
import app.model.PromoCode
import app.model.ServiceAttribute
import app.model.SharingMode
import app.model.SimpleData
import app.model.UserProfile
import ui.constructor.ConstructorViewModel.Step.*

class ConstructorViewModel(application: Application) : BaseViewModel(application) {
    // Constant names double as request strings: loadPriceConstructor maps them through
    // ServiceAttribute.valueOf and getStepData compares them with serviceType, so renaming one
    // breaks both. The flow order comes from nextStep, not from this declaration order, and there
    // towel comes before accessAdd.
    enum class Step{
        access, paymentType, ageCategory, timelimit, duration, quantityLimit, couponPackage, freezing, accessAdd, towel, guestVisit, final
    }

    // One request object is mutated in place by every step and sent whole by loadPriceConstructor,
    // so earlier choices ride along with each later request.
    val constructorState = MutableLiveData(PriceConstructorRequest())
    @JvmField val priceItems = MutableLiveData<List<PriceConstructorAdd>>()
    @JvmField val orderSummary = MutableLiveData<PromoCode>()
    // Each *Live property is the same LiveData instance as its backing field, not a read-only
    // copy, so writing through either one updates both.
    val orderSummaryLive = orderSummary
    @JvmField val messages = MutableLiveData<List<Any>>()
    val messagesLive = messages
    @JvmField val sessionKey = MutableLiveData<String>()
    // Stays null until price groups arrive, and loadMembershipPrice and buildOrder read only the
    // first group.
    @JvmField val priceGroups = MutableLiveData<List<MembershipPriceItem>?>(null)
    @JvmField val selectedPlan = MutableLiveData<MembershipPriceItemInfo>()
    val selectedPlanLive = selectedPlan
    val step = MutableLiveData(Step.access)
    @JvmField val stepLive = step
    @JvmField val selectedSite = MutableLiveData<SimpleData>()
    @JvmField val selectedSiteLive = selectedSite
    @JvmField val loadFailed = MutableLiveData<Boolean>()
    // Raised when a step's options arrive empty (DispatchCallback kind 6).
    @JvmField val empty = androidx.databinding.ObservableBoolean()

    // Picks a site in priority order: a value already in selectedSite, then the cached price-list
    // gym, then the cached main gym. It starts one constructor load for the first site found, and
    // sets loadFailed to true with no request when none exists.
    init {
        var selected = false
        selectedSiteLive.value?.let {
            selectedSite.value = it
            loadPriceConstructor()
            selected = true
        }
        if (!selected) {
            Gym.GymStorage.readGym(getApplication(), CacheFileName.PriceListGym)?.let {
                if (!selected) {
                    selectedSite.value = it
                    loadPriceConstructor()
                    selected = true
                }
            }
        }
        if (!selected) {
            Gym.GymStorage.readGym(getApplication(), CacheFileName.MainGym)?.let {
                if (!selected) {
                    selectedSite.value = it
                    loadPriceConstructor()
                    selected = true
                }
            }
        }
        if (!selected) {
            loadFailed.value = true
        }
    }

    // Asks for the item of the current site and first price group, using an empty member id when
    // no profile is stored and the session key last set. Without a site the body is null, the
    // reply goes to ConstructorCallback with code 2 and failures go to retryAction.
    fun loadMembershipPrice() {
        val requestItem = object : TypeToken<MembershipPriceItemInfo>() {}
        val gymId = selectedSite.value?.uid
        val request = if (gymId != null && selectedSite.value != null) {
            val groupId = priceGroups.value?.getOrNull(0)?.uid ?: ""
            val groupName = priceGroups.value?.getOrNull(0)?.uidDescription ?: ""
            val profile = UserProfile.load(getApplication())
            val memberId = profile?.memberId ?: ""
            val sessionKey = sessionKey.value
            MembershipPriceItemRequest(gymId, groupId, groupName, memberId, sessionKey)
        } else null
        val requestQueue = ApiRequest<Any>(
            context = getApplication<Application>(),
            requestType = RequestType.MembershipPriceItem,
            responseObjectType = requestItem.type,
            requestBodyObject = request,
            listener = ConstructorCallback(this, 2),
            errorListener = retryAction
        )
        App.requestQueue.add(requestQueue)
    }

    // Returns null unless a first price group, a selected plan and a stored profile all exist, and
    // a missing member id or name becomes an empty string in the buyer.
    fun buildOrder(): MembershipOrderData? {
        val context = getApplication<Application>()
        val profile = UserProfile.load(context)
        return if (priceGroups.value?.getOrNull(0) != null && selectedPlanLive.value != null && profile != null) {
            val gym = selectedSite.value
            val plan = selectedPlan.value
            val item = priceGroups.value?.getOrNull(0)

            val buyer = SimpleData(
                profile.memberId ?: "",
                profile.fullName ?: ""
            )
            // Only enabled add-ons are passed, copied into a new ArrayList, and the argument is
            // null if priceItems never loaded.
            MembershipOrderData(
                buyer,
                gym,
                item,
                plan,
                OrderScenario.default_,
                orderSummary.value,
                priceItems.value?.filter { it.enabled }?.let {
                    ArrayList(it)
                },
                0
            )
        } else {
            null
        }
    }

    // Base steps return the title stored by nextStep, and extra-service steps return the first
    // enabled add-on whose serviceType equals a step name. For example, towel matches "towel", but
    // accessAdd matches "access" rather than "accessAdd".
    fun getStepData(targetType: Step): Any? {
        return when (targetType) {
            access -> constructorState.value?.accessName
            paymentType -> constructorState.value?.paymentTypeName
            ageCategory -> constructorState.value?.ageCategoryName
            timelimit -> constructorState.value?.timeLimitName
            duration -> constructorState.value?.durationName
            quantityLimit -> constructorState.value?.quantityLimitName
            couponPackage -> constructorState.value?.couponPackageName
            freezing -> priceItems.value?.firstOrNull {
                it.serviceType == freezing.toString() && it.enabled
            }
            accessAdd -> priceItems.value?.firstOrNull {
                it.serviceType == access.toString() && it.enabled
            }
            towel -> priceItems.value?.firstOrNull {
                it.serviceType == towel.toString() && it.enabled
            }
            guestVisit -> priceItems.value?.firstOrNull {
                it.serviceType == guestVisit.toString() && it.enabled
            }
            final -> null
        }
    }

    // Clears the summary and session key so values from an earlier site or step are not reused,
    // then stamps the current step and site onto constructorState before sending it.
    fun loadPriceConstructor() {
        orderSummary.value = null
        sessionKey.value = null
        val nowStep = stepLive.value
        // The step name must name an existing ServiceAttribute value, so step access becomes
        // ServiceAttribute access.
        constructorState.value?.targetType = ServiceAttribute.valueOf(nowStep.toString())
        constructorState.value?.setGymId(selectedSiteLive.value?.uid)
        refreshing.set(false)
        loading.set(true)
        val requestItem = object : TypeToken<List<PriceConstructorBase>>() {}
        // nowStep is captured at send time, so DispatchCallback handles the reply for the step
        // that asked even if step has since moved on.
        val request = ApiRequest<Any>(
            context = getApplication<Application>(),
            requestType = RequestType.PriceConstructorBase,
            responseObjectType = requestItem.type,
            requestBodyObject = constructorState.value,
            listener = DispatchCallback(
                6,
                nowStep,
                this
            ),
            errorListener = retryAction
        )
        App.requestQueue.add(request)
    }

    // Example: at access with selected "a1" and title "Gym", accessId becomes "a1", accessName
    // becomes "Gym" and step becomes paymentType. final maps to itself, and a null step throws.
    fun nextStep(selected: String?, title: String?) {
        viewModelScope.launch {
            step.value = when (stepLive.value) {
                null -> error("Step is wrong")
                access -> {
                    constructorState.value?.setAccessId(selected)
                    constructorState.value?.accessName = title
                    paymentType
                }
                paymentType -> {
                    constructorState.value?.setPaymentTypeId(selected)
                    constructorState.value?.paymentTypeName = title
                    ageCategory
                }
                ageCategory -> {
                    constructorState.value?.setAgeCategoryId(selected)
                    constructorState.value?.ageCategoryName = title
                    timelimit
                }
                timelimit -> {
                    constructorState.value?.setTimeLimitId(selected)
                    constructorState.value?.timeLimitName = title
                    duration
                }
                duration -> {
                    constructorState.value?.setDurationId(selected)
                    constructorState.value?.durationName = title
                    quantityLimit
                }
                quantityLimit -> {
                    constructorState.value?.setQuantityLimitId(selected)
                    constructorState.value?.quantityLimitName = title
                    couponPackage
                }
                couponPackage -> {
                    constructorState.value?.setCouponPackageId(selected)
                    constructorState.value?.couponPackageName = title

                    // Leaving couponPackage also requests the site's price list, filtered to the
                    // chosen payment type or to an empty string if none was chosen. Its reply goes
                    // to ResultCallback with code 1, while the flow moves to towel without
                    // waiting.
                    val requestItem = MembershipItemListToken()
                    val request = if (selectedSite.value != null) {
                        val gymId = selectedSite.value?.uid
                        MembershipPriceListRequest(
                            gymId,
                            SharingMode.self,
                            null, null,
                            arrayListOf(constructorState.value?.paymentTypeId ?: ""),
                            true, 0
                        )
                    } else null
                    val requestQueue = ApiRequest<Any>(
                        context = getApplication<Application>(),
                        requestType = RequestType.MembershipPriceList,
                        responseObjectType = requestItem.type,
                        requestBodyObject = request,
                        listener = ResultCallback(
                            this@ConstructorViewModel,
                            1
                        ),
                        errorListener = retryAction
                    )
                    App.requestQueue.add(requestQueue)
                    towel
                }
                towel -> accessAdd
                accessAdd -> guestVisit
                guestVisit -> freezing
                freezing -> final
                final -> stepLive.value
            }
            // Runs only after step.value is assigned, so submitStep reads the new step rather than
            // the one just left.
            submitStep(false)
        }
    }

    // direct matters only for towel: arriving through nextStep with direct false fetches the
    // add-on list, while towel with direct true or any other extra-service step runs
    // LoadItemsCoroutine. Base steps always go to loadPriceConstructor.
    fun submitStep(direct: Boolean) {
        val nowStep = stepLive.value
        // Extra-service steps are not loaded from the price constructor
        if (nowStep == freezing || nowStep == accessAdd || nowStep == towel || nowStep == guestVisit || nowStep == final) {
            if (nowStep != towel || direct) {
                viewModelScope.launch(block = LoadItemsCoroutine(this@ConstructorViewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            } else {
                loading.set(true)
                val requestType = ConstructorItemListToken()
                // The add-on list is keyed by the chosen access and payment type, and its reply
                // goes to ConstructorCallback with code 0.
                val requestData = PriceConstructorAddRequest(
                    constructorState.value?.accessId,
                    constructorState.value?.paymentTypeId
                )
                val requestQueue = ApiRequest<Any>(
                    context = getApplication<Application>(),
                    requestType = RequestType.PriceConstructorAdd,
                    responseObjectType = requestType.type,
                    requestBodyObject = requestData,
                    listener = ConstructorCallback(this, 0),
                    errorListener = retryAction
                )
                App.requestQueue.add(requestQueue)
            }
        } else {
            this@ConstructorViewModel.loadPriceConstructor()
        }
    }
}
