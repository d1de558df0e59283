/*
 * Manages one XMPP connection over TCP for a user JID, with the JWT used as the password. connect
 * builds the connection on an IO coroutine, connects and logs in, and only then enables automatic
 * reconnection. disconnect turns reconnection off before closing. The class registers itself as
 * Smack's connection and reconnection listener and forwards each event to its Listener. The
 * reconnecting flag ensures a retry's start and its later successful login are each reported once.
 * The connection field is shared by connect, disconnect and the callbacks.
 */
package com.quavitro.conversation.sdk.controller.conversation.xmpp

import com.quavitro.conversation.sdk.utils.logger.Logger
import java.net.InetAddress
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier
import org.jivesoftware.smack.ConnectionListener
import org.jivesoftware.smack.ReconnectionListener
import org.jivesoftware.smack.ReconnectionManager
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.roster.Roster
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.jivesoftware.smack.xml.SmackXmlParser
import org.jivesoftware.smack.xml.xpp3.Xpp3XmlPullParserFactory
import org.jivesoftware.smackx.ping.PingManager
import org.jivesoftware.smackx.receipts.DeliveryReceiptManager
import org.jxmpp.jid.Jid

internal class XmppConnectionController(private val listener: Listener) : ConnectionListener,
    ReconnectionListener {

    /**
     * Set by reconnectingIn and cleared in authenticated, so each outage yields one
     * onReconnectionTriggered and one onReconnectionSucceeded.
     */
    private var reconnecting: Boolean = false

    interface Listener {

        fun onConnectionEstablished(connection: XMPPTCPConnection)

        fun onConnectionAuthenticated(connection: XMPPTCPConnection)

        fun onConnectionFailed(throwable: Throwable)

        fun onConnectionClosed(throwable: Throwable?)

        fun onReconnectionTriggered()

        fun onReconnectionSucceeded(connection: XMPPConnection)

        fun onReconnectionFailed(throwable: Throwable)
    }

    /**
     * Job of the pending connect. isConnecting is true while it runs, and disconnect cancels it.
     */
    private var connectionJob: Job? = null
    private var connection: XMPPTCPConnection? = null

    private fun openConnection(userJid: Jid, jwtToken: String): XMPPTCPConnection {
        SmackXmlParser.setXmlPullParserFactory(Xpp3XmlPullParserFactory())
        val sslContext = SSLContext.getInstance("TLSv1.2")
        sslContext.init(null, null, SecureRandom())

        return XMPPTCPConnectionConfiguration.builder()
            .setXmppDomain(userJid.domain.toString())
            .setHostAddress(InetAddress.getByName("xmpp-host.example"))
            .setUsernameAndPassword(userJid.localpartOrNull, jwtToken)
            .setPort(5222)
            .setHostnameVerifier(BrowserCompatHostnameVerifier())
            .setSslContextFactory { sslContext }
            .setSendPresence(true)
            .build()
            .let { connectionConfiguration ->
                XMPPTCPConnection(connectionConfiguration).apply {
                    // Registering before connect() lets the first attempt's connected and
                    // authenticated callbacks reach the listener.
                    addConnectionListener(this@XmppConnectionController)
                }.also { connection ->
                    // setup manager
                    PingManager.getInstanceFor(connection).pingInterval = 60
                    DeliveryReceiptManager.getInstanceFor(connection)
                        .autoReceiptMode = DeliveryReceiptManager.AutoReceiptMode.always
                    Roster.getInstanceFor(connection).subscriptionMode =
                        Roster.SubscriptionMode.accept_all
                }
            }
    }

    /**
     * Called only after a successful first login, so a failed initial connect is reported through
     * onConnectionFailed rather than retried.
     */
    private fun enableAutomaticReconnection(connection: XMPPTCPConnection) {
        ReconnectionManager.getInstanceFor(connection).apply {
            enableAutomaticReconnection()
            setReconnectionPolicy(ReconnectionManager.ReconnectionPolicy.RANDOM_INCREASING_DELAY)
            addReconnectionListener(this@XmppConnectionController)
        }
    }

    private fun disableAutomaticReconnection(connection: XMPPTCPConnection) {
        ReconnectionManager.getInstanceFor(connection).apply {
            disableAutomaticReconnection()
            removeReconnectionListener(this@XmppConnectionController)
        }
    }

    fun connect(userJid: Jid, jwtToken: String) {
        // The field stays set from openConnection until disconnect or a failed first connect or
        // login clears it, so a repeated call does nothing.
        if (connection != null) {
            Logger.log(Logger.Level.VERBOSE, "Already connected to XMPP")
        } else {
            connectionJob = GlobalScope.launch(Dispatchers.IO) {
                try {
                    // open the connection
                    openConnection(userJid, jwtToken).also {
                        // Stored before connect() and login(), so callbacks and isConnected see
                        // this instance during the handshake.
                        connection = it
                    }.apply {
                        connect()
                        login()
                    }.also { connection ->
                        enableAutomaticReconnection(connection)
                    }
                } catch (ex: Exception) {
                    // Clearing the field lets a later connect call try again. Any exception from
                    // building, connecting or logging in ends here.
                    connection = null
                    withContext(Dispatchers.Main) {
                        listener.onConnectionFailed(ex)
                    }
                }
            }
        }
    }

    fun disconnect() {
        // Cancellation is cooperative, so it does not interrupt a blocking connect or login
        // already in progress.
        connectionJob?.cancel()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                connection?.also { connection ->
                    disableAutomaticReconnection(connection)
                    connection.disconnect()
                    connection.removeConnectionListener(this@XmppConnectionController)
                } ?: Logger.log(
                    Logger.Level.VERBOSE, "Already disconnected from XMPP"
                )
            } catch (ex: Exception) {
                Logger.log(
                    Logger.Level.ERROR, "Error during XMPP disconnection ${ex.message}"
                )
            }
            // Cleared even when closing threw, so isConnected becomes false and connect may start
            // anew.
            connection = null
        }
    }

    fun isConnected(): Boolean = connection?.isAuthenticated ?: false

    fun isConnecting(): Boolean = connectionJob?.isActive ?: false

    /**
     * Unlike onConnectionFailed, these forwarded events run on whatever thread Smack calls them
     * from, not on the main thread.
     */
    override fun connected(connection: XMPPConnection) {
        listener.onConnectionEstablished(connection as XMPPTCPConnection)
    }

    /**
     * After a retry, onReconnectionSucceeded is sent first with the stored connection, then
     * onConnectionAuthenticated as for any login.
     */
    override fun authenticated(connection: XMPPConnection, resumed: Boolean) {
        if (reconnecting) {
            reconnecting = false
            this.connection?.also {
                listener.onReconnectionSucceeded(it)
            }
        }
        listener.onConnectionAuthenticated(connection as XMPPTCPConnection)
    }

    override fun connectionClosed() {
        listener.onConnectionClosed(null)
    }

    override fun connectionClosedOnError(throwable: Exception) {
        listener.onConnectionClosed(throwable)
    }

    /**
     * This may be called several times while waiting, and the flag limits onReconnectionTriggered
     * to the first call of an outage.
     */
    override fun reconnectingIn(delay: Int) {
        if (!reconnecting) {
            listener.onReconnectionTriggered()
        }
        reconnecting = true
    }

    /**
     * reconnecting stays set here, so a later successful retry still reports
     * onReconnectionSucceeded.
     */
    override fun reconnectionFailed(e: Exception) {
        listener.onReconnectionFailed(e)
    }
}
