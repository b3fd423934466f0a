/*
 * Converts an immunization's applied-protocol entry between the domain model and a flat
 * serializable shape that kotlinx.serialization encodes and decodes. Decoding fills the surrogate,
 * and toModel builds the model; encoding goes through fromModel first. The series string is held
 * as two fields, its value and its Element metadata, which are rejoined when converting back.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Immunization
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ImmunizationProtocolAppliedDoseNumberSerializer
import dev.ohs.fhir.model.r4b.serializers.ImmunizationProtocolAppliedSeriesDosesSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every field but doseNumber is optional. doseNumber has no default, so decoding requires it.
 */
@Serializable
internal data class ImmunizationProtocolAppliedSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var series: String? = null,
  var _series: Element? = null,
  @Serializable(ReferenceSerializer::class) var authority: Reference? = null,
  var targetDisease: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(ImmunizationProtocolAppliedDoseNumberSerializer::class)
  var doseNumber: Immunization.ProtocolApplied.DoseNumber,
  @Serializable(ImmunizationProtocolAppliedSeriesDosesSerializer::class)
  var seriesDoses: Immunization.ProtocolApplied.SeriesDoses? = null
) {

  /**
   * Null lists become empty lists, so the model never holds null collections. series is rebuilt
   * from the value and its _series element together.
   */
  fun toModel(): Immunization.ProtocolApplied =
      Immunization.ProtocolApplied(
          id = id,
          extension = extension ?: emptyList(),
          modifierExtension = modifierExtension ?: emptyList(),
          series = dev.ohs.fhir.model.r4b.String.of(value = series, element = _series),
          authority = authority,
          targetDisease = targetDisease ?: emptyList(),
          doseNumber = doseNumber,
          seriesDoses = seriesDoses
      )

  companion object {
    // Empty lists become null, so a round trip maps an absent list and an empty one to the same
    // empty model list. series is split into its value and toElement(), and both stay null when
    // series is null.
    fun fromModel(model: Immunization.ProtocolApplied) =
        ImmunizationProtocolAppliedSurrogate(
            id = model.id,
            extension = model.extension.takeIf { it.isNotEmpty() },
            modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
            series = model.series?.value,
            _series = model.series?.toElement(),
            authority = model.authority,
            targetDisease = model.targetDisease.takeIf { it.isNotEmpty() },
            doseNumber = model.doseNumber,
            seriesDoses = model.seriesDoses
          )
  }
}
