/*
 * Robolectric tests for splash timing, start-menu routing, the three list screens and the offline
 * path. Before each test an HttpServer binds to the host and port of R.string.livetv_url and
 * answers each request with the file at the same path under stubs/data, recording every requested
 * path. Ads count as shown once a log line with tag InterstitialAd ends in "shown". Main-looper
 * time is advanced by hand, so delays are checked to the millisecond.
 */
package c.ozgr.project

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Looper
import android.view.ViewGroup
import android.widget.*
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.InetSocketAddress
import java.net.URL
import java.time.Duration
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app = RuntimeEnvironment.getApplication()
    private val looper = shadowOf(Looper.getMainLooper())
    /**
     * Synchronized because the server's handler thread appends while the test thread reads.
     */
    private val requests = Collections.synchronizedList(mutableListOf<String>())
    private lateinit var server: HttpServer

    @Before
    fun serveStubData() {
        val address = URL(app.getString(R.string.livetv_url))
        server = HttpServer.create(InetSocketAddress(address.host, address.port), 0)
        server.createContext("/") {
            requests.add(it.requestURI.path)
            // A request for /test.json reads stubs/data/test.json relative to the working
            // directory, the same file testSectionShowsAllSixColumnsOfItsSheet parses for its
            // expectation.
            val body = File("stubs/data" + it.requestURI.path).readBytes()
            it.sendResponseHeaders(200, body.size.toLong())
            it.responseBody.use { out -> out.write(body) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun adShown() = ShadowLog.getLogsForTag("InterstitialAd").any { it.msg.endsWith("shown") }

    /**
     * Takes the first child of the content frame; its children are the menu controls, addressed by
     * index.
     */
    private fun controls(start: Activity) = start.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup

    /**
     * setup() takes the start menu through create, start and resume; the intent started by the
     * click is then opened as a live activity.
     */
    private fun openFromMenu(control: Int): Activity {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        controls(start).getChildAt(control).performClick()
        return open(shadowOf(start).nextStartedActivity)
    }

    @Test
    fun launcherShowsSplashThenOpensStartMenuAndShowsAdAfterThreeSeconds() {
        val splash = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        assertTrue(splash is Splashscreen)
        // At 2.9 s of looper time nothing has started; 0.1 s more, 3 s in all, must bring
        // StartActivity and the ad.
        looper.idleFor(Duration.ofMillis(2900))
        assertNull(shadowOf(splash).nextStartedActivity)
        looper.idleFor(Duration.ofMillis(100))
        assertEquals(StartActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(adShown())
    }

    @Test
    fun startMenuControlsOpenTheirScreensAndAdShowsHalfSecondAfterLoading() {
        val start = Robolectric.buildActivity(StartActivity::class.java).create().get()
        // Only create() has run; checking at 499 ms and again at 500 ms pins the ad to exactly
        // half a second.
        looper.idleFor(Duration.ofMillis(499))
        assertFalse(adShown())
        looper.idleFor(Duration.ofMillis(1))
        assertTrue(adShown())
        // Controls come in pairs: indexes 0 and 1 open LivetvCategory, 2 and 3 Vodm3u, 4 and 5
        // Testbolumu.
        val screens = listOf(LivetvCategory::class, LivetvCategory::class, Vodm3u::class, Vodm3u::class, Testbolumu::class, Testbolumu::class)
        screens.forEachIndexed { i, screen ->
            val control = controls(start).getChildAt(i) as TextView
            assertTrue(control.text.isNotBlank())
            control.performClick()
            assertEquals(screen.java.name, shadowOf(start).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun liveTvListsItsSheetWithEachRowsPicture() {
        val rows = rows(openFromMenu(0))
        // The result of the wait is not checked; a picture that never arrives shows up below as
        // "[no picture]".
        waitUntil { views(rows).all { it !is ImageView || it.drawable != null } }
        assertEquals(listOf("News", "Sports", "Music").map { "[picture arrived] | $it" }, rows.map { texts(it) })
    }

    @Test
    fun vodListsItsOwnSheet() {
        // substringAfter drops everything up to the first "| ", such as a picture marker, leaving
        // only the row text.
        assertEquals(listOf("Movies", "Series", "Documentaries"), rows(openFromMenu(2)).map { texts(it).substringAfter("| ") })
    }

    @Test
    fun testSectionShowsAllSixColumnsOfItsSheet() {
        val sheet = JSONObject(File("stubs/data/test.json").readText()).getJSONArray("Sayfa1")
        val expected = (0 until sheet.length()).map { i -> listOf("kategori", "country", "image", "c", "d", "e").joinToString(" | ") { sheet.getJSONObject(i).getString(it) } }
        assertEquals(expected, rows(openFromMenu(5)).map { texts(it) })
    }

    @Test
    fun recycledRowsShowTheirNewPosition() {
        // Index 2 opens Vodm3u with MyArrayAdapter and index 5 opens Testbolumu with
        // MyTestAdapter, so both adapters are checked.
        for (control in listOf(2, 5)) {
            val list = openFromMenu(control).findViewById<ListView>(R.id.listView)!!
            assertTrue(waitUntil { list.adapter != null })
            val recycled = list.adapter.getView(0, null, list)
            // Passing row 0's view back as convertView must return that same view, rebound to
            // position 1; the next line compares it with a fresh view of position 1 past the
            // picture marker.
            assertSame(recycled, list.adapter.getView(1, recycled, list))
            assertEquals(texts(list.adapter.getView(1, null, list)).substringAfter("] | "), texts(recycled).substringAfter("] | "))
        }
    }

    @Test
    fun withoutNetworkListScreenShowsMessageAndDownloadsNothing() {
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val screen = openFromMenu(0)
        // waitUntil is false only after all its rounds, so no request reached the server in that
        // whole window.
        assertFalse(waitUntil { requests.isNotEmpty() })
        assertEquals(app.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast())
        assertNull(screen.findViewById<ListView>(R.id.listView)!!.adapter)
    }
}
