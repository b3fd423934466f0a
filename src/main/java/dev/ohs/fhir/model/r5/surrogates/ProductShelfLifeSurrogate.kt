/*
 * Converts between the shelf-life model and a serializable surrogate whose nested values are
 * handled by the listed custom serializers. The surrogate stores absent lists as null, while the
 * model always holds non-null lists. fromModel and toModel translate between these two
 * conventions.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.ProductShelfLife
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ProductShelfLifePeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ProductShelfLifeSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  @Serializable(with = ProductShelfLifePeriodSerializer::class)
  var period: ProductShelfLife.Period? = null,
  var specialPrecautionsForStorage:
    List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? =
    null,
) {

  /**
   * Each null list becomes an empty list, and id, type and period pass through unchanged, so the
   * model never receives a null list.
   */
  fun toModel() =
    ProductShelfLife(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      period = period,
      specialPrecautionsForStorage = specialPrecautionsForStorage.orEmpty(),
    )

  companion object {

    // Each empty list becomes null, so an empty extension list is written as null and comes back
    // from toModel as an empty list again.
    fun fromModel(model: ProductShelfLife) =
      with(model) {
        ProductShelfLifeSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          type = type,
          period = period,
          specialPrecautionsForStorage = specialPrecautionsForStorage.ifEmpty { null },
        )
      }
  }
}
