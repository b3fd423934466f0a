/*
 * Holds an Observation.Instantiates choice in serialized form, either as a canonical string with
 * its primitive element or as a reference, and converts it to and from the model type.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Observation
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ObservationInstantiatesSurrogate(
    var instantiatesCanonical: String? = null,
    var _instantiatesCanonical: Element? = null,
    @Serializable(with = ReferenceSerializer::class)
    var instantiatesReference: Reference? = null,
) {


    /**
     * Combines the string and element into a Canonical before choosing the variant; the !! throws
     * if from returns null.
     */
    fun toModel(): Observation.Instantiates =
        Observation.Instantiates.from(Canonical.of(instantiatesCanonical,_instantiatesCanonical),instantiatesReference)!!

    companion object {
        /**
         * Only the variant the model holds is filled; the other side's fields stay null.
         */
        fun fromModel(model: Observation.Instantiates): ObservationInstantiatesSurrogate =
            ObservationInstantiatesSurrogate(
                model.asCanonical()?.value?.value,
                model.asCanonical()?.value?.toElement(),
                model.asReference()?.value
            )
    }

}
