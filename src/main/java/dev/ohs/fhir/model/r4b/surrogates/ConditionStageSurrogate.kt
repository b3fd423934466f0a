/*
 * Converts Condition.Stage to and from a serializable surrogate with the same fields, where the
 * list fields are nullable in the surrogate and non-null in the model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Condition
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
internal data class ConditionStageSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var summary: CodeableConcept? = null,
  var assessment: List<Reference>? = null,
  var type: CodeableConcept? = null
) {
  /**
   * Any list field that is null, such as one missing from decoded input, becomes an empty list.
   */
  fun toModel() =
    Condition.Stage(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      summary = summary,
      assessment = assessment ?: emptyList(),
      type = type
    )

  companion object {
    // Empty model lists become null, and toModel turns them back into empty lists, so a round trip
    // keeps the stage unchanged.
    fun fromModel(model: Condition.Stage) =
      ConditionStageSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        summary = model.summary,
        assessment = model.assessment.ifEmpty { null },
        type = model.type
      )
  }
}
