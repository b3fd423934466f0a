/*
 * Holds a TestReport setup action in a flat serializable form and converts it to and from the
 * model type.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.TestReport
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.TestReportSetupActionAssertSerializer
import dev.ohs.fhir.model.r4.serializers.TestReportSetupActionOperationSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class TestReportSetupActionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = TestReportSetupActionOperationSerializer::class)
  var operation: TestReport.Setup.Action.Operation? = null,
  @Serializable(with = TestReportSetupActionAssertSerializer::class)
  var assert: TestReport.Setup.Action.Assert? = null,
) {
  /**
   * Missing extension lists become empty lists, so the model never holds null lists; other fields
   * pass through as they are.
   */
  fun toModel() =
    TestReport.Setup.Action(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      operation = operation,
      assert = assert,
    )

  companion object {
    // Empty lists become null, the reverse of toModel; for example, an action with no extensions
    // yields null extension, and toModel turns that back into an empty list.
    fun fromModel(model: TestReport.Setup.Action) =
      TestReportSetupActionSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        operation = model.operation,
        assert = model.assert,
      )
  }
}
