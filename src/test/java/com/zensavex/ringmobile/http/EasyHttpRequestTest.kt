/*
 * Sends one request built from RelaxAudioItemTypeApi through EasyHttp and checks what reaches the
 * server and what comes back. A JDK HttpServer on a free loopback port records each request's
 * method and URI and answers with fixed JSON. EasyConfig points the library at that server with
 * form bodies, and a hand-made LifecycleOwner in RESUMED state owns the call. The test polls until
 * the listener has set a result. It then checks which api fields became query parameters and that
 * the raw body reached onHttpSuccess as a String.
 */
package com.zensavex.ringmobile.http

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.hjq.http.EasyConfig
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestServer
import com.hjq.http.listener.OnHttpListener
import com.hjq.http.model.BodyType
import com.sun.net.httpserver.HttpServer
import com.zensavex.ringmobile.http.api.RelaxAudioItemTypeApi
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class EasyHttpRequestTest {

    @Test
    fun apiFieldsReachTheServerAndTheReplyReachesTheListener() {
        val reply = """{"code":"200","data":{"records":[]}}"""
        var seen: String? = null
        // Port 0 lets the system pick a free port, read back later through server.address.port; a
        // backlog of 0 means the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            seen = exchange.requestMethod + " " + exchange.requestURI
            val bytes = reply.toByteArray()
            // The length is the byte count of the reply, given before the body is written.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            // into() installs this configuration, which the EasyHttp.get call below then uses for
            // its host and body type.
            EasyConfig.with(OkHttpClient())
                .setServer(object : IRequestServer {
                    override fun getHost() = "http://127.0.0.1:${server.address.port}/"
                    override fun getBodyType() = BodyType.FORM
                })
                .into()
            val owner = object : LifecycleOwner {
                val registry = LifecycleRegistry(this)
                override fun getLifecycle(): Lifecycle = registry
            }
            // The owner is moved to RESUMED before the request is made with it.
            owner.registry.currentState = Lifecycle.State.RESUMED

            var result: String? = null
            // setParams(2, 9, 20, 7): the expected query shows 2 as current, 20 as size and 7 as
            // typeId, while 9 does not appear.
            EasyHttp.get(owner).api(RelaxAudioItemTypeApi().setParams(2, 9, 20, 7))
                .request(object : OnHttpListener<String> {
                    override fun onHttpSuccess(result2: String?) {
                        result = result2
                    }

                    // A failure also sets result, so the loop ends and the assertion shows the
                    // exception text.
                    override fun onHttpFail(e: Exception?) {
                        result = "failed: $e"
                    }
                })
            // Waits up to ten seconds, sleeping 20 ms and then idling the main looper each round,
            // so a callback posted there can run.
            val deadline = System.currentTimeMillis() + 10_000
            while (result == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }

            // lastId is @HttpIgnore: it stays out of the query
            assertEquals("GET /api/app/play/audioPage?current=2&size=20&typeId=7", seen)
            assertEquals(reply, result)
        } finally {
            // Stops the server at once, even when an assertion has failed.
            server.stop(0)
        }
    }
}
