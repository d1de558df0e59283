/*
 * Reads the "infinity" section of the realtime database configuration and asks the backend for a
 * user's Infinity contracts. Flags and URLs are delegated properties on children of the node
 * returned by synced(), each with its own default. The "android" child is read once per request
 * through withConfig, which hands the parsed config, or null, to a callback. shouldOpenInApp and
 * isSubscriptionOnlyInStore build on withConfig. isInfinity works from contracts that are either
 * passed in or fetched.
 */
package com.elsavia.data.repo.infinity

import com.elsavia.data.db.RealtimeDB
import com.elsavia.data.db.RealtimeDBReadOnlyProperty
import com.elsavia.data.db.getValueOrNull
import com.elsavia.data.db.synced
import com.elsavia.data.db.valueOrNull
import com.elsavia.data.models.InfinityConfig
import com.elsavia.data.models.InfinityOffer
import com.elsavia.data.models.loyalty.InsuranceAllContracts
import com.elsavia.data.repo.BaseRepo
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import timber.log.Timber

class InfinityRepo : BaseRepo() {

    init{Timber.i("INFINITY Repo init")}

    private val commonConfigRef = RealtimeDB.conf("infinity").synced()
    /**
     * javaObjectType passes the boxed Boolean class rather than the primitive one; the two Boolean
     * properties default to true and the URL properties to their given string default.
     */
    val isEnabled by RealtimeDBReadOnlyProperty(Boolean::class.javaObjectType, commonConfigRef.child("enabled"), true)
    val subscriptionInStoreURL by RealtimeDBReadOnlyProperty(String::class.java, commonConfigRef.child("subscriptionInStoreURL"), "")
    val unsubscribeMobileURL by RealtimeDBReadOnlyProperty(String::class.java, commonConfigRef.child("unsubscribeMobileURL"), "")
    val unsubscribeHomeURL by RealtimeDBReadOnlyProperty(String::class.java, commonConfigRef.child("unsubscribeHomeURL"), "")
    val manageMobileContractURL by RealtimeDBReadOnlyProperty(String::class.java, commonConfigRef.child("manageMobileContractURL"), "")
    val manageHomeContractURL by RealtimeDBReadOnlyProperty(String::class.java, commonConfigRef.child("manageHomeContractURL"), "")
    val modifyHomeFormulaURL by RealtimeDBReadOnlyProperty(String::class.java, commonConfigRef.child("modifyHomeFormulaURL"), "")
    val mobileSubscriptionEnabled by RealtimeDBReadOnlyProperty(Boolean::class.javaObjectType, commonConfigRef.child("mobile-subscription").child("android").child("enabled"), true)

    /**
     * The listener attached here only logs each change of the android node and shares no state
     * with withConfig, which does its own read.
     */
    private val configRef = commonConfigRef.child("android").also {
        it.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val config = dataSnapshot.getValueOrNull(InfinityConfig::class.java)
                Timber.i("INFINITY android config changed : $config")
            }

            override fun onCancelled(error: DatabaseError) {
            Timber.e(error.toException(), "error getting ${it.ref}")
                Timber.i("INFINITY android config changed : null")
            }
        })
    }

    /**
     * The block runs once per call: with the config parsed from a single-value read, or with null
     * if the read is cancelled, so callers must treat null as "no setting".
     */
    private fun withConfig(block: (InfinityConfig?) -> Unit){
        configRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val config = dataSnapshot.getValueOrNull(InfinityConfig::class.java)
                Timber.i("INFINITY android config : $configRef = $config")
                block(config)
            }

            override fun onCancelled(error: DatabaseError) {
                Timber.e(error.toException(), "error getting ${configRef.ref}")
                Timber.i("INFINITY android config : $configRef = null")
                block(null)
            }
        })
    }

    /*
        should app open infinity screens in app?
        true unless stated otherwise  in firebase
     */
    fun shouldOpenInApp(block: (Boolean) -> Unit){
        withConfig {
            Timber.i("INFINITY shouldOpenInApp : ${it?.inapp}")
            // Only an explicit false disables in-app opening: a null config or null inapp gives
            // null == false, which is false, and its negation is true.
            block(!(it?.inapp == false))
        }
    }

    /*
        is subscription only possible in store?
        true unless stated otherwise  in firebase
     */
    fun isSubscriptionOnlyInStore(block: (Boolean) -> Unit){
        withConfig {
            Timber.i("INFINITY subscriptionOnlyInStore : ${it?.subscriptionOnlyInStore}")
            // Same rule as shouldOpenInApp: a missing config or field yields true, and only a
            // stored false yields false.
            block(!(it?.subscriptionOnlyInStore == false))
        }
    }

    /**
     * get all Infinity contracts from BFF
     */
    suspend fun getAllInfinityContracts(): InsuranceAllContracts?{
        return backForFrontApi.getAllInfinityContracts()
    }

    /**
     * The Infinity offer shown to the customer with this id ("none" for no customer), from the
     * "infinity" configuration; null when it holds none.
     */
    suspend fun getInfinityOffer(profileId: String): InfinityOffer? = commonConfigRef.child("offers").child(profileId).valueOrNull()

    /**
     * use the given contracts, or call getAllInfinityContracts, and deduce whether the user is infinity
     * @param propagateError : when call to BFF fails should exception be thrown or default value returned
     */
    suspend fun isInfinity(infinityContracts: InsuranceAllContracts? = null, propagateError : Boolean = true): Boolean{
        return try {
            // Supplied contracts skip the backend call; a null result counts as not Infinity
            // because null == true is false.
            val contracts = infinityContracts ?: getAllInfinityContracts()
            contracts?.hasValidContract() == true
        }catch (e: Exception) {
            if(propagateError){
                throw e
            }
            false
        }
    }
}
