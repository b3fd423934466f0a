/*
 * Works out each card's status from Android's grant checks and a stored set of cards already
 * asked, then pushes the map into PermissionsViewModel. The fragment observes that view model to
 * paint the cards, the summary and both buttons. Every request goes through one
 * RequestMultiplePermissions launcher. request filters the cards and records them in pendingCards,
 * and the launcher callback marks those cards as asked before recomputing. refreshStatuses runs on
 * view creation, on every resume and after each result, so changes made in the system settings are
 * picked up. goOn navigates only from this destination.
 */
package be.belnovik.android.jemmapassdemo.ui.permissions

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.databinding.FragmentPermissionsBinding
import be.belnovik.android.jemmapassdemo.databinding.ViewPermissionCardBinding
import be.belnovik.android.jemmapassdemo.downloads.JemmaDownloadStorage
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

private const val TAG = "JEMMA-PERMS"

/** Remembers which cards were already asked: a fresh app cannot tell "never asked" from "never ask again" otherwise. */
private const val PREFS = "jemma_permissions"
/**
 * A string set of PermissionCardId names; a name is added once its first request returns and is
 * never removed.
 */
private const val KEY_ASKED = "asked"

/**
 * Permissions onboarding. One card per [PermissionCardId] shows its [PermissionCardStatus] from
 * [PermissionsViewModel]; tapping a card (or "grant all") asks Android for the permission(s) behind
 * it. A refusal after which Android will no longer show its dialog
 * (`shouldShowRequestPermissionRationale` false) is DENIED_PERMANENT: the card then offers the app's
 * system settings instead.
 *
 * Once everything is granted the screen goes on: to the profiles when the knowledge base and the
 * model are already in storage, else to the settings to download them. A user who already granted
 * everything skips the screen.
 */
@AndroidEntryPoint(Fragment::class)
class PermissionsFragment : Hilt_PermissionsFragment() {

    /**
     * Read only by goOn, to choose between the profiles and the settings.
     */
    @Inject lateinit var downloadStorage: JemmaDownloadStorage

    /**
     * Receives the map from refreshStatuses; grantedCount is read as a pair of granted cards and
     * total cards.
     */
    private val viewModel: PermissionsViewModel by viewModels()

    private var _binding: FragmentPermissionsBinding? = null
    private val binding get() = _binding!!

    /** Cards of the request in flight, so the result only marks those as asked. */
    private var pendingCards: List<PermissionCardId> = emptyList()

