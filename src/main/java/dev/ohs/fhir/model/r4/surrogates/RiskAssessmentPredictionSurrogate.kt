/*
 * Converts a RiskAssessment Prediction to and from a flat serializable form in which each
 * primitive value sits beside an underscore-prefixed Element field for its metadata. Encoding goes
 * through fromModel, which flattens a Prediction, and decoding ends in toModel, which rebuilds
 * one. Empty extension lists become null here, and null lists return as empty lists, so an empty
 * list and an absent one convert to the same result.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.RiskAssessment.Prediction
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.RiskAssessmentPredictionProbabilitySerializer
import dev.ohs.fhir.model.r4.serializers.RiskAssessmentPredictionWhenSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null; the choice-type fields probability and when each use their own
 * serializer.
 */
@Serializable
data class RiskAssessmentPredictionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var outcome: CodeableConcept? = null,
  @Serializable(with = RiskAssessmentPredictionProbabilitySerializer::class)
  var probability: Prediction.Probability? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var qualitativeRisk: CodeableConcept? = null,
  @Serializable(with = DoubleSerializer::class)
  var relativeRisk: Double? = null,
  var _relativeRisk: Element? = null,
  @Serializable(with = RiskAssessmentPredictionWhenSerializer::class)
  var `when`: Prediction.When? = null,
  var rationale: String? = null,
  var _rationale: Element? = null,
) {
  /**
   * Decimal.of and String.of each merge a primitive value with its paired Element into one model
   * field.
   */
  fun toModel(): Prediction {
    return Prediction(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      outcome = outcome,
      probability = probability,
      qualitativeRisk = qualitativeRisk,
      relativeRisk = dev.ohs.fhir.model.r4.Decimal.of(
        relativeRisk,
        _relativeRisk,
      ),
      `when` = `when`,
      rationale = dev.ohs.fhir.model.r4.String.of(rationale, _rationale),
    )
  }

  companion object {
    fun fromModel(model: Prediction): RiskAssessmentPredictionSurrogate {
      return RiskAssessmentPredictionSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        outcome = model.outcome,
        probability = model.probability,
        qualitativeRisk = model.qualitativeRisk,
        relativeRisk = model.relativeRisk?.value?.toString()?.toDouble(),
        _relativeRisk = model.relativeRisk?.toElement(),
        `when` = model.`when`,
        rationale = model.rationale?.value,
        _rationale = model.rationale?.toElement(),
      )
    }
  }
}
