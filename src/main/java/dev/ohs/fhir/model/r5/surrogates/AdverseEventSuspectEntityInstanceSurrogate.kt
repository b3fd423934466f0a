/*
 * Converts the AdverseEvent suspect-entity instance choice to and from a serializable form with
 * one nullable field per alternative, which kotlinx.serialization encodes through the named field
 * serializers.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.AdverseEvent
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class AdverseEventSuspectEntityInstanceSurrogate(
    var instanceCodeableConcept: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept? = null,
    var instanceReference: @Serializable(with = ReferenceSerializer::class) Reference? = null,
) {
    fun toModel(): AdverseEvent.SuspectEntity.Instance {
        // The non-null assertion throws NullPointerException whenever from returns null for this
        // pair of fields.
        return AdverseEvent.SuspectEntity.Instance.from(instanceCodeableConcept, instanceReference)!!
    }

    companion object {
        fun fromModel(model: AdverseEvent.SuspectEntity.Instance): AdverseEventSuspectEntityInstanceSurrogate {
            // Each field takes the matching accessor's value, or null when that accessor returns
            // null.
            return AdverseEventSuspectEntityInstanceSurrogate(
                model.asCodeableConcept()?.value, model.asReference()?.value
            )
        }
    }
}
