/*
 * Converts a TestReport setup action to and from a flat serializable form that
 * kotlinx.serialization encodes with the named serializers for extensions, operation and assert.
 * The two conversions differ only in how they hold empty extension lists.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.TestReport
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.TestReportSetupActionAssertSerializer
import dev.ohs.fhir.model.r5.serializers.TestReportSetupActionOperationSerializer
import kotlinx.serialization.Serializable

@Serializable
data class TestReportSetupActionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(TestReportSetupActionOperationSerializer::class) var operation: dev.ohs.fhir.model.r5.TestReport.Setup.Action.Operation? = null,
  @Serializable(TestReportSetupActionAssertSerializer::class) var assert: dev.ohs.fhir.model.r5.TestReport.Setup.Action.Assert? = null
) {
  /**
   * A missing extension list (null) becomes an empty list, so the model never carries null
   * extensions.
   */
  fun toModel() = TestReport.Setup.Action(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    operation = operation,
    assert = assert
  )
  companion object {
    // Empty extension lists become null here, matching the default, while id, operation and assert
    // pass through unchanged.
    fun fromModel(model: TestReport.Setup.Action) = TestReportSetupActionSurrogate (
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      operation = model.operation,
      assert = model.assert
    )
  }
}
