package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Ingredient
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [Ingredient.Manufacturer].
 *
 * @param id Unique id for inter-element referencing
 * @param extension May be used to represent additional information that is not part of the basic definition of the element. To make the use of extensions safe and manageable, there is a strict set of governance  applied to the definition and use of extensions. Though any implementer can define an extension, there is a set of requirements that SHALL be met as part of the definition of the extension.
 * @param modifierExtension May be used to represent additional information that is not part of the basic definition of the element and that modifies the understanding of the element in which it is contained and/or the understanding of the containing element's descendants. Usually modifier elements provide negation or qualification. To make the use of extensions safe and manageable, there is a strict set of governance applied to the definition and use of extensions. Though any implementer can define an extension, there is a set of requirements that SHALL be met as part of the definition of the extension. Applications processing a resource are required to check for modifier extensions. Modifier extensions SHALL NOT change the meaning of any elements on Resource or DomainResource (including cannot change the meaning of modifierExtension itself).
 * @param role The code of the way in which this manufacturer is associated with the ingredient.
 * @param _role The element carrying the id and extensions of [role].
 * @param manufacturer The manufacturer of this ingredient
 */
@Serializable
internal data class IngredientManufacturerSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var role: String? = null,
  var _role: Element? = null,
  var manufacturer: Reference,
) {
  /**
   * Null lists become empty lists. The role enumeration is built only when the role code is
   * present, so a _role element sent without a code is dropped. manufacturer has no default, so
   * decoding fails when it is absent.
   */
  fun toModel() = Ingredient.Manufacturer(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    role = role?.let { Enumeration.of(Ingredient.IngredientManufacturerRole.fromCode(it), _role) },
    manufacturer = manufacturer,
  )

  companion object {
    // The inverse of toModel: empty extension lists are written as null, so a null list and an
    // empty one both come back empty. The role splits into its code string and _role, which
    // carries the role's id and extensions.
    fun fromModel(model: Ingredient.Manufacturer) = IngredientManufacturerSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      role = model.role?.value?.code,
      _role = model.role?.toElement(),
      manufacturer = model.manufacturer,
    )
  }
}
