package be.belnovik.android.jemmapassdemo.kb

import android.util.Log
import be.belnovik.android.jemmapassdemo.qr.JemmaProfileJ
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Build the full [HydratedProfile] for the host layer to render. Runs
 * every lookup in parallel via structured concurrency. Logs a one-line
 * latency summary for observability.
 *
 * Order rationale: allergies + meds + conditions go first because the
 * alert computations need them as inputs.
 */
internal suspend fun CoroutineScope.hydrateProfile(
    tStart: Long,
    hydrator: JemmaProfileHydrator,
    profile: JemmaProfileJ,
    uiLang: String,
): HydratedProfile {
    // The three loads run at the same time, and all three are awaited before any alert starts,
    // because each alert lookup takes their results as input.
    val allergiesD = async { hydrator.allergiesAsync(profile, uiLang) }
    val medsD = async { hydrator.medicationsAsync(profile, uiLang) }
    val conditionsD = async { hydrator.conditionsAsync(profile, uiLang) }
    val allergies = allergiesD.await()
    val meds = medsD.await()
    val conditions = conditionsD.await()

    // ── Alerts in parallel ──
    val ddi = async { hydrator.ddiAlertsAsync(meds) }
    val allergyAlerts = async { hydrator.allergyAlertsAsync(allergies, meds) }
    val drugDiseaseAlerts = async { hydrator.drugDiseaseAlertsAsync(meds, conditions) }

    val ddiAlerts = ddi.await()
    val allergyResults = allergyAlerts.await()
    val drugDiseaseResults = drugDiseaseAlerts.await()

    // Measured after the alerts and before enrichment, so the logged time and loadTimeMs leave out
    // the general-count lookup below.
    val dur = System.currentTimeMillis() - tStart
    Log.i(
        "JEMMA-HYDRATOR",
        "[t=${System.currentTimeMillis()}] ✅ hydrated · al=${allergies.size} · md=${meds.size} · cn=${conditions.size} " +
        "· ddi=${ddiAlerts.size} · al×md=${allergyResults.size} · drug×disease=${drugDiseaseResults.size} · in ${dur}ms",
    )

    // General interaction counts per ATC code, merged into each med
    // together with the number of DDI alerts it takes part in.
    val atcs = meds.mapNotNull { it.atcCode }
    // Meds without an ATC code are left out of the query and get 0 for both general counts.
    val counts = hydrator.kb.getGeneralInteractionCounts(atcs)
    // Alerts are matched by identity, so only the original med instances count, and a med named as
    // both A and B counts once.
    val enrichedMeds = meds.map { m ->
        val byRisk = ddiAlerts.count { it.medicationA === m || it.medicationB === m }
        m.copy(
            ddiAlertCount = byRisk,
            generalDdiCount = counts[m.atcCode]?.first  ?: 0,
            generalDfiCount = counts[m.atcCode]?.second ?: 0,
        )
    }

    // ddiAlerts still point at the original meds, not the enriched copies.
    return HydratedProfile(
        profile = profile,
        uiLang = uiLang,
        allergies = allergies,
        medications = enrichedMeds,
        conditions = conditions,
        ddiAlerts = ddiAlerts,
        allergyAlerts = allergyResults,
        drugDiseaseAlerts = drugDiseaseResults,
        loadTimeMs = dur,
    )
}
