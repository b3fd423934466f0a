/*
 * Converts between the serialized form of an immunization's applied protocol and the model class
 * Immunization.ProtocolApplied. Each string field travels as a plain value plus an
 * underscore-prefixed Element. toModel merges each pair through String.of, and fromModel splits
 * them apart again. Lists that are empty in the model become null here, and orEmpty turns them
 * back into empty lists.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Immunization
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Nested model types are serialized with explicit serializers named in the annotations.
 */
@Serializable
public data class ImmunizationProtocolAppliedSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var series: String? = null,
  var _series: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var authority: Reference? = null,
  var targetDisease: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var doseNumber: String? = null,
  var _doseNumber: Element? = null,
  var seriesDoses: String? = null,
  var _seriesDoses: Element? = null,
) {
  public fun toModel(): Immunization.ProtocolApplied {
    val id = id
    val extension = extension.orEmpty()
    val modifierExtension = modifierExtension.orEmpty()
    // series is optional, so a null result from String.of is passed through unchanged.
    val series = dev.ohs.fhir.model.r5.String.of(series, _series)
    val authority = authority
    val targetDisease = targetDisease.orEmpty()
    // doseNumber is required by the model, and the !! throws NullPointerException whenever
    // String.of returns null for this pair.
    val doseNumber = dev.ohs.fhir.model.r5.String.of(doseNumber, _doseNumber)!!
    val seriesDoses = dev.ohs.fhir.model.r5.String.of(seriesDoses, _seriesDoses)
    return Immunization.ProtocolApplied(
      id,
      extension,
      modifierExtension,
      series,
      authority,
      targetDisease,
      doseNumber,
      seriesDoses,
    )
  }

  public companion object {
    public fun fromModel(model: Immunization.ProtocolApplied): ImmunizationProtocolAppliedSurrogate {
      val id = model.id
      // ifEmpty maps an empty list to null, so an empty extension list round-trips as empty list,
      // then null, then empty list via toModel.
      val extension = model.extension.ifEmpty { null }
      val modifierExtension = model.modifierExtension.ifEmpty { null }
      val series = model.series?.value
      val _series = model.series?.toElement()
      val authority = model.authority
      val targetDisease = model.targetDisease.ifEmpty { null }
      // No safe call is needed here because the model's doseNumber is non-null, unlike series and
      // seriesDoses.
      val doseNumber = model.doseNumber.value
      val _doseNumber = model.doseNumber.toElement()
      val seriesDoses = model.seriesDoses?.value
      val _seriesDoses = model.seriesDoses?.toElement()
      return ImmunizationProtocolAppliedSurrogate(
        id,
        extension,
        modifierExtension,
        series,
        _series,
        authority,
        targetDisease,
        doseNumber,
        _doseNumber,
        seriesDoses,
        _seriesDoses,
      )
    }
  }
}
