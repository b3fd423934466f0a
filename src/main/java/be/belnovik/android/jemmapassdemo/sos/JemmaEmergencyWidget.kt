/*
 * Fills the emergency widget in the background: onUpdate keeps the broadcast open with goAsync and
 * runs on the shared IO scope. It reads the active profile, builds its lines through
 * criticalLines, then switches to the main thread to push one RemoteViews per widget id. The
 * pending result is finished in a finally block, so the broadcast is closed whether the update
 * succeeds or throws. Every widget id gets the same lines and the same SOS intent.
 */
package be.belnovik.android.jemmapassdemo.sos

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import be.belnovik.android.jemmapassdemo.MainActivity
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.kb.AllergyCriticality
import be.belnovik.android.jemmapassdemo.kb.JemmaProfileHydrator
import be.belnovik.android.jemmapassdemo.profiles.ProfilesRepository
import be.belnovik.android.jemmapassdemo.qr.JemmaProfileJ
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

private const val TAG = "JEMMA-WIDGET"

/**
 * Home-screen widget for an emergency: the active profile's critical lines (who, blood type,
 * allergies most critical first, medications, conditions) turning in a flipper, and an SOS button
 * that opens the app. The lines are named through the knowledge base ([JemmaProfileHydrator]);
 * without it the profile's own texts are shown.
 */
@AndroidEntryPoint(AppWidgetProvider::class)
class JemmaEmergencyWidget : Hilt_JemmaEmergencyWidget() {

    @Inject
    lateinit var profilesRepo: ProfilesRepository

    @Inject
    lateinit var hydrator: JemmaProfileHydrator

    /**
     * Runs the update in the companion scope rather than on the caller's thread, because
     * criticalLines suspends while reading the profile and the knowledge base.
     */
    override fun onUpdate(context: Context, manager: AppWidgetManager, appWidgetIds: IntArray) {
        // The result may be null, hence the safe call in the finally block; while it is open, the
        // receiver may keep working after onUpdate returns.
        val pending = goAsync()
        scope.launch {
            try {
                val active = profilesRepo.active()
                // With no active profile the list is empty, and views then shows the empty view
                // instead of the flipper lines.
                val lines = active?.let { criticalLines(it.profile) }.orEmpty()
                Log.i(TAG, "[t=${System.currentTimeMillis()}] 🧩 widget update · ${appWidgetIds.size} ids · ${lines.size} lines")
                withContext(Dispatchers.Main) {
                    for (id in appWidgetIds) manager.updateAppWidget(id, views(context, lines))
                }
            } finally {
                // Closes the async broadcast on every path, including a failure in the repository
                // or in the hydration.
                pending?.finish()
            }
        }
    }

    /** The profile's critical lines; KB names when the hydration works, else the stored texts. */
    private suspend fun criticalLines(p: JemmaProfileJ): List<String> {
        // Given name before family name, then the blood type: for example "Anna", "Dupont" and
        // "A+" give "Anna Dupont · 🩸 A+". With neither names nor blood type the result is blank
        // and is dropped on the return line.
        val who = listOfNotNull(
            listOfNotNull(p.p?.gn, p.p?.fn).joinToString(" ").ifBlank { null },
            p.p?.bt?.takeIf { it.isNotBlank() }?.let { "🩸 $it" },
        ).joinToString(" · ")
        val body = try {
            val h = hydrator.hydrate(p, "fr")
            // Allergies are sorted by the criticality enum's declaration order, and only HIGH ones
            // get the extra "‼ " mark.
            h.allergies.sortedBy { it.criticality }.map {
                (if (it.criticality == AllergyCriticality.HIGH) "‼ " else "") + "⚠️ " + it.displayLocalized
            } + h.medications.map { "💊 " + it.displayLocalized } + h.conditions.map { "🩺 " + it.displayLocalized }
        } catch (e: Exception) {
            Log.w(TAG, "[t=${System.currentTimeMillis()}] ⚠️ hydration failed: ${e.message}")
            // Fallback text for each entry: the description, else the display label, else the raw
            // code, else an empty string. Medications have no description step.
            p.al.map { "⚠️ " + (it.d ?: it.displayLabel ?: it.c.orEmpty()) } +
                p.md.map { "💊 " + (it.displayLabel ?: it.c.orEmpty()) } +
                p.cn.map { "🩺 " + (it.d ?: it.displayLabel ?: it.c.orEmpty()) }
        }
        return listOfNotNull(who.ifBlank { null }) + body
    }

    private fun views(context: Context, lines: List<String>): RemoteViews =
        RemoteViews(context.packageName, R.layout.jemma_emergency_widget).apply {
            setTextViewText(R.id.btn_sos_text, context.getString(R.string.home_sos_cta))
            // Request code 0 with the same plain intent for every widget, so all instances share
            // one PendingIntent, which the immutable flag leaves unchangeable.
            val open = PendingIntent.getActivity(
                context, 0, Intent(context, MainActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
            setOnClickPendingIntent(R.id.btn_sos, open)
            setOnClickPendingIntent(R.id.btn_sos_text, open)
            // The empty view's text is set on every update, but it is only visible when there are
            // no lines.
            setViewVisibility(R.id.empty_view, if (lines.isEmpty()) View.VISIBLE else View.GONE)
            setTextViewText(R.id.empty_view, context.getString(R.string.sos_no_profile_selected))
            // The flipper is cleared first so that lines from an earlier update are replaced, not
            // piled up.
            removeAllViews(R.id.view_flipper)
            for (line in lines) {
                addView(
                    R.id.view_flipper,
                    RemoteViews(context.packageName, R.layout.jemma_emergency_widget_chunk).apply {
                        setTextViewText(R.id.chunk_text, line)
                    },
                )
            }
        }

    /**
     * One scope for the whole process; its SupervisorJob keeps a failed update from cancelling the
     * scope for later ones.
     */
    private companion object {
        /** Updates outlive onUpdate (goAsync); they only read the disk and the KB. */
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }
}
