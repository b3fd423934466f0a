/*
 * Converts an interactant item, which is either a Reference or a CodeableConcept, to and from two
 * nullable serializable fields. fromModel fills the field that matches the model, and toModel
 * passes both fields back to Item.from.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ClinicalUseDefinition
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
public data class ClinicalUseDefinitionInteractionInteractantItemSurrogate(


  public var itemReference: Reference? = null,

  public var itemCodeableConcept: CodeableConcept? = null,

  ) {
  /**
   * The !! turns a null result from Item.from into a NullPointerException.
   */
  public fun toModel(): ClinicalUseDefinition.Interaction.Interactant.Item =
    ClinicalUseDefinition.Interaction.Interactant.Item.from(
      asReference = itemReference,
      asCodeableConcept = itemCodeableConcept,
    )!!

  public companion object {
    public fun fromModel(model: ClinicalUseDefinition.Interaction.Interactant.Item):
      ClinicalUseDefinitionInteractionInteractantItemSurrogate =
      ClinicalUseDefinitionInteractionInteractantItemSurrogate(
        itemReference = model.asReference()?.value,
        itemCodeableConcept = model.asCodeableConcept()?.value,
      )
  }
}
