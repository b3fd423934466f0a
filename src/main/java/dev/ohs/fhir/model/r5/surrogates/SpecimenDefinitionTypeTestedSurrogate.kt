/*
 * Converts between the FHIR R5 SpecimenDefinition.TypeTested model and a serializable form that
 * follows the FHIR JSON convention of pairing each primitive value with an underscore-prefixed
 * Element field. toModel rebuilds the model from that form, and fromModel flattens a model into
 * it. Empty lists become null on the way out, and null lists become empty on the way in, so empty
 * and absent lists are not told apart after a round trip.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Duration
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.SpecimenDefinition
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any key missing from the input still decodes. Each
 * primitive's value and its Element are kept as two separate properties.
 */
@Serializable
data class SpecimenDefinitionTypeTestedSurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var isDerived: Boolean? = null,
    var _isDerived: Element? = null,
    var type: CodeableConcept? = null,
    var preference: String? = null,
    var _preference: Element? = null,
    var container: SpecimenDefinition.TypeTested.Container? = null,
    var requirement: String? = null,
    var _requirement: Element? = null,
    var retentionTime: Duration? = null,
    var singleUse: Boolean? = null,
    var _singleUse: Element? = null,
    var rejectionCriterion: List<CodeableConcept>? = null,
    var handling: List<SpecimenDefinition.TypeTested.Handling>? = null,
    var testingDestination: List<CodeableConcept>? = null
) {

    /**
     * Only preference is forced with !!, so decoded data without a preference code throws
     * NullPointerException here. The other primitives are passed to their of factories together
     * with their paired Element, nulls included.
     */
    fun toModel() = SpecimenDefinition.TypeTested(
        id = id,
        extension = extension ?: emptyList(),
        modifierExtension = modifierExtension ?: emptyList(),
        isDerived = dev.ohs.fhir.model.r5.Boolean.of(isDerived, _isDerived),
        type = type,
        preference = Enumeration.of(
            value = SpecimenDefinition.SpecimenContainedPreference.fromCode(preference!!),
            element = _preference
        ),
        container = container,
        requirement = Markdown.of(requirement, _requirement),
        retentionTime = retentionTime,
        singleUse = dev.ohs.fhir.model.r5.Boolean.of(singleUse, _singleUse),
        rejectionCriterion = rejectionCriterion ?: emptyList(),
        handling = handling ?: emptyList(),
        testingDestination = testingDestination ?: emptyList()
    )

    companion object {

        // Optional primitives are read with ?. so an absent isDerived, requirement or singleUse
        // yields null for both of its fields. preference is read directly, since the model always
        // holds one. ifEmpty turns, for example, an empty handling list into null.
        fun fromModel(model: SpecimenDefinition.TypeTested) = SpecimenDefinitionTypeTestedSurrogate(
            id = model.id,
            extension = model.extension.ifEmpty { null },
            modifierExtension = model.modifierExtension.ifEmpty { null },
            isDerived = model.isDerived?.value,
            _isDerived = model.isDerived?.toElement(),
            type = model.type,
            preference = model.preference.value?.code,
            _preference = model.preference.toElement(),
            container = model.container,
            requirement = model.requirement?.value,
            _requirement = model.requirement?.toElement(),
            retentionTime = model.retentionTime,
            singleUse = model.singleUse?.value,
            _singleUse = model.singleUse?.toElement(),
            rejectionCriterion = model.rejectionCriterion.ifEmpty { null },
            handling = model.handling.ifEmpty { null },
            testingDestination = model.testingDestination.ifEmpty { null }
        )
    }
}
