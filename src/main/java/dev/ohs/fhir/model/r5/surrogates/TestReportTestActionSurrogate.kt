/*
 * Converts a TestReport.Test.Action to and from a flat serializable shape, writing empty extension
 * lists as absent fields and reading absent ones back as empty lists.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.TestReport
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.TestReportSetupActionAssertSerializer
import dev.ohs.fhir.model.r5.serializers.TestReportSetupActionOperationSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any of them may be missing when decoding. operation and assert
 * are encoded with the TestReport setup action serializers, so a test action shares its operation
 * and assert shapes with a setup action.
 */
@Serializable
internal data class TestReportTestActionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = TestReportSetupActionOperationSerializer::class) var operation: TestReport.Setup.Action.Operation? = null,
  @Serializable(with = TestReportSetupActionAssertSerializer::class) var assert: TestReport.Setup.Action.Assert? = null,
) {
  /**
   * orEmpty turns a missing extension or modifierExtension list into an empty one. operation and
   * assert pass through unchanged and may both be null.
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
    // ifEmpty { null } is the reverse of orEmpty in toModel, so an action without extensions
    // round-trips with those fields unset instead of as empty lists.
    fun fromModel(model: TestReport.Test.Action): TestReportTestActionSurrogate =
      TestReportTestActionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        operation = model.operation,
        assert = model.assert,
      )
  }
}