    /**
     * Registered as a field initializer, before the fragment is created, as
     * registerForActivityResult requires. The per-permission results are only logged; statuses are
     * read back from Android instead.
     */
    private val requestLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            Log.d(TAG, "[t=${System.currentTimeMillis()}] 📥 result $results")
            // Marking happens only after the system dialog returns, so a card can leave PENDING
            // only once it has really been asked.
            markAsked(pendingCards)
            pendingCards = emptyList()
            refreshStatuses()
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPermissionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getValue throws for a missing key, so EMOJI, TITLE and DESCRIPTION must each cover every
        // PermissionCardId.
        for (id in PermissionCardId.entries) {
            val card = cardOf(id)
            card.permCardEmoji.text = EMOJI.getValue(id)
            card.permCardTitle.setText(TITLE.getValue(id))
            card.permCardDescription.setText(DESCRIPTION.getValue(id))
            val underlying = permissionsOf(id)
            // Shows short names, so android.permission.CAMERA reads CAMERA; a card with no runtime
            // permission on this Android version hides the line.
            card.permCardUnderlying.text = underlying.joinToString(" · ") { it.substringAfterLast('.') }
            card.permCardUnderlying.isVisible = underlying.isNotEmpty()
            card.root.setOnClickListener { onCardClicked(id) }
        }
        binding.permissionsWhyLink.setOnClickListener {
            binding.permissionsWhyText.isVisible = !binding.permissionsWhyText.isVisible
        }
        binding.permissionsBtnGrantAll.setOnClickListener {
            // Grant all passes every card not yet granted; request itself drops the permanently
            // denied ones.
            request(PermissionCardId.entries.filter { viewModel.statuses.value[it] != PermissionCardStatus.GRANTED })
        }
        binding.permissionsBtnContinue.setOnClickListener { goOn() }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collects only while STARTED; combine emits again whenever either flow changes,
                // and each emission repaints every card.
                viewModel.statuses.combine(viewModel.grantedCount) { s, c -> s to c }.collect { (statuses, count) ->
                    statuses.forEach { (id, status) -> render(cardOf(id), status) }
                    binding.permissionsSummary.text =
                        getString(R.string.permissions_summary_template, count.first, count.second)
                    // Everything is granted when the two counts match: Continue is enabled and
                    // Grant all disabled.
                    val all = count.first == count.second
                    binding.permissionsBtnContinue.isEnabled = all
                    binding.permissionsBtnGrantAll.isEnabled = !all
                }
            }
        }

        // Runs before the check below, which reads viewModel.statuses.value.
        refreshStatuses()
        // A returning user who granted everything already does not see this screen again.
        if (viewModel.statuses.value.values.all { it == PermissionCardStatus.GRANTED }) goOn()
    }

    override fun onResume() {
        super.onResume()
        // The user may come back from the system settings with a permission changed.
        refreshStatuses()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * An exhaustive when: a new PermissionCardId will not compile until it has a card here.
     */
    private fun cardOf(id: PermissionCardId): ViewPermissionCardBinding = when (id) {
        PermissionCardId.CAMERA -> binding.permissionsCardCamera
        PermissionCardId.MICROPHONE -> binding.permissionsCardMicrophone
        PermissionCardId.BLUETOOTH -> binding.permissionsCardBluetooth
        PermissionCardId.LOCATION -> binding.permissionsCardLocation
        PermissionCardId.NOTIFICATIONS -> binding.permissionsCardNotifications
    }

    private fun render(card: ViewPermissionCardBinding, status: PermissionCardStatus) {
        val (text, color) = when (status) {
            PermissionCardStatus.PENDING -> R.string.permission_status_pending to R.color.jemma_text_muted
            PermissionCardStatus.GRANTED -> R.string.permission_status_granted to R.color.jemma_success
            PermissionCardStatus.DENIED -> R.string.permission_status_denied to R.color.jemma_warning
            PermissionCardStatus.DENIED_PERMANENT -> R.string.permission_status_settings to R.color.jemma_danger
        }
        card.permCardStatusPill.setText(text)
        card.permCardStatusPill.setTextColor(ContextCompat.getColor(requireContext(), color))
    }

    /**
     * Taps on GRANTED cards do nothing; a card with no status yet falls to the else branch and is
     * requested.
     */
    private fun onCardClicked(id: PermissionCardId) {
        when (viewModel.statuses.value[id]) {
            PermissionCardStatus.GRANTED -> Unit
            PermissionCardStatus.DENIED_PERMANENT -> showOpenSettingsDialog(id)
            else -> request(listOf(id))
        }
    }

    private fun request(cards: List<PermissionCardId>) {
        // Permanently denied cards would get no dialog: the system settings are their only way.
        val askable = cards.filter { viewModel.statuses.value[it] != PermissionCardStatus.DENIED_PERMANENT }
        // A card contributes only if one of its permissions is missing, but then it contributes
        // all of them. For example, location with coarse granted and fine missing asks for both.
        val permissions = askable.map { permissionsOf(it) }.filter { p -> p.any { !isGranted(it) } }.flatten()
        // Nothing to ask: if a permanently denied card was among those picked, the settings dialog
        // opens for the first such card.
        if (permissions.isEmpty()) {
            cards.firstOrNull { viewModel.statuses.value[it] == PermissionCardStatus.DENIED_PERMANENT }
                ?.let { showOpenSettingsDialog(it) }
            refreshStatuses()
            return
        }
        Log.d(TAG, "[t=${System.currentTimeMillis()}] 🙋 asking $permissions")
        // This can include cards that are already granted; marking them asked does not change
        // them, because GRANTED is decided before the asked check.
        pendingCards = askable
        requestLauncher.launch(permissions.toTypedArray())
    }

    /** Reads every card's state from Android and hands the map to the view model. */
    private fun refreshStatuses() {
        val asked = askedCards()
        viewModel.setStatuses(PermissionCardId.entries.associateWith { id ->
            val missing = permissionsOf(id).filter { !isGranted(it) }
            when {
                // A card with no runtime permissions on this Android version has nothing missing,
                // so it always counts as granted.
                missing.isEmpty() -> PermissionCardStatus.GRANTED
                // Never asked gives PENDING, because the rationale flag is false both before a
                // first request and after a permanent refusal.
                id.name !in asked -> PermissionCardStatus.PENDING
                // If any missing permission can still get a rationale, Android would show its
                // dialog again; otherwise the card is DENIED_PERMANENT.
                missing.any { shouldShowRequestPermissionRationale(it) } -> PermissionCardStatus.DENIED
                else -> PermissionCardStatus.DENIED_PERMANENT
            }
        })
    }

    private fun goOn() {
        val nav = findNavController()
        // Returns once the screen has been left, so a second call (the auto-skip and then a
        // Continue tap, for example) does not fire an action unknown to the new destination.
        if (nav.currentDestination?.id != R.id.dest_permissions) return
        // Goes to profiles only when both the knowledge base and the model are stored; otherwise
        // to settings.
        val ready = downloadStorage.hasKb() && downloadStorage.hasModel()
        Log.d(TAG, "[t=${System.currentTimeMillis()}] ✅ all granted, KB+model ready=$ready")
        nav.navigate(if (ready) R.id.action_permissions_to_profiles else R.id.action_permissions_to_settings)
    }

    private fun showOpenSettingsDialog(id: PermissionCardId) {
        // Opens this app's details page in the system settings; onResume reads the statuses again
        // when the user comes back.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.permissions_rationale_title)
            .setMessage(getString(R.string.permissions_rationale_message, getString(TITLE.getValue(id))))
            .setPositiveButton(R.string.permissions_rationale_btn_open) { _, _ ->
                startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", requireContext().packageName, null)),
                )
            }
            .setNegativeButton(R.string.permissions_rationale_btn_cancel, null)
            .show()
    }

    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED

    private fun prefs() = requireContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * orEmpty covers a null from getStringSet.
     */
    private fun askedCards(): Set<String> = prefs().getStringSet(KEY_ASKED, emptySet()).orEmpty()

    private fun markAsked(cards: List<PermissionCardId>) {
        // plus builds a new set for storage, leaving the set from getStringSet unmodified, as
        // SharedPreferences requires.
        prefs().edit().putStringSet(KEY_ASKED, askedCards() + cards.map { it.name }).apply()
    }

    private companion object {
        /**
         * Read with getValue in onViewCreated (all three) and in the settings dialog (TITLE).
         */
        val EMOJI = mapOf(
            PermissionCardId.CAMERA to "📷",
            PermissionCardId.MICROPHONE to "🎙️",
            PermissionCardId.BLUETOOTH to "📡",
            PermissionCardId.LOCATION to "📍",
            PermissionCardId.NOTIFICATIONS to "🔔",
        )
        val TITLE = mapOf(
            PermissionCardId.CAMERA to R.string.permission_camera_title,
            PermissionCardId.MICROPHONE to R.string.permission_microphone_title,
            PermissionCardId.BLUETOOTH to R.string.permission_bluetooth_title,
            PermissionCardId.LOCATION to R.string.permission_location_title,
            PermissionCardId.NOTIFICATIONS to R.string.permission_notifications_title,
        )
        val DESCRIPTION = mapOf(
            PermissionCardId.CAMERA to R.string.permission_camera_desc,
            PermissionCardId.MICROPHONE to R.string.permission_microphone_desc,
            PermissionCardId.BLUETOOTH to R.string.permission_bluetooth_desc,
            PermissionCardId.LOCATION to R.string.permission_location_desc,
            PermissionCardId.NOTIFICATIONS to R.string.permission_notifications_desc,
        )
    }
}

/**
 * The runtime permissions behind a card. Before Android 12 Bluetooth needs none at run time
 * (scanning rests on location), and before Android 13 notifications need none.
 */
internal fun permissionsOf(id: PermissionCardId): List<String> = when (id) {
    PermissionCardId.CAMERA -> listOf(Manifest.permission.CAMERA)
    PermissionCardId.MICROPHONE -> listOf(Manifest.permission.RECORD_AUDIO)
    PermissionCardId.BLUETOOTH -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) listOf(
        Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_ADVERTISE,
        Manifest.permission.BLUETOOTH_CONNECT,
    ) else emptyList()
    // Both location permissions are asked together, and the card counts as granted only when both
    // are.
    PermissionCardId.LOCATION -> listOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
    )
    PermissionCardId.NOTIFICATIONS -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        listOf(Manifest.permission.POST_NOTIFICATIONS) else emptyList()
}
