package be.belnovik.android.jemmapassdemo

import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Runs the main looper until the splash screen has handed over: its start-up phases (opening the
 * knowledge base) run off the main thread, so one idle pass is not enough.
 */
fun ActivityScenario<MainActivity>.idleUntilStarted(timeoutMs: Long = 20_000) {
    val end = System.currentTimeMillis() + timeoutMs
    var onSplash = true
    while (onSplash && System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper()
        onActivity {
            onSplash = it.navController().currentDestination?.id == R.id.dest_splash
        }
        if (onSplash) Thread.sleep(10)
    }
}

/**
 * Starts the app, lets the splash hand over to the permissions screen (which sends an app that has
 * every permission on to the profiles or the settings) and runs [block] on the screen reached.
 */
fun <T> startedApp(block: (MainActivity) -> T): T =
    ActivityScenario.launch(MainActivity::class.java).use { scenario ->
        var result: T? = null
        scenario.idleUntilStarted()
        ShadowLooper.idleMainLooper()
        scenario.onActivity { result = block(it) }
        result!!
    }

/** The app's navigation controller. */
fun MainActivity.navController() =
    (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

/**
 * Runs the main looper ([aheadMs] of its clock at a time, every [pollMs] of real time) until [done] holds,
 * for at most [timeoutMs]: the work waited for runs off the main thread. Fails with [what] when [done] does not hold.
 */
fun waitFor(what: String? = null, timeoutMs: Long = 10_000, aheadMs: Long = 100, pollMs: Long = 10, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(aheadMs, TimeUnit.MILLISECONDS); Thread.sleep(pollMs) }
    assertTrue(what, done())
}
