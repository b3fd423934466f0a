/*
 * Converts a risk assessment prediction to and from a flat serializable form for
 * kotlinx.serialization. Each primitive is carried as a value field plus an underscore-prefixed
 * Element sibling. toModel rebuilds the model from these fields, and fromModel splits the model
 * back into them.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.RiskAssessment
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.RiskAssessmentPredictionProbabilitySerializer
import dev.ohs.fhir.model.r4b.serializers.RiskAssessmentPredictionWhenSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any key missing from the input decodes without error, and the
 * annotated serializers handle the nested and choice types.
 */
@Serializable
public data class RiskAssessmentPredictionSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var outcome: CodeableConcept? = null,
  @Serializable(with = RiskAssessmentPredictionProbabilitySerializer::class)
  public var probability: RiskAssessment.Prediction.Probability? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var qualitativeRisk: CodeableConcept? = null,
  @Serializable(with = DoubleSerializer::class)
  public var relativeRisk: Double? = null,
  public var _relativeRisk: Element? = null,
  @Serializable(with = RiskAssessmentPredictionWhenSerializer::class)
  public var `when`: RiskAssessment.Prediction.When? = null,
  public var rationale: String? = null,
  public var _rationale: Element? = null,
) {
  /**
   * Rebuilds the model by turning missing extension lists into empty lists and passing each value
   * with its Element sibling to Decimal.of or String.of.
   */
  public fun toModel(): RiskAssessment.Prediction = RiskAssessment.Prediction(
    id = id,
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    outcome = outcome,
    probability = probability,
    qualitativeRisk = qualitativeRisk,
    relativeRisk = Decimal.of(relativeRisk, _relativeRisk),
    `when` = `when`,
    rationale = dev.ohs.fhir.model.r4b.String.of(rationale, _rationale),
  )

  public companion object {
    // Mirrors toModel: empty extension lists become null, so an empty list and a missing field
    // decode the same way. relativeRisk is converted by going through its string form, so a value
    // of 1.5 becomes "1.5" and then 1.5.
    public fun fromModel(
      model: RiskAssessment.Prediction,
    ): RiskAssessmentPredictionSurrogate = RiskAssessmentPredictionSurrogate(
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
          _rationale = model.rationale?.toElement(),
        )
  }
}
