/*
 * Converts a Measure.SupplementalData to and from its serializable surrogate. description is split
 * into a string and an Element, while code, usage and criteria are carried as model objects.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Expression
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Measure
import kotlinx.serialization.Serializable

@Serializable
data class MeasureSupplementalDataSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var code: CodeableConcept? = null,
  var usage: List<CodeableConcept>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var criteria: Expression? = null,
) {
  /**
   * criteria is required: the !! throws a NullPointerException if the decoded input had none. Null
   * usage and extension lists become empty lists.
   */
  fun toModel(): Measure.SupplementalData = Measure.SupplementalData(
    id = this@MeasureSupplementalDataSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    code = code,
    usage = usage.orEmpty(),
    description = dev.ohs.fhir.model.r4b.String.of(description, _description),
    criteria = criteria!!,
  )

  companion object {
    // Empty usage and extension lists are stored as null, so they come back through orEmpty in
    // toModel.
    fun fromModel(model: Measure.SupplementalData): MeasureSupplementalDataSurrogate = MeasureSupplementalDataSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      code = model.code,
      usage = model.usage.ifEmpty { null },
      description = model.description?.value,
      _description = model.description?.toElement(),
      criteria = model.criteria,
    )
  }
}
