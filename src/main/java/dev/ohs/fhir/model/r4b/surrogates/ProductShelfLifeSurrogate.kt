/*
 * Converts a ProductShelfLife to and from a serializable form in which empty lists are held as
 * null, so the two directions mirror each other.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.ProductShelfLife
import dev.ohs.fhir.model.r4b.Quantity
import kotlinx.serialization.Serializable

/**
 * type and period have no defaults, so deserializing input that lacks either field fails.
 */
@Serializable
data class ProductShelfLifeSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var identifier: Identifier? = null,
  var type: CodeableConcept,
  var period: Quantity,
  var specialPrecautionsForStorage: List<CodeableConcept>? = null,
) {
  /**
   * Null lists become empty lists and every other field passes through unchanged, so an empty
   * extension list sent through fromModel comes back empty.
   */
  fun toModel(): ProductShelfLife {
    return ProductShelfLife(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      identifier = identifier,
      type = type,
      period = period,
      specialPrecautionsForStorage = specialPrecautionsForStorage ?: listOf(),
    )
  }

  companion object {
    /**
     * ifEmpty maps each empty list to null and returns a non-empty list as is, reversing toModel.
     */
    fun fromModel(model: ProductShelfLife): ProductShelfLifeSurrogate {
      return ProductShelfLifeSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        identifier = model.identifier,
        type = model.type,
        period = model.period,
        specialPrecautionsForStorage = model.specialPrecautionsForStorage.ifEmpty { null },
      )
    }
  }
}
