/*
 * Converts one ImmunizationRecommendation.Recommendation entry to and from its serializable JSON
 * form. Most fields are lists of codeable concepts or references that pass through unchanged,
 * apart from the mapping between null and empty lists. Only description, series, doseNumber and
 * seriesDoses are split into value and Element pairs. dateCriterion entries are model objects
 * written by their own serializer. Decoding ends in toModel; encoding begins with fromModel.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.ImmunizationRecommendation
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ImmunizationRecommendationRecommendationDateCriterionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * forecastStatus is the only property with no default, so kotlinx.serialization requires it and
 * fails decoding when it is missing. All the lists may be absent and default to null. doseNumber
 * and seriesDoses are held as strings.
 */
@Serializable
internal data class ImmunizationRecommendationRecommendationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var vaccineCode: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var targetDisease: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var contraindicatedVaccineCode: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var forecastStatus: CodeableConcept,
  var forecastReason: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var dateCriterion: List<@Serializable(with = ImmunizationRecommendationRecommendationDateCriterionSerializer::class) ImmunizationRecommendation.Recommendation.DateCriterion>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var series: String? = null,
  var _series: Element? = null,
  var doseNumber: String? = null,
  var _doseNumber: Element? = null,
  var seriesDoses: String? = null,
  var _seriesDoses: Element? = null,
  var supportingImmunization: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var supportingPatientInformation: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
  /**
   * Every list is passed through orEmpty, so a list missing from the input becomes an empty list
   * in the model. description becomes Markdown. series, doseNumber and seriesDoses each become an
   * r5 String built from the value and its Element. forecastStatus is copied directly.
   */
  fun toModel(): ImmunizationRecommendation.Recommendation =
    ImmunizationRecommendation.Recommendation(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      vaccineCode = vaccineCode.orEmpty(),
      targetDisease = targetDisease.orEmpty(),
      contraindicatedVaccineCode = contraindicatedVaccineCode.orEmpty(),
      forecastStatus = forecastStatus,
      forecastReason = forecastReason.orEmpty(),
      dateCriterion = dateCriterion.orEmpty(),
      description = Markdown.of(description, _description),
      series = dev.ohs.fhir.model.r5.String.of(series, _series),
      doseNumber = dev.ohs.fhir.model.r5.String.of(doseNumber, _doseNumber),
      seriesDoses = dev.ohs.fhir.model.r5.String.of(seriesDoses, _seriesDoses),
      supportingImmunization = supportingImmunization.orEmpty(),
      supportingPatientInformation = supportingPatientInformation.orEmpty(),
    )

  companion object {
    // Each list goes through ifEmpty { null }, so an empty list is stored as null here; toModel
    // turns it back into an empty list, and the round trip keeps the model unchanged. For each
    // optional primitive, the value and the Element are read through safe calls and become null
    // together when the model field is null.
    fun fromModel(model: ImmunizationRecommendation.Recommendation): ImmunizationRecommendationRecommendationSurrogate =
      ImmunizationRecommendationRecommendationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        vaccineCode = model.vaccineCode.ifEmpty { null },
        targetDisease = model.targetDisease.ifEmpty { null },
        contraindicatedVaccineCode = model.contraindicatedVaccineCode.ifEmpty { null },
        forecastStatus = model.forecastStatus,
        forecastReason = model.forecastReason.ifEmpty { null },
        dateCriterion = model.dateCriterion.ifEmpty { null },
        description = model.description?.value,
        _description = model.description?.toElement(),
        series = model.series?.value,
        _series = model.series?.toElement(),
        doseNumber = model.doseNumber?.value,
        _doseNumber = model.doseNumber?.toElement(),
        seriesDoses = model.seriesDoses?.value,
        _seriesDoses = model.seriesDoses?.toElement(),
        supportingImmunization = model.supportingImmunization.ifEmpty { null },
        supportingPatientInformation = model.supportingPatientInformation.ifEmpty { null },
      )
  }
}
