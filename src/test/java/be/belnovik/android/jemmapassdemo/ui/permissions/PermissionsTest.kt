/*
 * Tests the permissions screen: the start destination the app picks when everything is in place,
 * how a denial is marked depending on whether Android will ask again, and which permissions the
 * location card requests. Permissions are granted on Robolectric's application shadow, and in the
 * denial test the results are fed back to the activity by hand.
 */
package be.belnovik.android.jemmapassdemo.ui.permissions

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import be.belnovik.android.jemmapassdemo.MainActivity
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.downloads.JemmaDownloadStorage
import be.belnovik.android.jemmapassdemo.navController
import be.belnovik.android.jemmapassdemo.startedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PermissionsTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun allGrantedWithKbAndModelGoesOnToTheProfiles() {
        // Grants every permission of every card.
        shadowOf(app).grantPermissions(*PermissionCardId.entries.flatMap { permissionsOf(it) }.toTypedArray())
        // With every permission granted and both kb and model files present, startup goes past the
        // permissions screen to the profiles.
        JemmaDownloadStorage(app).run { kbFile().writeText("kb"); modelFile().writeText("model") }
        startedApp { activity ->
            assertEquals(R.id.dest_profiles, activity.navController().currentDestination?.id)
        }
    }

    /**
     * Reads the status pill inside a card's view.
     */
    private fun MainActivity.pill(card: Int) =
        findViewById<android.view.View>(card).findViewById<TextView>(R.id.perm_card_status_pill).text.toString()

    @Test
    fun deniedOnceAndPermanentlyAreMarkedApart() = startedApp { activity ->
        // Android shows its dialog again for the microphone (denied once), never again for the camera.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true)
        activity.findViewById<TextView>(R.id.permissions_btn_grant_all).performClick()
        // The request made by the grant-all click; its code and permission list are reused below.
        val request = shadowOf(activity).lastRequestedPermission
        val denied = setOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val granted = request.requestedPermissions.filter { it !in denied }
        // Granted permissions are also set on the shadow, so later permission checks agree with
        // the results delivered below.
        shadowOf(app).grantPermissions(*granted.toTypedArray())
        val results = request.requestedPermissions.map {
            if (it in denied) PackageManager.PERMISSION_DENIED else PackageManager.PERMISSION_GRANTED
        }.toIntArray()
        // Robolectric does not answer the request, so the results are delivered straight to the
        // activity.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
        ShadowLooper.idleMainLooper()

        // The camera was denied with no rationale, so it can only be changed in settings; the
        // microphone has a rationale and is a plain denial.
        assertEquals("Refusée : réglages", activity.pill(R.id.permissions_card_camera))
        assertEquals("Refusée", activity.pill(R.id.permissions_card_microphone))
        assertEquals("Accordée", activity.pill(R.id.permissions_card_bluetooth))
        // Two of the five cards are denied, hence 3 of 5, and with these denials continue stays
        // disabled.
        assertEquals("3 sur 5 autorisations accordées", activity.findViewById<TextView>(R.id.permissions_summary).text.toString())
        assertFalse(activity.findViewById<TextView>(R.id.permissions_btn_continue).isEnabled)
    }

    /** Approximate location granted earlier: the location card asks for both, as Android 12 and later want. */
    @Test
    fun preciseLocationIsAskedWithApproximate() = startedApp { activity ->
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        activity.findViewById<android.view.View>(R.id.permissions_card_location).performClick()
        // Fine location comes first, and coarse is asked alongside it even though it is already
        // granted.
        assertEquals(
            listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList(),
        )
    }
}
