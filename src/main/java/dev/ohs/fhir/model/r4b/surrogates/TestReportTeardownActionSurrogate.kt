/*
 * Mirrors a TestReport teardown action as a flat serializable shape: toModel builds the model,
 * fromModel builds the surrogate, and the two swap null and empty extension lists.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.TestReport
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.TestReportSetupActionOperationSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class TestReportTeardownActionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  /** The teardown operation to perform. */
  @Serializable(with = TestReportSetupActionOperationSerializer::class)
  var operation: TestReport.Setup.Action.Operation,
) {
  /**
   * Null extension lists become empty lists, so the model never holds null for them.
   */
  fun toModel() =
    TestReport.Teardown.Action(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      operation = operation,
    )

  companion object {
    // Empty lists turn into null, the constructor default, so toModel after fromModel gives back
    // equal empty lists.
    fun fromModel(model: TestReport.Teardown.Action) =
      TestReportTeardownActionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        operation = model.operation,
      )
  }
}
