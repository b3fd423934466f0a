/*
 * Converts a claim response item's review outcome between its model form and a flat serializable
 * form. toModel builds the model, turning absent lists into empty lists and joining the preAuthRef
 * value with its _preAuthRef element. fromModel goes the other way, turning empty lists into null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ClaimResponse
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

/**
 * The preAuthRef primitive is held as two fields, following the FHIR JSON pattern that keeps a
 * primitive's value apart from its id and extensions.
 */
@Serializable
internal data class ClaimResponseItemReviewOutcomeSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var decision: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept? = null,
  var reason: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var preAuthRef: String? = null,
  var _preAuthRef: Element? = null,
  var preAuthPeriod: @Serializable(with = PeriodSerializer::class) Period? = null,
) {
  /**
   * A null list comes back as an empty list, so an empty reason list set to null by fromModel
   * returns as an empty list.
   */
  fun toModel(): ClaimResponse.Item.ReviewOutcome {
    return ClaimResponse.Item.ReviewOutcome(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      decision = decision,
      reason = reason.orEmpty(),
      preAuthRef = dev.ohs.fhir.model.r5.String.of(preAuthRef, _preAuthRef),
      preAuthPeriod = preAuthPeriod,
    )
  }

  companion object {
    /**
     * If the model has no preAuthRef, both preAuthRef and _preAuthRef stay null.
     */
    fun fromModel(model: ClaimResponse.Item.ReviewOutcome): ClaimResponseItemReviewOutcomeSurrogate {
      return ClaimResponseItemReviewOutcomeSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        decision = model.decision,
        reason = model.reason.takeIf { it.isNotEmpty() },
        preAuthRef = model.preAuthRef?.value,
        _preAuthRef = model.preAuthRef?.toElement(),
        preAuthPeriod = model.preAuthPeriod,
      )
    }
  }
}
