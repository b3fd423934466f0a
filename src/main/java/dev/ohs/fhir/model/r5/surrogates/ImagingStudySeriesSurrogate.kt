/*
 * Converts an ImagingStudy.Series to and from a flat serializable form and back again. The form
 * stores each primitive as a raw value field plus an underscore-prefixed Element field. toModel
 * joins each pair back into a typed primitive, and fromModel splits them apart again. Lists are
 * null in the surrogate wherever the model holds an empty list.
 */
package dev.ohs.fhir.model.r5.surrogates

import kotlinx.serialization.Serializable

/**
 * Only modality has no default, so it must be supplied when this surrogate is built.
 */
@Serializable
internal data class ImagingStudySeriesSurrogate(
    var id: kotlin.String? = null,
    var extension: List<dev.ohs.fhir.model.r5.Extension>? = null,
    var modifierExtension: List<dev.ohs.fhir.model.r5.Extension>? = null,
    var uid: kotlin.String? = null,
    var _uid: dev.ohs.fhir.model.r5.Element? = null,
    var number: kotlin.Int? = null,
    var _number: dev.ohs.fhir.model.r5.Element? = null,
    var modality: dev.ohs.fhir.model.r5.CodeableConcept,
    var description: kotlin.String? = null,
    var _description: dev.ohs.fhir.model.r5.Element? = null,
    var numberOfInstances: kotlin.Int? = null,
    var _numberOfInstances: dev.ohs.fhir.model.r5.Element? = null,
    var endpoint: List<dev.ohs.fhir.model.r5.Reference>? = null,
    var bodySite: dev.ohs.fhir.model.r5.CodeableReference? = null,
    var laterality: dev.ohs.fhir.model.r5.CodeableConcept? = null,
    var specimen: List<dev.ohs.fhir.model.r5.Reference>? = null,
    var started: kotlin.String? = null,
    var _started: dev.ohs.fhir.model.r5.Element? = null,
    var performer: List<dev.ohs.fhir.model.r5.ImagingStudy.Series.Performer>? = null,
    var instance: List<dev.ohs.fhir.model.r5.ImagingStudy.Series.Instance>? = null,
) {
    /**
     * Rebuilds the model by passing each value/Element pair to its type's of factory. orEmpty
     * turns absent lists into empty ones, so a list that was null here reaches the model as empty.
     */
    fun toModel(): dev.ohs.fhir.model.r5.ImagingStudy.Series =
        dev.ohs.fhir.model.r5.ImagingStudy.Series(
            id = id,
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            uid = dev.ohs.fhir.model.r5.Id.of(uid, _uid)!!,
            number = dev.ohs.fhir.model.r5.UnsignedInt.of(
                number,
                _number,
            ),
            modality = modality,
            description = dev.ohs.fhir.model.r5.String.of(
                description,
                _description,
            ),
            numberOfInstances = dev.ohs.fhir.model.r5.UnsignedInt.of(
                numberOfInstances,
                _numberOfInstances,
            ),
            endpoint = endpoint.orEmpty(),
            bodySite = bodySite,
            laterality = laterality,
            specimen = specimen.orEmpty(),
            started = dev.ohs.fhir.model.r5.DateTime.of(
                dev.ohs.fhir.model.r5.FhirDateTime.fromString(started),
                _started,
            ),
            performer = performer.orEmpty(),
            instance = instance.orEmpty(),
        )

    companion object {
        // Mirrors toModel. ifEmpty { null } stores empty lists as null, and orEmpty restores them,
        // so empty lists survive a round trip unchanged. An absent optional primitive leaves both
        // its value and Element fields null.
        fun fromModel(model: dev.ohs.fhir.model.r5.ImagingStudy.Series): ImagingStudySeriesSurrogate =
            ImagingStudySeriesSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                uid = model.uid.value,
                _uid = model.uid.toElement(),
                number = model.number?.value,
                _number = model.number?.toElement(),
                modality = model.modality,
                description = model.description?.value,
                _description = model.description?.toElement(),
                numberOfInstances = model.numberOfInstances?.value,
                _numberOfInstances = model.numberOfInstances?.toElement(),
                endpoint = model.endpoint.ifEmpty { null },
                bodySite = model.bodySite,
                laterality = model.laterality,
                specimen = model.specimen.ifEmpty { null },
                started = model.started?.value?.toString(),
                _started = model.started?.toElement(),
                performer = model.performer.ifEmpty { null },
                instance = model.instance.ifEmpty { null },
            )
    }
}
