/*
 * Converts a contract asset valued-item entity, a choice between a CodeableConcept and a
 * Reference, to and from a flat serializable form with one nullable field per alternative.
 * fromModel splits the model into the two fields; toModel rebuilds it from them.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Contract
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ContractTermAssetValuedItemEntitySurrogate(
  @Serializable(with = CodeableConceptSerializer::class) var entityCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var entityReference: Reference? = null,
) {
  companion object {
    /**
     * When an accessor returns null, the safe call leaves that field null.
     */
    fun fromModel(model: Contract.Term.Asset.ValuedItem.Entity) = model.asCodeableConcept().let {
      val entityReference = model.asReference()
      ContractTermAssetValuedItemEntitySurrogate(
        entityCodeableConcept = it?.value,
        entityReference = entityReference?.value,
      )
    }
  }

  fun toModel(): Contract.Term.Asset.ValuedItem.Entity {
    // The !! turns a null result from from into a NullPointerException, so conversion fails rather
    // than returning no entity.
    return Contract.Term.Asset.ValuedItem.Entity.from(entityCodeableConcept, entityReference)!!
  }
}
