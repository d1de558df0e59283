/*
 * Manages one Smack XMPP TCP connection: it builds the connection from the environment's host and
 * port with a TLS 1.2 context, then connects and logs in on the IO scope. It forwards each Smack
 * connection and reconnection event to the listener on the UI scope. connect and disconnect share
 * the connection and connectionJob fields, and connect tears down a stale connection through
 * disconnect and retries from its completion callback. The reconnecting flag links reconnectingIn
 * and authenticated, so the listener hears one onReconnecting per reconnect cycle and one
 * onConnectionReady once it succeeds.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.connection

import com.quavitro.conversation.sdk.Environment
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.conversation.ConversationControllerImpl
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.log
import java.net.InetAddress
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import kotlinx.coroutines.Job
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

/**
 * Acts as Smack's connection and reconnection listener itself; openConnection registers it on each
 * new connection and connect registers it with the ReconnectionManager.
 */
internal class XmppConnectionController(
    listener: ConversationControllerImpl,
    private val environment: Environment,
) : ConnectionListener, ReconnectionListener {

    interface Listener {

        // Callback called when the XMPP connection starts reconnecting
        fun onReconnecting()

        // Callback called when the XMPP connection fails
        fun onConnectionFailed(error: Throwable)

        // Callback called when the XMPP connection is ready
        fun onConnectionReady(connection: XMPPConnection)

        // Callback called when the XMPP connection is authenticated
        fun onAuthenticated(connection: XMPPTCPConnection)

        // Callback called when the XMPP connection is connected
        fun onConnected(connection: XMPPTCPConnection)

        // Callback called when the XMPP connection is closed
        fun onConnectionClosed(error: Throwable?)

        /**
         * Called when Smack's automatic reconnection reports a failed attempt.
         */
        fun onReconnectionFailed(error: Throwable)

    }

    private val listener: Listener = listener
    private var connectionJob: Job? = null
    var connection: XMPPTCPConnection? = null
    /**
     * Set by reconnectingIn and cleared by authenticated, so it is true from the first reconnect
     * countdown until the next successful login.
     */
    private var reconnecting: Boolean = false

    override fun authenticated(conn: XMPPConnection, reconnected: Boolean) {
        log(Logger.Level.VERBOSE, "authenticated reco: $reconnected", null)
        // onConnectionReady is sent only after a reconnect cycle, and ahead of onAuthenticated; a
        // first login sends only onAuthenticated.
        if (reconnecting) {
            connection?.let {
                QuaviTroSDK.uiSdkScope {
                    listener.onConnectionReady(it)
                }
            }
        }
        reconnecting = false
        QuaviTroSDK.uiSdkScope {
            // The cast holds because this listener is only registered on connections built by
            // openConnection, which are XMPPTCPConnection.
            listener.onAuthenticated(conn as XMPPTCPConnection)
        }
    }

    val isAuthenticated
        get() = connection?.isAuthenticated ?: false

    /**
     * True while connect's coroutine is still running, so connect treats a login in progress as
     * live.
     */
    fun isJobActive(): Boolean = connectionJob?.isActive == true

    override fun connected(conn: XMPPConnection) {
        log(Logger.Level.VERBOSE, "connected", null)
        QuaviTroSDK.uiSdkScope {
            listener.onConnected(conn as XMPPTCPConnection)
        }
    }

    override fun connectionClosed() {
        log(Logger.Level.VERBOSE, "connectionClosed", null)
        QuaviTroSDK.uiSdkScope {
            listener.onConnectionClosed(null)
        }
    }

    override fun connectionClosedOnError(e: Exception) {
        log(Logger.Level.VERBOSE, "connectionClosedOnError", null)
        QuaviTroSDK.uiSdkScope {
            listener.onConnectionClosed(e)
        }
    }

    override fun reconnectingIn(i: Int) {
        log(Logger.Level.VERBOSE, "reconnectingIn $i", null)
        // reconnectingIn can fire more than once in a cycle; the flag limits onReconnecting to the
        // first call.
        if (!reconnecting) {
            QuaviTroSDK.uiSdkScope {
                listener.onReconnecting()
            }
        }
        reconnecting = true
    }

    override fun reconnectionFailed(e: Exception) {
        log(Logger.Level.VERBOSE, "reconnectionFailed", null)
        QuaviTroSDK.uiSdkScope {
            listener.onReconnectionFailed(e)
        }
    }

    fun connect(jid: Jid, jwt: String) {
        log(Logger.Level.VERBOSE, "connect $jid", null)
        // A live connection re-announces authentication to the listener; one that has dropped, or
        // whose first login failed, is torn down first.
        connection?.also {
            // For example, a connection that is connected but not authenticated, with no job
            // running (a failed login), falls to the else branch and is rebuilt.
            if (it.isConnected && (it.isAuthenticated || isJobActive())) {
                log(Logger.Level.VERBOSE, "Already connected to XMPP", null)
                authenticated(it, false)
                return
            } else {
                // disconnect sets connection to null before running this callback, so the repeated
                // connect skips this block and builds a new connection.
                disconnect { connect(jid, jwt) }
                return
            }
        }
        connectionJob = QuaviTroSDK.ioSdkScope {
            try {
                val newConnection = openConnection(jid, jwt)
                // Stored before connect() so that disconnect can reach it while login is still in
                // progress.
                connection = newConnection
                ReconnectionManager.getInstanceFor(newConnection).apply {
                    this.enableAutomaticReconnection()
                    this.addReconnectionListener(this@XmppConnectionController)
                }
                // A failure in building, connecting or logging in goes to onConnectionFailed; if
                // the failure comes after openConnection, the field stays set and the next connect
                // tears it down.
                newConnection.connect().login()
            } catch (e: Exception) {
                QuaviTroSDK.uiSdkScope {
                    listener.onConnectionFailed(e)
                }
            }
        }
    }

    fun disconnect(doOnDisconnect: (() -> Unit)?) {
        log(Logger.Level.VERBOSE, "disconnect", null)
        // Cancelling the job makes isJobActive false, so a half-done login no longer counts as
        // live.
        connectionJob?.cancel()
        QuaviTroSDK.ioSdkScope {
            try {
                connection?.also {
                    ReconnectionManager.getInstanceFor(it).apply {
                        // Reconnection is disabled first so the manager stops scheduling
                        // reconnects for a connection that is being closed on purpose.
                        this.disableAutomaticReconnection()
                        this.removeReconnectionListener(this@XmppConnectionController)
                    }
                    it.disconnect()
                    it.removeConnectionListener(this@XmppConnectionController)
                } ?: run {
                    log(Logger.Level.VERBOSE, "Already disconnected from XMPP", null)
                }
            } catch (e: Exception) {
                log(Logger.Level.ERROR, "Error during XMPP disconnection", e)
            }
            // Cleared even when teardown threw, so the next connect always builds a fresh
            // connection; the callback then runs on the IO scope.
            connection = null
            doOnDisconnect?.invoke()
        }
    }

    private fun openConnection(jid: Jid, password: String): XMPPTCPConnection {
        log(Logger.Level.VERBOSE, "openConnection", null)
        // Sets Smack's global parser factory again on every new connection.
        SmackXmlParser.setXmlPullParserFactory(Xpp3XmlPullParserFactory())
        val sslContext = SSLContext.getInstance("TLSv1.2")
        // Null key and trust managers select the platform defaults.
        sslContext.init(null, null, SecureRandom())

        val configuration = XMPPTCPConnectionConfiguration.builder()
            .apply {
                setXmppDomain(jid.domain.toString())
                setHostAddress(InetAddress.getByName(environment.xmppHost()))
                // The JWT passed to connect is used as the password here, with the JID's localpart
                // as the username.
                setUsernameAndPassword(jid.localpartOrNull, password)
                setPort(environment.xmppPort())
                setHostnameVerifier(BrowserCompatHostnameVerifier())
                setSslContextFactory { sslContext }
                setSendPresence(true)
            }.build()

        val connection = XMPPTCPConnection(configuration)
        connection.addConnectionListener(this)

        // Sends a server ping every 60 seconds.
        PingManager.getInstanceFor(connection).pingInterval = 60
        DeliveryReceiptManager.getInstanceFor(connection)
            .autoReceiptMode = DeliveryReceiptManager.AutoReceiptMode.always
        // Every incoming presence subscription request is approved automatically.
        Roster.getInstanceFor(connection).subscriptionMode = Roster.SubscriptionMode.accept_all
        return connection
    }

}
