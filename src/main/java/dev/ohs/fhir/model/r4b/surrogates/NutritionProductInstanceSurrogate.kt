/*
 * Maps a nutrition product instance between its model form and a flat serializable form. In the
 * flat form each primitive is split into a plain value field and an underscore-named Element
 * sibling. toModel joins each pair back into one typed value, and fromModel splits them apart
 * again. Empty model lists become null here and turn back into empty lists on the way in.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.NutritionProduct
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * Each Extension, Identifier and Quantity, including list elements, uses the serializer named on
 * it.
 */
@Serializable
internal data class NutritionProductInstanceSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(QuantitySerializer::class) var quantity: Quantity? = null,
  var identifier: List<@Serializable(IdentifierSerializer::class) Identifier>? = null,
  var lotNumber: String? = null,
  var _lotNumber: Element? = null,
  var expiry: String? = null,
  var _expiry: Element? = null,
  var useBy: String? = null,
  var _useBy: Element? = null,
) {
  /**
   * Nullable lists become empty lists. Each value is combined with its underscore Element, and the
   * expiry and useBy text is parsed by FhirDateTime.fromString first.
   */
  fun toModel(): NutritionProduct.Instance =
    NutritionProduct.Instance(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      quantity = quantity,
      identifier = identifier.orEmpty(),
      lotNumber = dev.ohs.fhir.model.r4b.String.of(value = lotNumber, element = _lotNumber),
      expiry = DateTime.of(value = FhirDateTime.fromString(expiry), element = _expiry),
      useBy = DateTime.of(value = FhirDateTime.fromString(useBy), element = _useBy),
    )

  companion object {
    // Date-times are stored as the toString text of their value, the form toModel passes back to
    // FhirDateTime.fromString.
    fun fromModel(model: NutritionProduct.Instance) =
      NutritionProductInstanceSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        quantity = model.quantity,
        identifier = model.identifier.ifEmpty { null },
        lotNumber = model.lotNumber?.value,
        _lotNumber = model.lotNumber?.toElement(),
        expiry = model.expiry?.value?.toString(),
        _expiry = model.expiry?.toElement(),
        useBy = model.useBy?.value?.toString(),
        _useBy = model.useBy?.toElement(),
      )
  }
}
