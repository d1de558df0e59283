// Stand-in for the Batch push and in-app messaging SDK (com.batch.android:batch-sdk is not served):
// a plain in-process stand-in. It keeps the opt-in state, the profile's identifier, attributes and
// events, the do-not-disturb flag and an inbox; no server is reached, so no push or message ever
// arrives. The inbox holds what Batch's server would: the notifications of inbox.json beside this
// file, for the installation and for each user identifier, with their read and deleted state.
package com.batch.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import java.util.Date
import java.util.UUID

object Batch {
    private const val TAG = "Batch"

    var apiKey: String? = null
        private set
    var isOptedIn = false
        private set

    @JvmStatic
    fun start(apiKey: String) {
        this.apiKey = apiKey
    }

    @JvmStatic
    fun optIn(context: Context) {
        isOptedIn = true
    }

    @JvmStatic
    fun optOut(context: Context) {
        isOptedIn = false
        Profile.attributes.clear()
        Profile.events.clear()
    }

    /** Opened-push intents carry Batch's payload; none arrives here, so there is nothing to read. */
    @JvmStatic
    fun onNewIntent(activity: Activity, intent: Intent) {
    }

    object User {
        private val installationID = UUID.randomUUID().toString()

        @JvmStatic
        fun getInstallationID(): String? = installationID.takeIf { isOptedIn }
    }

    object Profile {
        var customUserID: String? = null
            private set
        internal val attributes = HashMap<String, Any>()
        internal val events = mutableListOf<Pair<String, BatchEventAttributes?>>()

        @JvmStatic
        fun identify(customUserID: String?) {
            this.customUserID = customUserID
        }

        @JvmStatic
        fun editor() = BatchProfileAttributeEditor(attributes)

        @JvmStatic
        fun trackEvent(event: String, attributes: BatchEventAttributes? = null) {
            if (isOptedIn) {
                events.add(event to attributes)
            }
        }
    }

    object Push {
        var smallIconResourceId = 0
            private set
        var notificationsColor = 0
            private set

        @JvmStatic
        fun setSmallIconResourceId(resId: Int) {
            smallIconResourceId = resId
        }

        @JvmStatic
        fun setNotificationsColor(argbColor: Int) {
            notificationsColor = argbColor
        }

        /** The app asks the permission itself where it needs it; the stand-in shows no prompt. */
        @JvmStatic
        fun requestNotificationPermission(context: Context) = Unit
    }

    object Messaging {
        private var doNotDisturb = false
        private var pendingMessage: BatchMessage? = null

        @JvmStatic
        fun isDoNotDisturbEnabled() = doNotDisturb

        @JvmStatic
        fun setDoNotDisturbEnabled(enabled: Boolean) {
            doNotDisturb = enabled
        }

        /**
         * In this stub, pendingMessage is never set, so this always gives null; in Batch it gives
         * the message held back while do-not-disturb was on.
         */
        @JvmStatic
        fun popPendingMessage(): BatchMessage? = pendingMessage.also { pendingMessage = null }

        /**
         * In this stub, this only logs the title, whereas Batch displays the message.
         */
        @JvmStatic
        fun show(context: Context, message: BatchMessage) {
            Log.d(TAG, "message ${message.title}")
        }
    }

    object Inbox {
        private val inboxes = HashMap<String?, MutableList<BatchInboxNotificationContent>>()

        @JvmStatic
        fun getFetcher(context: Context) = BatchInboxFetcher(inbox(null), null)

        /**
         * In this stub, the authentication key is ignored, whereas Batch sends it with the user
         * identifier so that its server can check the fetch.
         */
        @JvmStatic
        fun getFetcher(context: Context, userIdentifier: String, authenticationKey: String) =
            BatchInboxFetcher(inbox(userIdentifier), userIdentifier)

        /** The installation's (null) or a user's inbox, read from inbox.json the first time, newest first. */
        @Synchronized
        private fun inbox(user: String?) = inboxes.getOrPut(user) {
            val data = org.json.JSONObject(Batch::class.java.getResourceAsStream("inbox.json")!!.reader().use { it.readText() })
            val list = if (user == null) data.getJSONArray("installation") else data.getJSONObject("users").optJSONArray(user)
            val dates = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", java.util.Locale.ROOT)
            (0 until (list?.length() ?: 0)).map { list!!.getJSONObject(it) }.map {
                BatchInboxNotificationContent(it.getString("id"), it.optString("title"), it.optString("body"), dates.parse(it.getString("date"))!!,
                    emptyMap(), BatchPushPayload(it.optString("deeplink").ifEmpty { null }))
            }.sortedByDescending { it.date }.toMutableList()
        }
    }
}

class BatchMessage(val title: String?, val body: String?)

class BatchProfileAttributeEditor internal constructor(private val target: MutableMap<String, Any>) {
    private val changes = LinkedHashMap<String, Any?>()

    fun setAttribute(key: String, value: String) = apply { changes[key] = value }
    fun setAttribute(key: String, value: Date) = apply { changes[key] = value }
    fun setAttribute(key: String, value: Double) = apply { changes[key] = value }
    fun setAttribute(key: String, value: Long) = apply { changes[key] = value }
    fun setAttribute(key: String, value: Boolean) = apply { changes[key] = value }
    fun removeAttribute(key: String) = apply { changes[key] = null }

    fun save() {
        changes.forEach { (k, v) -> if (v == null) target.remove(k) else target[k] = v }
        changes.clear()
    }
}

class BatchEventAttributes {
    val attributes = LinkedHashMap<String, Any>()

    fun put(key: String, value: String) = apply { attributes[key] = value }
    fun put(key: String, value: Double) = apply { attributes[key] = value }
    fun put(key: String, value: Float) = apply { attributes[key] = value }
    fun put(key: String, value: Long) = apply { attributes[key] = value }
    fun put(key: String, value: Int) = apply { attributes[key] = value }
    fun put(key: String, value: Boolean) = apply { attributes[key] = value }
    fun put(key: String, value: Date) = apply { attributes[key] = value }
    fun put(key: String, value: java.net.URI) = apply { attributes[key] = value }
    fun putStringList(key: String, value: List<String>) = apply { attributes[key] = value.toList() }
}

class BatchPushPayload(val deeplink: String?)

class BatchInboxNotificationContent(
    val identifier: String,
    val title: String?,
    val body: String?,
    val date: Date,
    val rawPayload: Map<String, String>,
    val pushPayload: BatchPushPayload
) {
    var isUnread = true
    var isDeleted = false
}

/** The activity callbacks the SDK hooks into; the stand-in has nothing to do on them. */
class BatchActivityLifecycleHelper : android.app.Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: android.app.Activity, savedInstanceState: android.os.Bundle?) = Unit
    override fun onActivityStarted(activity: android.app.Activity) = Unit
    override fun onActivityResumed(activity: android.app.Activity) = Unit
    override fun onActivityPaused(activity: android.app.Activity) = Unit
    override fun onActivityStopped(activity: android.app.Activity) = Unit
    override fun onActivitySaveInstanceState(activity: android.app.Activity, outState: android.os.Bundle) = Unit
    override fun onActivityDestroyed(activity: android.app.Activity) = Unit
}
