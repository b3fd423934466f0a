/*
 * Converts a test action between the domain model and a serializable form, turning empty extension
 * lists into null on the way out and null lists into empty ones on the way back, so a round trip
 * keeps them empty.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.TestReport
import dev.ohs.fhir.model.r4b.TestReport.Setup
import dev.ohs.fhir.model.r4b.TestReport.Test
import kotlinx.serialization.Serializable

@Serializable
internal data class TestReportTestActionSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var operation: Setup.Action.Operation? = null,
  var assert: Setup.Action.Assert? = null,
) {
  fun toModel(): Test.Action {
    return Test.Action(
      id,
      extension.orEmpty(),
      modifierExtension.orEmpty(),
      operation,
      assert,
    )
  }

  companion object {
    /**
     * Id, operation and assert pass through unchanged; only the two extension lists are
     * normalized.
     */
    fun fromModel(model: Test.Action): TestReportTestActionSurrogate {
      return TestReportTestActionSurrogate(
        model.id,
        model.extension.ifEmpty { null },
        model.modifierExtension.ifEmpty { null },
        model.operation,
        model.assert,
      )
    }
  }
}
