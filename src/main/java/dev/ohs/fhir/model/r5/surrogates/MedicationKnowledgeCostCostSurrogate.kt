/*
 * Converts a medication cost choice between the MedicationKnowledge.Cost.Cost_2 model and a
 * serializable form with one optional field per alternative type.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.MedicationKnowledge
import dev.ohs.fhir.model.r5.Money
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.MoneySerializer
import kotlinx.serialization.Serializable

@Serializable
public data class MedicationKnowledgeCostCostSurrogate(@Serializable(with = MoneySerializer::class) public
        var costMoney: Money? = null,
        @Serializable(with = CodeableConceptSerializer::class) public
        var costCodeableConcept: CodeableConcept? = null) {
    /**
     * The non-null assertion throws a NullPointerException whenever from returns null for the
     * given pair of fields.
     */
    public fun toModel(): MedicationKnowledge.Cost.Cost_2 = MedicationKnowledge.Cost.Cost_2.from(
        this.costMoney,
        this.costCodeableConcept
    )!!

    public companion object {
        /**
         * Each accessor result goes into its matching field, and a null result leaves that field
         * null.
         */
        public fun fromModel(model: MedicationKnowledge.Cost.Cost_2): MedicationKnowledgeCostCostSurrogate =
            MedicationKnowledgeCostCostSurrogate(
                model.asMoney()?.value,
                model.asCodeableConcept()?.value
            )
    }
}
