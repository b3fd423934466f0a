/*
 * Converts a MedicinalProductInteraction interactant item, which holds either a Reference or a
 * CodeableConcept, to and from a flat serializable form with one nullable field for each
 * alternative; fromModel fills the fields and toModel rebuilds the item from them.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.MedicinalProductInteraction
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class MedicinalProductInteractionInteractantItemSurrogate(
  @Serializable(with = ReferenceSerializer::class) public var itemReference: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var itemCodeableConcept: CodeableConcept? = null,
) {
  public fun toModel(): MedicinalProductInteraction.Interactant.Item {
    // The !! throws NullPointerException whenever Item.from returns null for the two stored
    // fields.
    val item = MedicinalProductInteraction.Interactant.Item.from(itemReference, itemCodeableConcept)!!
    return item
  }

  public companion object {
    public fun fromModel(model: MedicinalProductInteraction.Interactant.Item):
      MedicinalProductInteractionInteractantItemSurrogate =
      MedicinalProductInteractionInteractantItemSurrogate(
      itemReference = model.asReference()?.value,
      itemCodeableConcept = model.asCodeableConcept()?.value,
    )
  }
}
