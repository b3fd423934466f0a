package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.SpecimenDefinition
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

/**
 * Flat mirror of the FHIR JSON shape of SpecimenDefinition. Each primitive is split into its value
 * and an underscore-prefixed Element that holds that primitive's id and extensions, as FHIR JSON
 * carries them in a sibling property.
 */
@Serializable
data class SpecimenDefinitionSurrogate(
    /*
    Logical id of this artifact
    */
    var id: kotlin.String? = null,
    /*
    Metadata about the resource
    */
    var meta: dev.ohs.fhir.model.r4b.Meta? = null,
    var implicitRules: kotlin.String? = null,
    var _implicitRules: dev.ohs.fhir.model.r4b.Element? = null,
    /*
    Language of the resource content
    */
    var language: kotlin.String? = null,
    var _language: dev.ohs.fhir.model.r4b.Element? = null,
    var text: dev.ohs.fhir.model.r4b.Narrative? = null,
    /*
    These resources do not have an independent existence apart from the resource that contains them - they cannot be identified independently, and nor can they have their own independent transaction scope
    */
    var contained: kotlin.collections.List<Resource>? = null,
    /*
    Additional content defined by implementations
    */
    var extension: kotlin.collections.List<dev.ohs.fhir.model.r4b.Extension>? = null,
    /*
    Extensions that cannot be ignored
    */
    var modifierExtension: kotlin.collections.List<dev.ohs.fhir.model.r4b.Extension>? = null,
    /*
    External identifier
    */
    var identifier: dev.ohs.fhir.model.r4b.Identifier? = null,
    /*
    Kind of material to collect
    */
    var typeCollected: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    /*
    Patient preparation for collection
    */
    var patientPreparation: kotlin.collections.List<dev.ohs.fhir.model.r4b.CodeableConcept>? = null,
    /*
    Time aspect for collection
    */
    var timeAspect: kotlin.String? = null,
    var _timeAspect: dev.ohs.fhir.model.r4b.Element? = null,
    /*
    Specimen collection procedure
    */
    var collection: kotlin.collections.List<dev.ohs.fhir.model.r4b.CodeableConcept>? = null,
    /*
    Specimen in container intended for testing by lab
    */
    var typeTested: kotlin.collections.List<dev.ohs.fhir.model.r4b.SpecimenDefinition.TypeTested>? = null,
) {
    /**
     * Null lists become empty, so the model never holds a null collection. Each primitive is
     * rebuilt from its value together with its underscore-prefixed element.
     */
    fun toModel() = SpecimenDefinition(
        id = id,
        meta = meta,
        implicitRules = Uri.of(value = implicitRules, element = _implicitRules),
        language = Code.of(value = language, element = _language),
        text = text,
        contained = contained.orEmpty(),
        extension = extension.orEmpty(),
        modifierExtension = modifierExtension.orEmpty(),
        identifier = identifier,
        typeCollected = typeCollected,
        patientPreparation = patientPreparation.orEmpty(),
        timeAspect = dev.ohs.fhir.model.r4b.String.of(value = timeAspect, element = _timeAspect),
        collection = collection.orEmpty(),
        typeTested = typeTested.orEmpty(),
    )

    companion object {
        // Empty lists become null, since FHIR JSON does not allow empty arrays. An empty model
        // list therefore goes out as null and comes back through toModel as an empty list. Each
        // primitive is split into its value and its element part.
        fun fromModel(model: SpecimenDefinition) = SpecimenDefinitionSurrogate(
            id = model.id,
            meta = model.meta,
            implicitRules = model.implicitRules?.value,
            _implicitRules = model.implicitRules?.toElement(),
            language = model.language?.value,
            _language = model.language?.toElement(),
            text = model.text,
            contained = model.contained.takeIf { it.isNotEmpty() },
            extension = model.extension.takeIf { it.isNotEmpty() },
            modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
            identifier = model.identifier,
            typeCollected = model.typeCollected,
            patientPreparation = model.patientPreparation.takeIf { it.isNotEmpty() },
            timeAspect = model.timeAspect?.value,
            _timeAspect = model.timeAspect?.toElement(),
            collection = model.collection.takeIf { it.isNotEmpty() },
            typeTested = model.typeTested.takeIf { it.isNotEmpty() },
        )
    }
}
