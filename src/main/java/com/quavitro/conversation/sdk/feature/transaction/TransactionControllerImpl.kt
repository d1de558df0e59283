/*
 * Keeps visitor transactions as a persisted set of JSON strings and registers them with the
 * backend. register stores a transaction first, then starts a batch only when the SDK is
 * activated; a batch also starts on each current-activity update. Each batch runs under sendLock.
 * It takes up to TRANSACTION_QUEUE_MAX entries and removes each one before sending it. A failed
 * entry is put back while the queue is under the cap, and the result is merged with entries stored
 * during the batch.
 */
package com.quavitro.conversation.sdk.feature.transaction

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.graphql.ApiResponse
import com.quavitro.conversation.sdk.feature.lifecycle.ActivityLifecycleController
import com.quavitro.conversation.sdk.feature.graphql.GraphQLApi
import com.quavitro.conversation.sdk.feature.preference.PreferencesAccessor
import com.quavitro.conversation.sdk.type.Currency
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.log
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

internal class TransactionControllerImpl(private val graphQLApi: GraphQLApi) :
  ActivityLifecycleController.CurrentActivityUpdatedListener,
  TransactionController {

  companion object {
    internal const val TRANSACTION_QUEUE_KEY = "com.quavitro.conversation.sdk.transactionQueueKey"
    private const val TRANSACTION_QUEUE_MAX = 1000
  }

  /** One batch sends at a time, so each takes the stored queue after the previous one wrote it back. */
  private val sendLock = Mutex()

  // Check and send transactions
  internal fun checkAndSend() {
    GlobalScope.async {
      sendLock.withLock {
        val transactionStringQueue =
          findQueue()
        if (transactionStringQueue.isNotEmpty()) {
          // Caps the batch: a queue of 1500 sends the first 1000 in the set's iteration order, and
          // the other 500 stay in the queue that is written back.
          val nb =
            if (transactionStringQueue.toList().size > TRANSACTION_QUEUE_MAX) TRANSACTION_QUEUE_MAX
            else transactionStringQueue.size
          val transactionStringToSend = transactionStringQueue.toList().subList(0, nb)
          transactionStringToSend.forEach { transactionStringToRegister ->
            transactionStringQueue.remove(transactionStringToRegister)
            val transaction = stringToTransaction(transactionStringToRegister)
            val response = graphQLApi.registerTransaction(transaction)
            // A failed transaction stays queued for a later batch, unless the queue already holds
            // 1000 entries; then it is dropped.
            if (response is ApiResponse.Error) {
              if (transactionStringQueue.size < TRANSACTION_QUEUE_MAX) {
                transactionStringQueue.add(transactionStringToRegister)
              }
            }
          }
          // The set is written back once, after every send in the batch has returned, with the
          // entries registered meanwhile.
          synchronized(this@TransactionControllerImpl) {
            // The stored set minus this batch's strings keeps what register added meanwhile. Sent
            // entries are not brought back. The monitor is the one register's @Synchronized uses,
            // so both writes never interleave.
            PreferencesAccessor.putPreference(TRANSACTION_QUEUE_KEY, transactionStringQueue + (findQueue() - transactionStringToSend), true)
          }
        }
      }
    }
  }

  /**
   * Returns a mutable copy of the stored set, so callers can change it before writing it back.
   */
  @Suppress("UNCHECKED_CAST")
  private fun findQueue(): MutableSet<String> =
    (PreferencesAccessor.getPreferenceValue(TRANSACTION_QUEUE_KEY, emptySet<String>(), true) as Set<String>).toMutableSet()

  /**
   * Drops every stored transaction, whether or not it was sent.
   */
  internal fun clear() {
    PreferencesAccessor.removePreference(TRANSACTION_QUEUE_KEY)
  }

  override fun onCurrentActivityUpdated() {
    checkAndSend()
  }

  // Internal serialization and deserialization
  internal fun stringToTransaction(value: String): Transaction {
    // A missing key makes JSONObject's getters throw JSONException.
    val transactionJson = JSONObject(value)
    val id = transactionJson.getString("id")
    val date = Date(transactionJson.getLong("date"))
    val amount = transactionJson.getDouble("amount")
    val currencyString = transactionJson.getString("currency")
    val currency = Currency.valueOf(currencyString)
    return Transaction(id, date, amount, currency)
  }

  internal fun transactionToString(transaction: Transaction): String {
    val transactionJson = JSONObject()
    transactionJson.put("id", transaction.id)
    // The date is kept as epoch milliseconds and read back with Date(long).
    transactionJson.put("date", transaction.date.time)
    transactionJson.put("amount", transaction.amount)
    transactionJson.put("currency", transaction.currency.rawValue)
    return transactionJson.toString()
  }

  // Public API
  @Synchronized
  override fun register(transaction: Transaction) {
    // Persisted before any send, so it waits for a later batch when the SDK is not activated; a
    // second identical transaction collapses into the same set entry.
    PreferencesAccessor.putPreference(TRANSACTION_QUEUE_KEY, findQueue().apply { add(transactionToString(transaction)) }, true)

    if (QuaviTroSDK.activationStatus == QuaviTroSDK.ActivationStatus.ACTIVATED) {
      checkAndSend()
    } else {
      log(Logger.Level.WARNING, "${::register.name}: SDK is not activated. Please call QuaviTroSDK.activate() and retry.")
    }
  }
}
