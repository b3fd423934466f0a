/*
 * Converts a TestReport teardown between its model form and this serializable form, turning empty
 * lists into null on the way out and null back into empty lists on the way in.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.TestReport
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [TestReport.Teardown].
 */
@Serializable
data class TestReportTeardownSurrogate(
    /** id */
    var id: String? = null,
    /** Extension */
    var extension: List<Extension>? = null,
    /** modifierExtensions */
    var modifierExtension: List<Extension>? = null,
    /** Teardown actions */
    var action: List<TestReport.Teardown.Action>? = null,
) {
    /**
     * Each null list becomes an empty list, so the model never holds a null collection, while id
     * passes through unchanged.
     */
    fun toModel(): TestReport.Teardown {
        return TestReport.Teardown(
            id = id,
            extension = extension ?: listOf(),
            modifierExtension = modifierExtension ?: listOf(),
            action = action ?: listOf(),
        )
    }

    companion object {
        /**
         * Each empty model list becomes null, and toModel turns it back into an empty list.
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
