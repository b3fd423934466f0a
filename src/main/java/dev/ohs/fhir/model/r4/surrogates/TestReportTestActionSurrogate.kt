/*
 * Converts a TestReport test action between model and serialisable form. A test action reuses the
 * setup action's Operation and Assert types and their serializers, so both sections share one
 * shape for these parts.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.TestReport
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.TestReportSetupActionAssertSerializer
import dev.ohs.fhir.model.r4.serializers.TestReportSetupActionOperationSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class TestReportTestActionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = TestReportSetupActionOperationSerializer::class)
  var operation: TestReport.Setup.Action.Operation? = null,
  @Serializable(with = TestReportSetupActionAssertSerializer::class)
  var assert: TestReport.Setup.Action.Assert? = null,
) {
  /**
   * operation and assert are passed through as they are. Both are optional, and neither is checked
   * against the other here.
   */
  fun toModel(): TestReport.Test.Action =
    TestReport.Test.Action(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      operation = operation,
      assert = assert,
    )

  companion object {
    // Empty extension lists become null. operation and assert are passed through unchanged.
    fun fromModel(model: TestReport.Test.Action): TestReportTestActionSurrogate =
      TestReportTestActionSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        operation = model.operation,
        assert = model.assert,
      )
  }
}
