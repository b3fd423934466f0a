/*
 * Holds the flat, serializable form of an ImmunizationRecommendation.Recommendation and converts
 * it to and from the model class. toModel turns the surrogate into a model, and the companion's
 * fromModel does the reverse. Repeated fields are nullable lists here but plain lists on the
 * model. Each string primitive is stored as two fields: the raw value and a companion
 * underscore-prefixed Element.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.ImmunizationRecommendation
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ImmunizationRecommendationRecommendationDateCriterionSerializer
import dev.ohs.fhir.model.r4.serializers.ImmunizationRecommendationRecommendationDoseNumberSerializer
import dev.ohs.fhir.model.r4.serializers.ImmunizationRecommendationRecommendationSeriesDosesSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates the serializer for this class, and the per-element annotations
 * pick the serializer for each nested type. Every property except forecastStatus defaults to null,
 * so a missing key decodes to null. forecastStatus has no default, so input without it fails to
 * decode.
 */
@Serializable
internal data class ImmunizationRecommendationRecommendationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var vaccineCode: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(CodeableConceptSerializer::class) var targetDisease: CodeableConcept? = null,
  var contraindicatedVaccineCode:
    List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(CodeableConceptSerializer::class) var forecastStatus: CodeableConcept,
  var forecastReason: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
  var dateCriterion:
    List<
      @Serializable(ImmunizationRecommendationRecommendationDateCriterionSerializer::class)
      ImmunizationRecommendation.Recommendation.DateCriterion
    >? =
    null,
  var description: String? = null,
  var _description: Element? = null,
  var series: String? = null,
  var _series: Element? = null,
  @Serializable(ImmunizationRecommendationRecommendationDoseNumberSerializer::class)
  var doseNumber: ImmunizationRecommendation.Recommendation.DoseNumber? = null,
  @Serializable(ImmunizationRecommendationRecommendationSeriesDosesSerializer::class)
  var seriesDoses: ImmunizationRecommendation.Recommendation.SeriesDoses? = null,
  var supportingImmunization: List<@Serializable(ReferenceSerializer::class) Reference>? = null,
  var supportingPatientInformation: List<@Serializable(ReferenceSerializer::class) Reference>? =
    null,
) {
  // Every null list becomes an empty list, so the model never holds a null collection. Each string
  // primitive is rebuilt from its value and its underscore Element through String.of. For example,
  // input with no extension key gives a model whose extension is listOf().
  fun toModel(): ImmunizationRecommendation.Recommendation =
    ImmunizationRecommendation.Recommendation(
      id,
      extension ?: listOf(),
      modifierExtension ?: listOf(),
      vaccineCode ?: listOf(),
      targetDisease,
      contraindicatedVaccineCode ?: listOf(),
      forecastStatus,
      forecastReason ?: listOf(),
      dateCriterion ?: listOf(),
      dev.ohs.fhir.model.r4.String.of(description, _description),
      dev.ohs.fhir.model.r4.String.of(series, _series),
      doseNumber,
      seriesDoses,
      supportingImmunization ?: listOf(),
      supportingPatientInformation ?: listOf(),
    )

  companion object {
    // Empty lists become null, which mirrors toModel. An empty list on the model therefore comes
    // back as an empty list after a round trip. description and series are split into their value
    // and their toElement() result. When the model's field is null, both surrogate fields stay
    // null.
    fun fromModel(
      model: ImmunizationRecommendation.Recommendation
    ): ImmunizationRecommendationRecommendationSurrogate =
      ImmunizationRecommendationRecommendationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        vaccineCode = model.vaccineCode.ifEmpty { null },
        targetDisease = model.targetDisease,
        contraindicatedVaccineCode = model.contraindicatedVaccineCode.ifEmpty { null },
        forecastStatus = model.forecastStatus,
        forecastReason = model.forecastReason.ifEmpty { null },
        dateCriterion = model.dateCriterion.ifEmpty { null },
        description = model.description?.value,
        _description = model.description?.toElement(),
        series = model.series?.value,
        _series = model.series?.toElement(),
        doseNumber = model.doseNumber,
        seriesDoses = model.seriesDoses,
        supportingImmunization = model.supportingImmunization.ifEmpty { null },
        supportingPatientInformation = model.supportingPatientInformation.ifEmpty { null },
      )
  }
}
