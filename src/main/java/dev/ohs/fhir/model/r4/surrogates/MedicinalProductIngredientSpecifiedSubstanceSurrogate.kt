/*
 * Converts a medicinal product ingredient's specified substance between its model class and a
 * kotlinx.serialization surrogate with the same fields. The surrogate's lists are nullable, so
 * toModel and fromModel translate between an absent list and an empty one. All other fields are
 * copied unchanged.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MedicinalProductIngredient
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductIngredientSpecifiedSubstanceStrengthSerializer
import kotlinx.serialization.Serializable

/**
 * Code and group have no default, so kotlinx.serialization requires them when decoding, while
 * every other property may be missing and becomes null.
 */
@Serializable
internal data class MedicinalProductIngredientSpecifiedSubstanceSurrogate(
  var id: String? = null,

  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,

  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,

  @Serializable(with = CodeableConceptSerializer::class)
  var code: CodeableConcept,

  @Serializable(with = CodeableConceptSerializer::class)
  var group: CodeableConcept,

  @Serializable(with = CodeableConceptSerializer::class)
  var confidentiality: CodeableConcept? = null,

  var strength:
    List<
      @Serializable(with = MedicinalProductIngredientSpecifiedSubstanceStrengthSerializer::class)
      MedicinalProductIngredient.SpecifiedSubstance.Strength
    >? =
    null,
) {
  /**
   * A missing or null list becomes an empty list, so the model never holds null lists.
   */
  fun toModel(): MedicinalProductIngredient.SpecifiedSubstance =
    MedicinalProductIngredient.SpecifiedSubstance(
        id = id,
        extension = extension.orEmpty(),
        modifierExtension = modifierExtension.orEmpty(),
        code = code,
        group = group,
        confidentiality = confidentiality,
        strength = strength.orEmpty()
      )

  companion object {
    // Empty model lists become null, matching the surrogate's default; for example, no strengths
    // gives strength = null, which toModel turns back into an empty list.
    fun fromModel(
      model: MedicinalProductIngredient.SpecifiedSubstance
    ): MedicinalProductIngredientSpecifiedSubstanceSurrogate =
      MedicinalProductIngredientSpecifiedSubstanceSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code,
        group = model.group,
        confidentiality = model.confidentiality,
        strength = model.strength.ifEmpty { null }
      )
  }
}
