/*
 * Holds a recommendation in the split shape its serialized form uses, where each string field has
 * a plain value plus an underscore-prefixed Element partner and each list may be absent. The
 * fromModel and toModel methods convert between this shape and the Recommendation model. A
 * Recommendation passed through fromModel and then toModel keeps its lists, because empty lists
 * turn into null and null turns back into empty.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.ImmunizationRecommendation.Recommendation
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

/**
 * The serializer is generated from this constructor, and forecastStatus is its only parameter
 * without a default, so decoding input that lacks it fails.
 */
@Serializable
internal data class ImmunizationRecommendationRecommendationSurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var vaccineCode: List<CodeableConcept>? = null,
    var targetDisease: CodeableConcept? = null,
    var contraindicatedVaccineCode: List<CodeableConcept>? = null,
    var forecastStatus: CodeableConcept,
    var forecastReason: List<CodeableConcept>? = null,
    var dateCriterion: List<Recommendation.DateCriterion>? = null,
    var description: String? = null,
    var _description: Element? = null,
    var series: String? = null,
    var _series: Element? = null,
    var doseNumber: Recommendation.DoseNumber? = null,
    var seriesDoses: Recommendation.SeriesDoses? = null,
    var supportingImmunization: List<Reference>? = null,
    var supportingPatientInformation: List<Reference>? = null,
) {
  /**
   * Every null list becomes emptyList(), so the model never holds a null list. Each string is
   * rebuilt by String.of from its value and its underscore Element.
   */
  fun toModel(): Recommendation {
    return Recommendation(
        id = id,
        extension = extension ?: emptyList(),
        modifierExtension = modifierExtension ?: emptyList(),
        vaccineCode = vaccineCode ?: emptyList(),
        targetDisease = targetDisease,
        contraindicatedVaccineCode = contraindicatedVaccineCode ?: emptyList(),
        forecastStatus = forecastStatus,
        forecastReason = forecastReason ?: emptyList(),
        dateCriterion = dateCriterion ?: emptyList(),
        description = dev.ohs.fhir.model.r4b.String.of(description, _description),
        series = dev.ohs.fhir.model.r4b.String.of(series, _series),
        doseNumber = doseNumber,
        seriesDoses = seriesDoses,
        supportingImmunization = supportingImmunization ?: emptyList(),
        supportingPatientInformation = supportingPatientInformation ?: emptyList(),
    )
  }

  companion object {
    /**
     * Lists go through takeUnless { it.isEmpty() }, so an empty extension list becomes null here,
     * and toModel turns that null back into an empty list. Each string is split into its value and
     * the result of toElement().
     */
    fun fromModel(model: Recommendation): ImmunizationRecommendationRecommendationSurrogate {
      return ImmunizationRecommendationRecommendationSurrogate(
          id = model.id,
          extension = model.extension.takeUnless { it.isEmpty() },
          modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() },
          vaccineCode = model.vaccineCode.takeUnless { it.isEmpty() },
          targetDisease = model.targetDisease,
          contraindicatedVaccineCode = model.contraindicatedVaccineCode.takeUnless { it.isEmpty() },
          forecastStatus = model.forecastStatus,
          forecastReason = model.forecastReason.takeUnless { it.isEmpty() },
          dateCriterion = model.dateCriterion.takeUnless { it.isEmpty() },
          description = model.description?.value,
          _description = model.description?.toElement(),
          series = model.series?.value,
          _series = model.series?.toElement(),
          doseNumber = model.doseNumber,
          seriesDoses = model.seriesDoses,
          supportingImmunization = model.supportingImmunization.takeUnless { it.isEmpty() },
          supportingPatientInformation = model.supportingPatientInformation.takeUnless { it.isEmpty() },
      )
    }
  }
}
