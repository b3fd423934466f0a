/*
 * Robolectric tests that run their checks on the activity handed over by startedApp. They check
 * where navigation starts, that bottom-navigation tabs switch destinations, and that every
 * generated view-binding class inflates its layout.
 */
package be.belnovik.android.jemmapassdemo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startsThroughTheSplashToTheFirstScreen() = startedApp { activity ->
        // A first start asks for the permissions before anything else.
        assertEquals(R.id.dest_permissions, activity.navController().currentDestination?.id)
    }

    @Test
    fun bottomNavigationSwitchesScreens() = startedApp { activity ->
        activity.navController().navigate(R.id.dest_profiles)
        // Runs the main looper's pending tasks so the navigation has finished before the view tree
        // is searched.
        ShadowLooper.idleMainLooper()
        assertTrue(texts(activity.window.decorView).contains(activity.getString(R.string.profiles_empty_title)))
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)
        // Every tab differs from the destination before it, so each selection has to change the
        // current destination.
        for (tab in listOf(R.id.dest_radar, R.id.dest_settings, R.id.dest_profiles)) {
            nav.selectedItemId = tab
            ShadowLooper.idleMainLooper()
            assertEquals(tab, activity.navController().currentDestination?.id)
        }
    }

    /**
     * Collects text depth-first from every TextView, including subclasses such as buttons. Views
     * that are neither a TextView nor a ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }


    /** Every view-binding class that is built finds each of its views in its layout. */
    @Test
    fun everyBindingInflatesItsLayout() = startedApp { activity ->
        val pkg = "be.belnovik.android.jemmapassdemo.databinding"
        // File(URI) needs a file: URI, so this scan works only when the binding classes sit in a
        // directory on disk.
        val dir = File(javaClass.classLoader!!.getResource(pkg.replace('.', '/'))!!.toURI())
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        // The size check keeps an empty or failed scan from passing with no bindings tested.
        assertTrue(names.size > 60)
        val inflater = LayoutInflater.from(activity)
        for (name in names) {
            val cls = Class.forName("$pkg.$name")
            // && binds tighter than ||, so this takes the first inflate method with three or two
            // parameters.
            val inflate = cls.methods.first { it.name == "inflate" && it.parameterCount == 3 || it.name == "inflate" && it.parameterCount == 2 }
            // The three-argument form gets a null parent and false. The two-argument form is given
            // a fresh FrameLayout as its parent instead of null.
            val binding = if (inflate.parameterCount == 3) inflate.invoke(null, inflater, null, false)
            else inflate.invoke(null, inflater, FrameLayout(activity))
            // A failure inside inflate surfaces as an exception from invoke and fails the test,
            // and the assertion message names the binding class.
            assertTrue(name, binding != null)
        }
    }
}
