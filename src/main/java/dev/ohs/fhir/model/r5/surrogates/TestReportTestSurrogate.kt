/*
 * Converts a TestReport.Test model to and from a flat serializable form in which each string field
 * is split into a plain value plus a companion Element field. fromModel stores empty lists as
 * null, and toModel turns null lists back into empty ones, so the model never holds null lists.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.TestReport
import kotlinx.serialization.Serializable

@Serializable
internal data class TestReportTestSurrogate(
  var id: kotlin.String? = null,
  var extension: kotlin.collections.List<dev.ohs.fhir.model.r5.Extension>? = null,
  var modifierExtension: kotlin.collections.List<dev.ohs.fhir.model.r5.Extension>? = null,
  var name: kotlin.String? = null,
  var _name: dev.ohs.fhir.model.r5.Element? = null,
  var description: kotlin.String? = null,
  var _description: dev.ohs.fhir.model.r5.Element? = null,
  var action: kotlin.collections.List<dev.ohs.fhir.model.r5.TestReport.Test.Action>? = null,
) {
  /**
   * String.of rebuilds each field from its value and Element pair; both null presumably gives a
   * null field.
   */
  fun toModel(): TestReport.Test =
    TestReport.Test(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      name = dev.ohs.fhir.model.r5.String.of(name, _name),
      description = dev.ohs.fhir.model.r5.String.of(description, _description),
      action = action ?: emptyList(),
    )

  companion object {
    // A null name yields null in both name and _name, and takeIf maps an empty list to null.
    fun fromModel(model: TestReport.Test) =
      with(model) {
        TestReportTestSurrogate(
          id = id,
          extension = extension.takeIf { it.isNotEmpty() },
          modifierExtension = modifierExtension.takeIf { it.isNotEmpty() },
          name = name?.value,
          _name = name?.toElement(),
          description = description?.value,
          _description = description?.toElement(),
          action = action.takeIf { it.isNotEmpty() },
        )
      }
  }
}
