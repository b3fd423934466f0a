/*
 * Converts a risk assessment prediction between its domain model and a flat form that
 * kotlinx.serialization can encode. Each primitive field is stored twice: as a raw value and as an
 * underscore-named Element holding that value's own id and extensions, as in FHIR JSON. toModel
 * joins each pair back into one typed value, and fromModel splits them apart. Lists that are empty
 * in the model become null here, and toModel turns null back into empty lists.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Decimal
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.RiskAssessment
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.DoubleSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.RiskAssessmentPredictionProbabilitySerializer
import dev.ohs.fhir.model.r5.serializers.RiskAssessmentPredictionWhenSerializer
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a key missing from the input still decodes.
 */
@Serializable
data class RiskAssessmentPredictionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(CodeableConceptSerializer::class) var outcome: CodeableConcept? = null,
  @Serializable(RiskAssessmentPredictionProbabilitySerializer::class)
  var probability: RiskAssessment.Prediction.Probability? = null,
  @Serializable(CodeableConceptSerializer::class) var qualitativeRisk: CodeableConcept? = null,
  @Serializable(DoubleSerializer::class) var relativeRisk: Double? = null,
  var _relativeRisk: Element? = null,
  @Serializable(RiskAssessmentPredictionWhenSerializer::class)
  var `when`: RiskAssessment.Prediction.When? = null,
  var rationale: String? = null,
  var _rationale: Element? = null
) {
  fun toModel(): RiskAssessment.Prediction {
    // Decimal.of and String.of each merge a raw value with its Element sibling into one model
    // primitive.
    return RiskAssessment.Prediction(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      outcome = outcome,
      probability = probability,
      qualitativeRisk = qualitativeRisk,
      relativeRisk = Decimal.of(relativeRisk, _relativeRisk),
      `when` = `when`,
      rationale = dev.ohs.fhir.model.r5.String.of(rationale, _rationale)
    )
  }

  companion object {
    fun fromModel(model: RiskAssessment.Prediction): RiskAssessmentPredictionSurrogate {
      // The decimal becomes a Double by way of its text, so a value printed as 1.25 is stored as
      // 1.25.
      return RiskAssessmentPredictionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        outcome = model.outcome,
        probability = model.probability,
        qualitativeRisk = model.qualitativeRisk,
        relativeRisk = model.relativeRisk?.value?.toString()?.toDouble(),
        _relativeRisk = model.relativeRisk?.toElement(),
        `when` = model.`when`,
        rationale = model.rationale?.value,
        _rationale = model.rationale?.toElement()
      )
    }
  }
}
