package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.ProductShelfLife
import dev.ohs.fhir.model.r4.Quantity
import kotlinx.serialization.Serializable

/**
 * The shelf-life and storage information for a medicinal product item or container can be
 * described using this class.
 */
@Serializable
data class ProductShelfLifeSurrogate(
  var id: String? = null,

  /** May be used to represent additional information that is not part of the basic definition of the element.
   *
   * To make the use of extensions safe and manageable, there is a strict set of governance applied
   * to the definition and use of extensions. Though any implementer can define an extension, there
   * is a set of requirements that SHALL be met as part of the definition of the extension.
   */
  var extension: List<Extension>? = null,

  /** May be used to represent additional information that is not part of the basic definition of the element and that modifies the understanding of the element in which it is contained and/or the understanding of the containing element's descendants.
   *
   * Usually modifier elements provide negation or qualification. To make the use of extensions
   * safe and manageable, there is a strict set of governance applied to the definition and use of extensions.
   * Though any implementer can define an extension, there is a set of requirements that SHALL be met as part of the definition of the extension. Applications processing a resource are required to check for modifier extensions.
   * Modifier extensions SHALL NOT change the meaning of any elements on Resource or DomainResource (including cannot change the meaning of modifierExtension itself).
   */
  var modifierExtension: List<Extension>? = null,

  /** Unique identifier for the packaged medicinal product. */
  var identifier: Identifier? = null,

  /**
   * This describes the shelf life, taking into account various scenarios such as shelf life of the
   * packaged Medicinal Product itself, shelf life after transformation where necessary and shelf
   * life after the first opening of a bottle, etc. The shelf life type shall be specified using an appropriate controlled vocabulary The controlled term and the controlled term identifier shall be specified.
   */
  var type: CodeableConcept,

  /**
   * The shelf life time period can be specified using a numerical value for the period of time and
   * its unit of time measurement The unit of measurement shall be specified in accordance with ISO
   * 11240 and the resulting terminology The symbol and the symbol identifier shall be used.
   */
  var period: Quantity,

  /**
   * Special precautions for storage, if any, can be specified using an appropriate controlled
   * vocabulary The controlled term and the controlled term identifier shall be specified.
   */
  var specialPrecautionsForStorage: List<CodeableConcept>? = null,
) {
  /**
   * Turns each absent list into an empty list, so the model's lists are never null and callers
   * need no null checks. The required type and period need no default. Example: a surrogate with
   * extension = null gives a model with extension = [].
   */
  fun toModel(): ProductShelfLife =
    ProductShelfLife(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      identifier = identifier,
      type = type,
      period = period,
      specialPrecautionsForStorage = specialPrecautionsForStorage ?: listOf(),
    )

  /**
   * Builds the surrogate from the model as the reverse of toModel.
   */
  companion object {
    // Inverse of toModel: an empty list becomes null, so surrogate to model to surrogate always
    // gives null for an absent or empty list. The surrogate never holds an empty list here, and an
    // empty list and a missing one cannot be told apart after a round trip. The other fields,
    // including the required type and period, pass through as they are.
    fun fromModel(model: ProductShelfLife) =
      ProductShelfLifeSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        identifier = model.identifier,
        type = model.type,
        period = model.period,
        specialPrecautionsForStorage = model.specialPrecautionsForStorage.takeIf { it.isNotEmpty() },
      )
  }
}
