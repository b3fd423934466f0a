/*
 * Converts the teardown part of a TestReport to and from a serializable record. Its action list
 * holds TestReport.Teardown.Action model objects directly rather than surrogates.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.TestReport
import kotlinx.serialization.Serializable

@Serializable
data class TestReportTeardownSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var action: List<TestReport.Teardown.Action>? = null,
) {
  fun toModel(): TestReport.Teardown = TestReport.Teardown(
    id = this@TestReportTeardownSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    action = action.orEmpty(),
  )

  companion object {
    // Turns empty lists into null, and toModel's orEmpty turns null back into an empty list. As a
    // result, an empty list and an absent one give the same model.
    fun fromModel(model: TestReport.Teardown): TestReportTeardownSurrogate = TestReportTeardownSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      action = model.action.ifEmpty { null },
    )
  }
}
