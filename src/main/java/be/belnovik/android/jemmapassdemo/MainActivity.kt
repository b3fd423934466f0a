package be.belnovik.android.jemmapassdemo

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import be.belnovik.android.jemmapassdemo.databinding.ActivityMainBinding
import dagger.hilt.android.AndroidEntryPoint

private const val TAG = "JEMMA-NAV"

/**
 * Single activity: the navigation host and the bottom navigation that drives it. The bottom bar
 * hides on screens that are not one of its tabs (splash, onboarding, detail screens).
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHost.navController
        binding.bottomNav.setupWithNavController(navController)
        navController.addOnDestinationChangedListener { _, destination, _ ->
            Log.d(TAG, "[t=${System.currentTimeMillis()}] 🧭 ${destination.label}")
            binding.bottomNav.isVisible = binding.bottomNav.menu.findItem(destination.id) != null
        }
    }
}
