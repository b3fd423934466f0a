/*
 * Converts between the TestReport.Test model and a flat serializable form, where each string field
 * is carried as a raw value plus a companion underscore-prefixed Element. Lists are nullable here
 * but non-null in the model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.TestReport
import kotlinx.serialization.Serializable

/** @see TestReport.Test */
@Serializable
data class TestReportTestSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var description: String? = null,
  var _description: Element? = null,
  var action: List<TestReport.Test.Action>? = null,
) {
  /**
   * Missing lists become empty lists. Name and description are rebuilt by passing the value and
   * its Element together to String.of.
   */
  fun toModel(): TestReport.Test =
    TestReport.Test(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      name = dev.ohs.fhir.model.r4b.String.of(name, _name),
      description = dev.ohs.fhir.model.r4b.String.of(description, _description),
      action = action ?: emptyList(),
    )

  companion object {
    // Mirrors toModel. Empty lists become null, so a Test with no actions yields action = null,
    // which toModel reads back as an empty list. Each string is split into its value and its
    // toElement() result.
    fun fromModel(model: TestReport.Test) =
      TestReportTestSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        name = model.name?.value,
        _name = model.name?.toElement(),
        description = model.description?.value,
        _description = model.description?.toElement(),
        action = model.action.takeIf { it.isNotEmpty() },
      )
  }
}
