package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MedicinalProductUndesirableEffect
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Population
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import kotlinx.serialization.Serializable

/**
 * Describe the undesirable effects of the medicinal product.
 *
 *
 * An undesirable medication-related effect for which medication is under investigation or from
 * multiple sources.
 *
 * If [MedicinalProductUndesirableEffect.subject] is not specified the undesirable effect applies to
 * all subjects that takes the product.
 *
 * If [MedicinalProductUndesirableEffect.symptomConditionEffect] is not specified then undesirable
 * effect itself is the symptom or a finding and frequencyOfOccurrence and population
 * characteristics can be specified
 */
@Serializable
internal data class MedicinalProductUndesirableEffectSurrogate(
    var id: String? = null,
    var meta: Meta? = null,
    var implicitRules: String? = null,
    /**
     * Extensions for implicitRules
     */
    var _implicitRules: Element? = null,
    var language: String? = null,
    /**
     * Extensions for language
     */
    var _language: Element? = null,
    var text: Narrative? = null,
    var contained: List<Resource>? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    /**
     * The medication for which this is an indication
     */
    var subject: List<Reference>? = null,
    /**
     * The symptom, condition or undesirable effect
     */
    var symptomConditionEffect: CodeableConcept? = null,
    /**
     * The most relevant type of assessment on the ratio of a specific ade to a particular
     * population
     */
    var classification: CodeableConcept? = null,
    /**
     * The rate of occurrence of the undesirable effect
     */
    var frequencyOfOccurrence: CodeableConcept? = null,
    /**
     * The population group to which this applies
     */
    var population: List<Population>? = null
) {
    /**
     * Null lists become empty lists, so the model's list fields are never null. The implicitRules
     * and language pairs are joined again through Uri.of and Code.of, which get both the raw value
     * and its extension element.
     */
    fun toModel() = MedicinalProductUndesirableEffect(
        id = id,
        meta = meta,
        implicitRules = Uri.of(implicitRules, _implicitRules),
        language = Code.of(language, _language),
        text = text,
        contained = contained.orEmpty(),
        extension = extension.orEmpty(),
        modifierExtension = modifierExtension.orEmpty(),
        subject = subject.orEmpty(),
        symptomConditionEffect = symptomConditionEffect,
        classification = classification,
        frequencyOfOccurrence = frequencyOfOccurrence,
        population = population.orEmpty(),
    )

    companion object {
        // Empty lists are stored as null here, so a round trip through toModel gives back the same
        // empty lists. A null list and an empty list in the surrogate both map to the same model,
        // and only the empty one comes back out. Each primitive is split in two: the raw value
        // goes in implicitRules or language, and its id and extensions go in the underscore field
        // from toElement.
        fun fromModel(model: MedicinalProductUndesirableEffect) =
            MedicinalProductUndesirableEffectSurrogate(
                id = model.id,
                meta = model.meta,
                implicitRules = model.implicitRules?.value,
                _implicitRules = model.implicitRules?.toElement(),
                language = model.language?.value,
                _language = model.language?.toElement(),
                text = model.text,
                contained = model.contained.takeUnless { it.isEmpty() },
                extension = model.extension.takeUnless { it.isEmpty() },
                modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() },
                subject = model.subject.takeUnless { it.isEmpty() },
                symptomConditionEffect = model.symptomConditionEffect,
                classification = model.classification,
                frequencyOfOccurrence = model.frequencyOfOccurrence,
                population = model.population.takeUnless { it.isEmpty() },
            )
    }
}
