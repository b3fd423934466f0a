/*
 * Converts between the Ingredient.Manufacturer model and a flat form that kotlinx.serialization
 * can encode. toModel builds the model from this form, and fromModel builds this form from the
 * model. In the model, a missing list is an empty list; in this form, an empty list is stored as
 * null, so empty and absent lists encode the same way. The role is kept as a code string plus its
 * `_role` Element.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Ingredient
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.terminologies.IngredientManufacturerRole
import kotlinx.serialization.Serializable

@Serializable
internal data class IngredientManufacturerSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var role: String? = null,
    var _role: Element? = null,
    @Serializable(with = ReferenceSerializer::class)
    var manufacturer: Reference,
) {
  /**
   * Role becomes an Enumeration only when the code string is present. If only `_role` is set, that
   * Element is dropped and role stays null.
   */
  fun toModel() =
      Ingredient.Manufacturer(
          id = id,
          extension = extension ?: emptyList(),
          modifierExtension = modifierExtension ?: emptyList(),
          role =
              role?.let {
                Enumeration.of(
                    IngredientManufacturerRole.fromCode(it),
                    _role,
                )
              },
          manufacturer = manufacturer,
      )

  companion object {
    // Manufacturer has no default, so it is copied as is. Both role fields become null when the
    // model's role is null.
    fun fromModel(model: Ingredient.Manufacturer) =
        IngredientManufacturerSurrogate(
            id = model.id,
            extension = model.extension.ifEmpty { null },
            modifierExtension = model.modifierExtension.ifEmpty { null },
            role = model.role?.value?.code,
            _role = model.role?.toElement(),
            manufacturer = model.manufacturer,
        )
  }
}
