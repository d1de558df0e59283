package com.quavitro.conversation.sdk.model.xmpp.connection

import android.content.Context
import android.net.ConnectivityManager

import com.quavitro.conversation.sdk.model.xmpp.connection.events.ConnectionStatusUpdateEvent
import com.quavitro.conversation.sdk.model.xmpp.connection.events.XmppConnectionStateUpdateEvent
import com.quavitro.conversation.sdk.utils.bus.postEvent
import com.quavitro.conversation.sdk.utils.bus.registerEventBus
import com.quavitro.conversation.sdk.utils.bus.unregisterEventBus
import com.quavitro.conversation.sdk.utils.network.NetworkConnectionStateUpdateEvent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Monitors network and XMPP connection status
 */
internal object ConnectionStatusObserver {

  /**
   * This is set only by initConnectionStatusObserver. isConnectedToWifi reads it whenever
   * networkConnected is true, which a network event can cause before init.
   */
  private lateinit var connectivityManager: ConnectivityManager

  private var networkConnected = false
  private var xmppConnected = false

  /**
   * Possible connectivity status
   */
  enum class Status {
    DISCONNECTED, CONNECTING, CONNECTED
  }

  /**
   * To know if is connected to network
   */
  val isConnectedToNetwork: Boolean
    get() = networkConnected

  /**
   * To know if connected to XMPP
   */
  val isConnectedToXmpp: Boolean
    get() = xmppConnected

  /**
   * Returns the current status of connection to XMPP and network.
   * This can be monitored by listening [ConnectionStatusUpdateEvent] on EventBus
   *
   * @return [ConnectionStatusObserver.Status]
   */
  val status: Status
    get() = when {
      // XMPP wins over the network flag: a connected XMPP session reports CONNECTED even if
      // networkConnected is false.
      xmppConnected -> Status.CONNECTED
      networkConnected -> Status.CONNECTING
      else -> Status.DISCONNECTED
    }

  /**
   * Registration runs on first access of this object, so events posted before then are not
   * received.
   */
  init {
    registerEventBus()
  }

  /**
   * Initialize network monitoring
   *
   * @param context Android context used to get ConnectivityManager
   */
  private fun init(context: Context) {
    connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // A null activeNetworkInfo, meaning no active network, counts as disconnected.
    networkConnected = connectivityManager.activeNetworkInfo?.isConnected == true
  }

  /**
   * Calls [postEvent] with a new [ConnectionStatusUpdateEvent]
   */
  private fun notifyConnectionStatusUpdate() {
    postEvent(ConnectionStatusUpdateEvent(status))
  }

  /**
   * Initialize network monitoring
   *
   * @param context Android context used to get ConnectivityManager
   */
  fun initConnectionStatusObserver(context: Context) {
    init(context)
  }

  /**
   * @return `true` if connected to wifi and network
   */
  fun isConnectedToWifi(): Boolean =
    if (networkConnected) {
      connectivityManager.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI
    } else false

  /**
   * Updates [networkConnected]
   * @see [NetworkConnectionStateUpdateEvent]
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onNetworkConnectionStateUpdate(event: NetworkConnectionStateUpdateEvent) {
    // Both handlers run on the main thread, so the flags are only written there.
    networkConnected = event.connected

    notifyConnectionStatusUpdate()
  }

  /**
   * Updates [xmppConnected]
   * @see [XmppConnectionStateUpdateEvent]
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onXmppConnectionStateUpdateEvent(event: XmppConnectionStateUpdateEvent) {
    xmppConnected = event.connected

    // A manual change updates the flag but posts no status event. Listeners see it only through
    // the next posted event or by reading status.
    if (!event.fromManualAction) {
      notifyConnectionStatusUpdate()
    }
  }

  /**
   * Unregister EventBus of this object
   */
  fun release() {
    // The init block never runs again, so after this the flags stop updating for the rest of the
    // process.
    unregisterEventBus()
  }

}
