/*
 * Converts a MedicinalProductDefinition.Operation to and from a flat @Serializable form whose list
 * fields may be null. toModel turns each null list into an empty one, and fromModel turns each
 * empty list back into null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.CodeableReference
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MedicinalProductDefinition
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
data class MedicinalProductDefinitionOperationSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var type: CodeableReference? = null,
  var effectiveDate: Period? = null,
  var organization: List<Reference>? = null,
  var confidentialityIndicator: CodeableConcept? = null,
) {
  /**
   * Each null list becomes an empty list through orEmpty, and type, effectiveDate and
   * confidentialityIndicator pass through unchanged. No field is required, so a surrogate with
   * every field null still converts.
   */
  fun toModel(): MedicinalProductDefinition.Operation = MedicinalProductDefinition.Operation(
    id = this@MedicinalProductDefinitionOperationSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    type = type,
    effectiveDate = effectiveDate,
    organization = organization.orEmpty(),
    confidentialityIndicator = confidentialityIndicator,
  )

  companion object {
    // Empty model lists are stored as null through ifEmpty. An empty organization list therefore
    // round-trips as null here and as an empty list again after toModel.
    fun fromModel(model: MedicinalProductDefinition.Operation): MedicinalProductDefinitionOperationSurrogate = MedicinalProductDefinitionOperationSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      type = model.type,
      effectiveDate = model.effectiveDate,
      organization = model.organization.ifEmpty { null },
      confidentialityIndicator = model.confidentialityIndicator,
    )
  }
}
