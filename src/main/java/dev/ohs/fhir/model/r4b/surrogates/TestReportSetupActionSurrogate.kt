/*
 * Carries a test report setup action through kotlinx serialization and converts it to and from the
 * model class.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.TestReport
import kotlinx.serialization.Serializable

@Serializable
public data class TestReportSetupActionSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var operation: TestReport.Setup.Action.Operation? = null,
  var assert: TestReport.Setup.Action.Assert? = null,
) {
  /**
   * Null extension lists become empty lists, so the model never holds null; id, operation and
   * assert pass through unchanged.
   */
  public fun toModel(): TestReport.Setup.Action =
    TestReport.Setup.Action(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      operation = operation,
      assert = assert,
    )

  public companion object {
    // Empty extension lists map to null, so a round trip turns null into empty and back to null.
    public fun fromModel(model: TestReport.Setup.Action): TestReportSetupActionSurrogate =
      TestReportSetupActionSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        operation = model.operation,
        assert = model.assert,
      )
  }
}
