/*
 * Converts ExplanationOfBenefit.Payee to and from a serializable surrogate. type and party pass
 * through unchanged under their own serializers, and only the two extension lists are reshaped.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so a payee object with no keys still decodes and maps to a model
 * with empty extension lists and null type and party.
 */
@Serializable
internal data class ExplanationOfBenefitPayeeSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var party: Reference? = null,
) {
  /**
   * No field here is mandatory, so this conversion has no !! and cannot fail on missing data.
   */
  fun toModel(): ExplanationOfBenefit.Payee =
    ExplanationOfBenefit.Payee(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      party = party,
    )

  companion object {
    // Empty extension lists become null here and orEmpty in toModel turns them back, so the
    // difference between an absent list and an empty one is not kept.
    fun fromModel(model: ExplanationOfBenefit.Payee): ExplanationOfBenefitPayeeSurrogate =
      ExplanationOfBenefitPayeeSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        party = model.party,
      )
  }
}
