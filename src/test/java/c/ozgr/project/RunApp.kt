/*
 * Runs the app under Robolectric and prints what a user would see: the launcher screen, ad log
 * lines after 3 s, the next screen after 1 s more and all its texts. If the system property tap
 * names a visible text, that view is clicked, the screen it starts is opened, and any toast and
 * every list row are printed. The top-level helpers below are shared with AppTest.
 */
package c.ozgr.project

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The start: Robolectric hosts the app, as a user would run it. Not a test; it asserts nothing. */
@RunWith(RobolectricTestRunner::class)
class RunApp {
    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        var screen = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        ads()
        screen = open(shadowOf(screen).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ads()
        println(texts(screen.findViewById(android.R.id.content)!!))
        // Without the tap property the run ends after printing the menu.
        val tap = System.getProperty("tap") ?: return
        // first throws if no TextView in the window has exactly that text.
        views(screen.window.decorView).first { it is TextView && it.text.toString() == tap }.performClick()
        screen = open(shadowOf(screen).nextStartedActivity)
        ShadowToast.getTextOfLatestToast()?.let { println("Message: $it") }
        val rows = rows(screen)
        waitUntil { views(rows).all { it !is ImageView || it.drawable != null } }
        rows.forEach { println(texts(it)) }
    }

    /**
     * Prints and then clears the ad log, so each call shows only lines logged since the previous
     * call.
     */
    private fun ads() = ShadowLog.getLogsForTag("InterstitialAd").forEach { println(it.msg) }.also { ShadowLog.clear() }
}

/**
 * Opens the activity named by the intent's explicit component and runs it through create, start
 * and resume; an intent without a component fails at !!.
 */
fun open(intent: Intent): Activity {
    println("Opening ${intent.component!!.shortClassName}")
    @Suppress("UNCHECKED_CAST")
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
}

fun rows(screen: Activity): List<View> {
    val list = screen.findViewById<ListView>(R.id.listView)!!
    waitUntil { list.adapter != null }
    // Builds a fresh view for each position, with no view reuse; if no adapter arrives before
    // waitUntil gives up, count falls back to 0 and the list is empty.
    return (0 until (list.adapter?.count ?: 0)).map { list.adapter.getView(it, null, list) }
}

/**
 * Depth-first with each parent before its children, so texts come out in tree order.
 */
fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { (0 until it.childCount).flatMap { i -> views(it.getChildAt(i)) } } ?: listOf())

fun views(roots: List<View>) = roots.flatMap { views(it) }

/**
 * For example, an ImageView with a drawable followed by a TextView "News" gives "[picture arrived]
 * | News".
 */
fun texts(view: View) = views(view).mapNotNull {
    when (it) {
        is TextView -> it.text
        is ImageView -> if (it.drawable != null) "[picture arrived]" else "[no picture]"
        else -> null
    }
}.joinToString(" | ")

/**
 * Each of up to 200 rounds advances the main looper 25 ms and, if not yet done, sleeps 25 ms of
 * real time so background threads can progress; giving up takes about 5 s of each.
 */
fun waitUntil(done: () -> Boolean): Boolean {
    for (i in 0 until 200) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
        if (done()) return true
        Thread.sleep(25)
    }
    return false
}
