/*
 * Maps a Medication.Ingredient to and from a flat form that kotlinx.serialization can encode, with
 * fromModel and toModel forming the two directions of the trip. The ingredient's isActive is split
 * into a primitive value and a separate _isActive element, which toModel joins again through
 * Boolean.of.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Boolean
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Medication
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationIngredientStrengthSerializer
import kotlinx.serialization.Serializable

/**
 * item has no default, so decoding input without it fails with a missing field error instead of
 * producing an ingredient.
 */
@Serializable
internal data class MedicationIngredientSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  @Serializable(with = CodeableReferenceSerializer::class) var item: CodeableReference,
  var isActive: kotlin.Boolean? = null,
  var _isActive: Element? = null,
  @Serializable(with = MedicationIngredientStrengthSerializer::class)
  var strength: Medication.Ingredient.Strength? = null,
) {
  /**
   * Null extension lists become empty lists here, undoing the null-for-empty storage done in
   * fromModel.
   */
  fun toModel(): Medication.Ingredient =
    Medication.Ingredient(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      item = item,
      isActive = Boolean.of(isActive, _isActive),
      strength = strength,
    )

  /**
   * When the model has no isActive, both isActive and _isActive stay null, so neither is encoded.
   */
  companion object {
    // Empty extension lists are stored as null so they are left out when encoding.
    fun fromModel(model: Medication.Ingredient): MedicationIngredientSurrogate =
      MedicationIngredientSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        item = model.item,
        isActive = model.isActive?.value,
        _isActive = model.isActive?.toElement(),
        strength = model.strength,
      )
  }
}
