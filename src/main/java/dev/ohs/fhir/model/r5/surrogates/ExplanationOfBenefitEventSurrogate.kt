/*
 * Converts an ExplanationOfBenefit event between its model form and a kotlinx-serializable form,
 * with fromModel and toModel acting as inverses around serialization. The type and `when` fields
 * have no defaults, so decoding fails if either is absent.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitEventWhenSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/** Serializable surrogate for [ExplanationOfBenefit.Event]; empty lists are stored as null. */
@Serializable
data class ExplanationOfBenefitEventSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept,
  @Serializable(with = ExplanationOfBenefitEventWhenSerializer::class)
  var `when`: ExplanationOfBenefit.Event.When,
) {
  /**
   * A missing or null list becomes an empty list, so the model never receives null lists.
   */
  fun toModel(): ExplanationOfBenefit.Event {
    return ExplanationOfBenefit.Event(id, extension ?: emptyList(), modifierExtension ?: emptyList(), type, `when`)
  }

  companion object {
    fun fromModel(model: ExplanationOfBenefit.Event): ExplanationOfBenefitEventSurrogate = with(model) {
      // `ifEmpty` yields null only for an empty list. A list with one extension passes through
      // unchanged, and an empty one comes back empty after toModel.
      ExplanationOfBenefitEventSurrogate(id, extension.ifEmpty { null }, modifierExtension.ifEmpty { null }, type, `when`)
    }
  }
}
