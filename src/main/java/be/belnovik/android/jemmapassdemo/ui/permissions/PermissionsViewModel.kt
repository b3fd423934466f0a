package be.belnovik.android.jemmapassdemo.ui.permissions

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

/**
 * Permissions screen state holder.
 *
 * Holds the live permission status map keyed by [PermissionCardId]. The screen
 * subscribes to [statuses] to render one card per permission, and [allGranted]
 * reports whether every permission is GRANTED.
 *
 * This VM holds the source-of-truth state; it does not own the permission API calls themselves.
 */
@HiltViewModel
class PermissionsViewModel @Inject constructor() : ViewModel() {

    /** All permissions start PENDING. */
    private val _statuses = MutableStateFlow<Map<PermissionCardId, PermissionCardStatus>>(
        PermissionCardId.entries.associateWith { PermissionCardStatus.PENDING },
    )
    val statuses: StateFlow<Map<PermissionCardId, PermissionCardStatus>> = _statuses.asStateFlow()

    /** True iff every permission is GRANTED. */
    val allGranted: Flow<Boolean> =
        _statuses.map { m -> m.values.all { it == PermissionCardStatus.GRANTED } }

    /**
     * Returns a (granted, total) pair for "N of M granted" indicators without forcing
     * collectors to map the StateFlow.
     */
    val grantedCount: Flow<Pair<Int, Int>> =
        _statuses.map { m -> m.values.count { it == PermissionCardStatus.GRANTED } to m.size }

    /** Replace the entire status map. */
    fun setStatuses(new: Map<PermissionCardId, PermissionCardStatus>) {
        // Keys absent from new drop out of allGranted and grantedCount. An empty map makes
        // allGranted true and grantedCount (0, 0).
        _statuses.value = new
    }

    /** Update one card's status. */
    fun updateStatus(id: PermissionCardId, status: PermissionCardStatus) {
        // StateFlow emits only when the new value is unequal to the old, so the change goes into a
        // fresh copy; changing the current map in place would give collectors no new emission.
        val current = _statuses.value.toMutableMap()
        current[id] = status
        _statuses.value = current
    }

}
