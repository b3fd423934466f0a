/*
 * Converts a valued item's choice-typed entity, a CodeableConcept or a Reference, to and from a
 * surrogate with one nullable field per choice.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Contract
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ContractTermAssetValuedItemEntitySurrogate(
  @Serializable(with = CodeableConceptSerializer::class) var entityCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var entityReference: Reference? = null,
) {
  /**
   * Passes both fields to Entity.from; the !! throws NullPointerException if from returns null for
   * that pair.
   */
  fun toModel(): Contract.Term.Asset.ValuedItem.Entity =
    Contract.Term.Asset.ValuedItem.Entity.from(
      entityCodeableConcept,
      entityReference,
    )!!

  companion object {
    /**
     * Each field is filled from its matching as-accessor and stays null when that accessor returns
     * null.
     */
    fun fromModel(model: Contract.Term.Asset.ValuedItem.Entity): ContractTermAssetValuedItemEntitySurrogate =
      ContractTermAssetValuedItemEntitySurrogate(
        entityCodeableConcept = model.asCodeableConcept()?.value,
        entityReference = model.asReference()?.value,
      )
  }
}
