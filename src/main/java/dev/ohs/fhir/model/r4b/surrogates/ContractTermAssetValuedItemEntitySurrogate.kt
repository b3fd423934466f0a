/*
 * Converts a contract valued-item entity between its model form and a two-field serializable form,
 * where fromModel reads both accessors and toModel passes both fields to Entity.from.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Contract
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ContractTermAssetValuedItemEntitySurrogate(
    @Serializable(with = CodeableConceptSerializer::class) var entityCodeableConcept: CodeableConcept? = null,
    @Serializable(with = ReferenceSerializer::class) var entityReference: Reference? = null,
) {
    /**
     * The !! turns a null result from Entity.from into a NullPointerException, so callers always
     * get a non-null entity or an exception.
     */
    public fun toModel(): Contract.Term.Asset.ValuedItem.Entity =
        Contract.Term.Asset.ValuedItem.Entity.from(entityCodeableConcept, entityReference)!!
    public companion object {
        /**
         * When either accessor returns null, the matching field stays null.
         */
        public fun fromModel(model: Contract.Term.Asset.ValuedItem.Entity):
            ContractTermAssetValuedItemEntitySurrogate = ContractTermAssetValuedItemEntitySurrogate(
                entityCodeableConcept = model.asCodeableConcept()?.value,
                entityReference = model.asReference()?.value
            )
    }
}
