/*
 * Holds the state of a membership price list screen as LiveData for the views to observe. On
 * creation it picks a gym from the constructor argument, else from the price list cache, else from
 * the main gym cache, and each gym choice starts a network request for that gym's prices.
 * filterByTags narrows priceListLive into filteredPriceListLive by the chosen tags.
 * selectMembership records a chosen item and requests its details. reset clears the one-shot
 * values (errors, purchase result, selection) so that they are not handled again.
 */
package app.membership5

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.dispatch.MultiCallback
import app.model.Gym
import app.model.Membership
import app.model.MembershipPriceItem
import app.model.MembershipPriceItemInfo
import app.model.MembershipPriceItemRequest
import app.model.MembershipPriceListRequest
import app.model.PaymentPlan
import app.model.SharingMode
import app.model.SimpleData
import app.model.Tag
import app.model.UserProfile
import app.models.time.CacheFileName
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import ui.constructor.ResultCallbackDispatcher

class MembershipPriceListViewModel(application: Application, gym: SimpleData?)
    : BaseViewModel(application)
{
    @JvmField val gymLive = MutableLiveData<SimpleData?>()
    @JvmField val userLive = MutableLiveData<SharingMode?>()
    val priceListLive = MutableLiveData<ArrayList<MembershipPriceItem>>()
    val filteredPriceListLive = MutableLiveData<ArrayList<MembershipPriceItem>>()
    val tagsLive = MutableLiveData<ArrayList<Tag>>()
    val noGymFound = MutableLiveData<Boolean?>()
    val isRefreshing = MutableLiveData<Boolean?>()
    @JvmField val selectedGymLive = MutableLiveData<SimpleData?>()
    @JvmField val selectedMembershipLive = MutableLiveData<MembershipPriceItem?>()
    val purchaseResultLive = MutableLiveData<MembershipPriceItemInfo?>()
    val isErrorLive = MutableLiveData<Boolean?>()

    val selectedTagFilterLive = MutableLiveData<ArrayList<Tag>?>()
    /**
     * Starts on Recaring; paymentFilterLive on the next line is the same LiveData object under a
     * field name for Java callers, so a write through either name is seen by observers of both.
     */
    val paymentFilterState = MutableLiveData<PaymentFilter?>(PaymentFilter.Recaring)
    @JvmField val paymentFilterLive: MutableLiveData<PaymentFilter?> = paymentFilterState

    var memberProfile: Membership? = null
    var selectedTags: ArrayList<Tag>? = null

    /**
     * Each filter carries the payment plans it stands for: Prepayment covers three plans, Recaring
     * covers only subscribe.
     */
    enum class PaymentFilter(val paymentType: List<PaymentPlan>) {
        Prepayment(listOf(
            PaymentPlan.installment, PaymentPlan.prepayment, PaymentPlan.postpay)),
        Recaring(listOf(
            PaymentPlan.subscribe))
    }

    /**
     * Tries three gym sources in order and stops at the first non-null one; only when all three
     * are null does noGymFound become true and no request is sent.
     */
    init {
        // Set before any selectGym call, because loadPriceList returns early while userLive is
        // null.
        userLive.setValue(SharingMode.self)
        if (gym != null) selectGym(gym)
        else {
            val storedGym = Gym.GymStorage.readGym(getApplication<Application>(), CacheFileName.PriceListGym)
            if (storedGym != null) selectGym(storedGym)
            else {
                val storedMainGym = Gym.GymStorage.readGym(getApplication<Application>(), CacheFileName.MainGym)
                if (storedMainGym != null) selectGym(storedMainGym)
                else noGymFound.setValue(true)
            }
        }
    }

    fun reset() {
        noGymFound.setValue(null)
        isRefreshing.setValue(null)
        selectedMembershipLive.setValue(null)
        isErrorLive.setValue(null)
        purchaseResultLive.setValue(null)
        selectedMembershipLive.setValue(null)
    }

    /** The name the Java observers in this package use for [reset]. */
    fun clearEvents() = reset()

    /** The name the Java observers in this package use for [selectMembership]. */
    fun selectPriceItem(membershipPriceItem: MembershipPriceItem) = selectMembership(membershipPriceItem)

    /**
     * Does nothing unless both a gym and a user mode are set; the response goes to
     * ResultCallbackDispatcher with this view model as the target.
     */
    fun loadPriceList() {
        val gym = gymLive.value ?: return
        val user = userLive.value ?: return
        // Clears the tag filter so the new list is not shown through tags chosen for the previous
        // gym; with no tags, filteredPriceListLive just mirrors the current priceListLive.
        filterByTags(arrayListOf())
        loading.set(true)
        refreshing.set(false)
        val gymUid = gym.uid
        // The customer is the selected gym's uid if there is one, otherwise the stored user
        // profile's uid, which may also be null.
        val customerUid = selectedGymLive.value?.uid ?: UserProfile.get(getApplication<Application>())?.uid
        val memberUid = memberProfile?.uid
        val uidList = memberProfile?.upgradeList
        val requestBody = MembershipPriceListRequest(gymUid, user, customerUid, memberUid, uidList, null, 32)
        ApiRequest<Any>(getApplication<Application>(), RequestType.MembershipPriceList,
            MembershipPriceListTypeToken().type, requestBody,
            ResultCallbackDispatcher(22, this), retryAction)
            .also { App.requestQueue.add(it) }
    }

    /** Loads the price list of the current gym again (pull to refresh, return from a purchase). */
    fun refresh() {
        loadPriceList()
    }

    fun selectGym(gym: SimpleData) {
        gymLive.setValue(gym)
        loadPriceList()
    }

    /**
     * The selection is published even when the request below is skipped.
     */
    fun selectMembership(membershipPriceItem: MembershipPriceItem) {
        selectedMembershipLive.setValue(membershipPriceItem)
        // With no current gym this returns here, after selectedMembershipLive is already set, and
        // no details request is made.
        val requestBody = MembershipPriceItemRequest(
            gymLive.value?.uid ?: return,
            membershipPriceItem.uid,
            membershipPriceItem.uidDescription,
            selectedGymLive.value?.uid ?: UserProfile.get(getApplication<Application>())?.uid
        )
        refreshing.set(false)
        ApiRequest<Any>(getApplication<Application>(), RequestType.MembershipPriceItem,
            MembershipPriceItemInfo::class.java,
            requestBody, MultiCallback(19, this),
            retryAction).also { App.requestQueue.add(it) }
    }

    /**
     * Stores the enabled subset of tags as the active filter, then rebuilds filteredPriceListLive
     * from priceListLive; returns before that if no price list has loaded yet.
     */
    fun filterByTags(tags: ArrayList<Tag>) {
        // Tags whose isEnabled is false are dropped, so passing only disabled tags acts like
        // clearing the filter.
        selectedTagFilterLive.setValue(tags.filter { it.isEnabled }.let { ArrayList(it) })

        val priceList = priceListLive.value ?: return
        val selectedTags = selectedTagFilterLive.value

        if (selectedTags.isNullOrEmpty()) {
            filteredPriceListLive.setValue(priceList)
            return
        }

        // Mark the selected tags as enabled on every item that has them
        for (item in priceList) {
            for (selectedTag in selectedTags) {
                // This changes the Tag objects inside the items themselves, so the flag stays set
                // after later calls.
                item.tagList.firstOrNull { it.tag == selectedTag.tag }?.isEnabled = true
            }
        }

        val filteredItems = ArrayList<MembershipPriceItem>()
        for (item in priceList) {
            // An item is kept only if its tagList holds every selected tag by Tag equality. With
            // tags A and B selected, an item tagged A, B, C stays and an item tagged only A is
            // dropped.
            if (item.tagList.containsAll(selectedTags)) {
                filteredItems.add(item)
            }
        }

        Log.e("MembershipPriceListView", "Selected Tags: $selectedTagFilterLive")
        Log.e("MembershipPriceListView", "Filtered List: $filteredItems")

        // The refreshing flag is raised exactly when no item matches the tags.
        refreshing.set(filteredItems.isEmpty())
        filteredPriceListLive.setValue(filteredItems)
    }

    class MembershipPriceListTypeToken: com.google.gson.reflect.TypeToken<ArrayList<MembershipPriceItem>>()
}
