/*
 * Checks that the forms' cross-check helper, given a new allergy, finds existing medications of a
 * clashing ATC class whether they are stored by ATC code, by SNOMED code or by name only. The
 * helper is built on the knowledge base and on a KbCrossCheck that shares its manager.
 * conflictsForNewAllergy is called inside runBlocking, and each conflict carries the medication's
 * index in the input list, its resolved ATC code and the allergy's criticality.
 */
package be.belnovik.android.jemmapassdemo.ui.profile.common

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import be.belnovik.android.jemmapassdemo.downloads.JemmaDownloadStorage
import be.belnovik.android.jemmapassdemo.kb.AllergyCriticality
import be.belnovik.android.jemmapassdemo.kb.KbCrossCheck
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseManager
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService
import be.belnovik.android.jemmapassdemo.qr.JAllergy
import be.belnovik.android.jemmapassdemo.qr.JMedication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The forms' cross-check finds a stored medication's ATC class however it was recorded. */
@RunWith(RobolectricTestRunner::class)
class FormCrossCheckHelperTest {

    private val ctx = ApplicationProvider.getApplicationContext<Context>()
    private val kbManager = KnowledgeBaseManager(ctx, JemmaDownloadStorage(ctx))
    private val kb = KnowledgeBaseService(kbManager)
    private val helper = FormCrossCheckHelper(kb, KbCrossCheck(kb, kbManager))

    @Test
    fun newAllergyMeetsMedicationsCodedOtherwiseOrNamedOnly() = runBlocking {
        val meds = listOf(
            JMedication(c = "B01AA03", codeSystem = KnowledgeBaseService.ATC_SYSTEM),      // warfarin: no clash
            JMedication(c = "372687004", codeSystem = KnowledgeBaseService.SNOMED_SYSTEM), // amoxicillin by SNOMED
            JMedication(displayLabel = "Clamoxyl"),                                         // amoxicillin by brand
        )
        val penicillin = JAllergy(c = "764146007", codeSystem = KnowledgeBaseService.SNOMED_SYSTEM, criticality = "high")
        val conflicts = helper.conflictsForNewAllergy(penicillin, meds)
        // Index 0 (warfarin) does not clash. Indices 1 and 2, the SNOMED-coded and the name-only
        // entries, both resolve to J01CA04 and so meet the penicillin allergy.
        assertEquals(listOf(1, 2), conflicts.map { it.existingMedIndex })
        assertEquals(listOf("J01CA04", "J01CA04"), conflicts.map { it.existingMedAtc })
        // The allergy's criticality string high is carried into each conflict as
        // AllergyCriticality.HIGH.
        assertEquals(AllergyCriticality.HIGH, conflicts.first().criticality)
    }
}
