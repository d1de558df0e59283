/*
 * Sends a PUT with one form parameter through the web service manager to a socket server on
 * loopback. It checks that the multipart body ends with the closing boundary. A one-connection
 * server on its own thread reads the request head up to the blank line, then exactly
 * Content-Length body bytes. It answers 200 and returns the content type and the body through a
 * FutureTask. The manager's private connection class is run step by step by reflection on the test
 * thread, after connectivity is reported as Wi-Fi and the manager is pointed at the server.
 */
package com.milerix.manager.ws

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.test.core.app.ApplicationProvider
import com.milerix.MileRixManager
import com.milerix.manager.conf.APLocalConfiguration
import com.milerix.manager.ws.wsrequest.APWSRequest
import com.milerix.manager.ws.wsrequest.APWSStringRequest
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo

/** Requests sent by the SDK's web service manager to a server on this machine. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class APWSManagerTest {

    /** One line of the request head, without its CRLF. */
    private fun InputStream.readLine(): String {
        // Reads byte by byte, so no body bytes are buffered away from the later raw reads; "Host:
        // x\r\n" gives "Host: x". At end of stream it returns what it has, an empty string if
        // nothing, which ends the head.
        val line = ByteArrayOutputStream()
        while (true) {
            val b = read()
            if (b < 0 || b == '\n'.code) break
            if (b != '\r'.code) line.write(b)
        }
        return line.toString(Charsets.UTF_8.name())
    }

    @Test
    fun aPutWithParametersSendsAClosedMultipartBody() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // On Wi-Fi, named as a device names it (the SDK's headers carry the connection type).
        val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        // mTypeName is written by reflection because the shadow's factory takes no type name.
        NetworkInfo::class.java.getDeclaredField("mTypeName").apply { isAccessible = true }.set(wifi, "WIFI")
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(wifi)
        // A backlog of 1 is enough for the single expected connection; use closes the server
        // afterwards.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
            server.soTimeout = 30_000
            val conf = APLocalConfiguration(app, "shop", "app-key", "0123456789abcdef")
            // The local host is set before initApplication, so the manager starts out pointed at
            // the server.
            conf.setSpecificHostForRequests("http://127.0.0.1:${server.localPort}")
            MileRixManager.getInstance().initApplication(app, conf)

            // The server reads the request and answers on its own thread.
            val received = FutureTask {
                server.accept().use { socket ->
                    val input = socket.getInputStream()
                    // generateSequence stops at the first null, so the empty line ends the head;
                    // its first line is the request line.
                    val head = generateSequence { input.readLine().takeIf { it.isNotEmpty() } }.toList()
                    // Header names match ignoring case, and the first match wins. "Content-Length:
                    // 120" gives "120", since the value is what follows the first colon, trimmed.
                    fun header(name: String) = head.first { it.startsWith("$name:", ignoreCase = true) }.substringAfter(':').trim()
                    val bytes = ByteArray(header("Content-Length").toInt())
                    var read = 0
                    // Reads until every declared byte is in; check fails if the stream ends early.
                    while (read < bytes.size) read += input.read(bytes, read, bytes.size - read).also { check(it >= 0) }
                    // A length of 2 and Connection: close let the client read "ok" without waiting
                    // for more.
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 2\r\nConnection: close\r\n\r\nok".toByteArray())
                    socket.getOutputStream().flush()
                    header("Content-Type") to String(bytes, Charsets.UTF_8)
                }
            }
            Thread(received).start()

            val request = APWSStringRequest(APWSManager.HttpMethod.PUT, "/v1/profile")
            request.addPostParam("name", "Dupont")
            // Encoding is turned off both ways, so the body arrives as readable multipart text.
            request.setEncodeRequest(false)
            request.setEncodeResponse(false)
            // The connection's steps as its task runs them, here on this thread: the manager's worker
            // threads ask for a 20000-byte stack, which class loading in the test sandbox overflows.
            val connectionClass = APWSManager::class.java.declaredClasses.first { it.simpleName == "APWSConnection" }
            // The connection is built with the request, and then onPreExecute and doInBackground,
            // with an empty varargs array, are called in the order the task runs them.
            val connection = connectionClass.getDeclaredConstructor(APWSRequest::class.java).apply { isAccessible = true }.newInstance(request)
            connectionClass.getDeclaredMethod("onPreExecute").apply { isAccessible = true }.invoke(connection)
            connectionClass.getDeclaredMethod("doInBackground", Array<Void>::class.java).apply { isAccessible = true }.invoke(connection, arrayOf<Void>())

            // Waits up to 30 s for the server's result; any exception on the server thread is
            // rethrown here.
            val (contentType, body) = received.get(30, TimeUnit.SECONDS)
            // Content type "multipart/form-data; boundary=XyZ" gives "XyZ".
            val boundary = contentType.substringAfter("boundary=")
            // A closed multipart body ends with "--", the boundary, "--" and CRLF; the body is the
            // failure message.
            assertTrue(body, body.endsWith("--$boundary--\r\n"))
        }
    }
}
