package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.AdministrableProductDefinition
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Duration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Ratio
import dev.ohs.fhir.model.r4b.serializers.AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.DurationSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4b.serializers.RatioSerializer

import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [AdministrableProductDefinition.RouteOfAdministration].
 *
 * Empty lists of the model are stored as null here and turned back into empty lists by [toModel].
 */
@Serializable
internal data class AdministrableProductDefinitionRouteOfAdministrationSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    /**
     * A coded expression for the route.
     */
    @Serializable(with = CodeableConceptSerializer::class)
    var code: CodeableConcept,
    /**
     * The first dose (dose quantity) administered can be specified for the product.
     */
    @Serializable(with = QuantitySerializer::class)
    var firstDose: Quantity? = null,
    /**
     * The maximum single dose that can be administered.
     */
    @Serializable(with = QuantitySerializer::class)
    var maxSingleDose: Quantity? = null,
    /**
     * The maximum dose quantity to be administered in any one 24-h period.
     */
    @Serializable(with = QuantitySerializer::class)
    var maxDosePerDay: Quantity? = null,
    /**
     * The maximum total quantity of a therapeutic substance that may be administered to a subject per treatment course.
     */
    @Serializable(with = RatioSerializer::class)
    var maxDosePerTreatmentPeriod: Ratio? = null,
    /**
     * The maximum treatment period without an interruption.
     */
    @Serializable(with = DurationSerializer::class)
    var maxTreatmentPeriod: Duration? = null,
    /**
     * A species for which this route applies.
     */
    var targetSpecies: List<@Serializable(with = AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesSerializer::class) AdministrableProductDefinition.RouteOfAdministration.TargetSpecies>? =
        null,
) {
    /**
     * A missing list and an empty one both become an empty list here, so fromModel followed by
     * toModel gives back a model with the same field values. The required code is passed through
     * directly. Because it has no default, decoding a payload without code fails before this
     * method can run.
     */
    fun toModel(): AdministrableProductDefinition.RouteOfAdministration =
        AdministrableProductDefinition.RouteOfAdministration(
            id = id,
            extension = extension ?: emptyList(),
            modifierExtension = modifierExtension ?: emptyList(),
            code = code,
            firstDose = firstDose,
            maxSingleDose = maxSingleDose,
            maxDosePerDay = maxDosePerDay,
            maxDosePerTreatmentPeriod = maxDosePerTreatmentPeriod,
            maxTreatmentPeriod = maxTreatmentPeriod,
            targetSpecies = targetSpecies ?: emptyList(),
        )

    companion object {
        // Example: a model with extension = [] and targetSpecies = [s] gives extension = null and
        // targetSpecies = [s]. Each empty list becomes null, which matches the default, so a Json
        // instance that leaves defaults unencoded omits that key instead of writing an empty
        // array. The single-valued fields are copied as they are.
        fun fromModel(model: AdministrableProductDefinition.RouteOfAdministration) =
            AdministrableProductDefinitionRouteOfAdministrationSurrogate(
                id = model.id,
                extension = model.extension.takeIf { it.isNotEmpty() },
                modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
                code = model.code,
                firstDose = model.firstDose,
                maxSingleDose = model.maxSingleDose,
                maxDosePerDay = model.maxDosePerDay,
                maxDosePerTreatmentPeriod = model.maxDosePerTreatmentPeriod,
                maxTreatmentPeriod = model.maxTreatmentPeriod,
                targetSpecies = model.targetSpecies.takeIf { it.isNotEmpty() },
            )
    }
}
