/*
 * Converts TestReport.Teardown to and from a serializable form with nullable list fields.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.TestReport
import kotlinx.serialization.Serializable

@Serializable
data class TestReportTeardownSurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var action: List<TestReport.Teardown.Action>? = null,
) {
    /**
     * Null lists become empty, so null and empty input give the same model.
     */
    fun toModel(): TestReport.Teardown {
        return TestReport.Teardown(
            id = id,
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            action = action.orEmpty(),
        )
    }

    companion object {
        /**
         * Empty lists are stored as null; a teardown with no actions gets action = null, which
         * toModel turns back into an empty list.
         */
        fun fromModel(model: TestReport.Teardown): TestReportTeardownSurrogate {
            return TestReportTeardownSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                action = model.action.ifEmpty { null },
            )
        }
    }
}
