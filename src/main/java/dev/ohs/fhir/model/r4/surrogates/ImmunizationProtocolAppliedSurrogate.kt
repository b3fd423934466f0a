/*
 * Holds the serialized form of an Immunization.ProtocolApplied and converts it to and from the
 * model class. The series text is split into a plain value, series, and a companion Element,
 * _series. The doseNumber and seriesDoses fields use their own serializers, while the lists stay
 * nullable. Because doseNumber has no default, decoding input that lacks it fails.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Immunization
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.ImmunizationProtocolAppliedDoseNumberSerializer
import dev.ohs.fhir.model.r4.serializers.ImmunizationProtocolAppliedSeriesDosesSerializer
import kotlinx.serialization.Serializable

/**
 * Immunization.ProtocolApplied
 *
 **/
@Serializable
data class ImmunizationProtocolAppliedSurrogate(
    var id: String? = null,

    var extension: List<Extension>? = null,

    var modifierExtension: List<Extension>? = null,

    var series: String? = null,
    var _series: Element? = null,

    var authority: Reference? = null,

    var targetDisease: List<CodeableConcept>? = null,

    @Serializable(with = ImmunizationProtocolAppliedDoseNumberSerializer::class)
    var doseNumber: Immunization.ProtocolApplied.DoseNumber,

    @Serializable(with = ImmunizationProtocolAppliedSeriesDosesSerializer::class)
    var seriesDoses: Immunization.ProtocolApplied.SeriesDoses? = null
) {
    /**
     * Replaces each null list with an empty list and rebuilds series from the series and _series
     * pair; all other fields pass through unchanged.
     */
    fun toModel(): Immunization.ProtocolApplied {
            return Immunization.ProtocolApplied(
                id = id,
                extension = extension ?: emptyList(),
                modifierExtension = modifierExtension ?: emptyList(),
                series = dev.ohs.fhir.model.r4.String.of(series, _series),
                authority = authority,
                targetDisease = targetDisease ?: emptyList(),
                doseNumber = doseNumber,
                seriesDoses = seriesDoses
            )
        }


    companion object {
        /**
         * Turns each empty list into null and splits series into its value and its Element, so
         * toModel(fromModel(m)) gives back the same lists, because null and empty map onto each
         * other.
         */
        fun fromModel(model: Immunization.ProtocolApplied): ImmunizationProtocolAppliedSurrogate {
                return ImmunizationProtocolAppliedSurrogate(
                    id = model.id,
                    extension = model.extension.ifEmpty { null },
                    modifierExtension = model.modifierExtension.ifEmpty { null },
                    series = model.series?.value,
                    _series = model.series?.toElement(),
                    authority = model.authority,
                    targetDisease = model.targetDisease.ifEmpty { null },
                    doseNumber = model.doseNumber,
                    seriesDoses = model.seriesDoses
                )
            }
    }
}
