/*
 * Converts the interactant Item choice between its model form and a flat serializable form. Its
 * two fields hold the reference or the codeable concept alternative.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ClinicalUseDefinition
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

@Serializable
internal data class ClinicalUseDefinitionInteractionInteractantItemSurrogate(
  var itemReference: Reference? = null,
  var itemCodeableConcept: CodeableConcept? = null,
) {
  fun toModel(): ClinicalUseDefinition.Interaction.Interactant.Item {
    // The `!!` throws whenever `from` returns null for these two fields.
    return ClinicalUseDefinition.Interaction.Interactant.Item.from(
      itemReference,
      itemCodeableConcept,
    )!!
  }

  companion object {
    fun fromModel(model: ClinicalUseDefinition.Interaction.Interactant.Item) =
      ClinicalUseDefinitionInteractionInteractantItemSurrogate(
        model.asReference()?.value,
        model.asCodeableConcept()?.value,
      )
  }
}
