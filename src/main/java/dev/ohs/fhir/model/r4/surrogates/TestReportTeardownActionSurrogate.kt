/*
 * Converts a TestReport teardown action to and from a flat, serializable form used with
 * kotlinx.serialization. fromModel turns empty extension lists into null, and toModel turns null
 * back into empty lists. The operation field reuses the setup action's operation type and its
 * serializer.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.TestReport
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.TestReportSetupActionOperationSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class TestReportTeardownActionSurrogate (
    var id:String? = null,
    var extension:List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension:List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    @Serializable(with = TestReportSetupActionOperationSerializer::class)
    var operation: TestReport.Setup.Action.Operation
) {
    companion object {
        /**
         * For example, a model with extension = [] and modifierExtension = [e] gives extension =
         * null and modifierExtension = [e]. The id and operation are copied unchanged.
         */
        fun fromModel(model: TestReport.Teardown.Action):TestReportTeardownActionSurrogate {
            return TestReportTeardownActionSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                operation = model.operation
            )
        }
    }

    /**
     * This undoes fromModel. A missing list and an empty list both come back as an empty list, so
     * the model never receives a null list.
     */
    fun toModel():TestReport.Teardown.Action {
        return TestReport.Teardown.Action(
            id = this.id,
            extension = this.extension ?: emptyList(),
            modifierExtension = this.modifierExtension ?: emptyList(),
            operation = this.operation
        )
    }
}
