/*
 * Mirrors ExplanationOfBenefit.Payee as a kotlinx.serialization class, and fromModel and toModel
 * convert between the two by swapping the surrogate's nullable extension lists for plain lists.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ExplanationOfBenefitPayeeSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var type: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var party: Reference? = null
) {

  /**
   * Null extension lists become empty lists here; id, type and party pass through unchanged.
   */
  fun toModel() = ExplanationOfBenefit.Payee(
    id,
    extension.orEmpty(),
    modifierExtension.orEmpty(),
    type,
    party
  )

  companion object {

    // Empty extension lists are stored as null, so toModel(fromModel(p)) gives back an empty list
    // rather than a null one.
    fun fromModel(model: ExplanationOfBenefit.Payee) = ExplanationOfBenefitPayeeSurrogate(
      model.id,
      model.extension.takeUnless { it.isEmpty() },
      model.modifierExtension.takeUnless { it.isEmpty() },
      model.type,
      model.party
    )
  }
}
