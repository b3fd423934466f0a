/*
 * Converts an ExplanationOfBenefit review outcome to and from a flat serializable shape, in both
 * directions. fromModel stores empty lists as null and splits preAuthRef into its plain value and
 * its Element part, _preAuthRef. toModel reverses both steps, turning null lists back into empty
 * ones.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a default, so decoding still succeeds when a key is absent.
 */
@Serializable
public data class ExplanationOfBenefitItemReviewOutcomeSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var decision: CodeableConcept? = null,
  var reason: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var preAuthRef: String? = null,
  var _preAuthRef: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  var preAuthPeriod: Period? = null,
) {
  public companion object {
    /**
     * An empty reason list becomes null, and a null preAuthRef leaves both preAuthRef and
     * _preAuthRef null.
     */
    public fun fromModel(model: ExplanationOfBenefit.Item.ReviewOutcome): ExplanationOfBenefitItemReviewOutcomeSurrogate =
      ExplanationOfBenefitItemReviewOutcomeSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        decision = model.decision,
        reason = model.reason.ifEmpty { null },
        preAuthRef = model.preAuthRef?.value,
        _preAuthRef = model.preAuthRef?.toElement(),
        preAuthPeriod = model.preAuthPeriod,
      )
  }

  /**
   * Null lists become empty lists, so after a round trip an absent list and an empty list end up
   * the same. dev.ohs.fhir.model.r5.String.of rebuilds preAuthRef from its value and Element
   * halves.
   */
  public fun toModel(): ExplanationOfBenefit.Item.ReviewOutcome =
      ExplanationOfBenefit.Item.ReviewOutcome(
      id = id,
          extension = extension ?: emptyList(),
          modifierExtension = modifierExtension ?: emptyList(),
          decision = decision,
          reason = reason ?: emptyList(),
      preAuthRef = dev.ohs.fhir.model.r5.String.of(preAuthRef, _preAuthRef),
      preAuthPeriod = preAuthPeriod,
      )
}
