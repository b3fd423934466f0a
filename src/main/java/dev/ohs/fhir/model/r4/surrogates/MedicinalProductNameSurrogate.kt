/*
 * Converts a MedicinalProduct.Name to and from a flat serializable form whose list fields are
 * nullable and whose productName is split into a plain value and a separate _productName element.
 * fromModel builds this form for encoding, and toModel rebuilds the model after decoding.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MedicinalProduct
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductNameCountryLanguageSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductNameNamePartSerializer
import kotlinx.serialization.Serializable

@Serializable
data class MedicinalProductNameSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var productName: String? = null,
  var _productName: Element? = null,
  var namePart:
    List<
      @Serializable(with = MedicinalProductNameNamePartSerializer::class)
      MedicinalProduct.Name.NamePart
    >? =
    null,
  var countryLanguage:
    List<
      @Serializable(with = MedicinalProductNameCountryLanguageSerializer::class)
      MedicinalProduct.Name.CountryLanguage
    >? =
    null,
) {
  fun toModel(): MedicinalProduct.Name {
    // String.of merges productName with _productName, and the !! throws if it yields null, so
    // decoding needs enough in these two fields for a name; absent lists become empty lists.
    return MedicinalProduct.Name(
      id,
      extension ?: listOf(),
      modifierExtension ?: listOf(),
      dev.ohs.fhir.model.r4.String.of(productName, _productName)!!,
      namePart ?: listOf(),
      countryLanguage ?: listOf(),
    )
  }

  companion object {
    /**
     * ifEmpty stores null instead of an empty list, and toModel turns null back into an empty
     * list, so an empty list survives a round trip.
     */
    fun fromModel(model: MedicinalProduct.Name): MedicinalProductNameSurrogate {
      return MedicinalProductNameSurrogate(
        model.id,
        model.extension.ifEmpty { null },
        model.modifierExtension.ifEmpty { null },
        model.productName.value,
        model.productName.toElement(),
        model.namePart.ifEmpty { null },
        model.countryLanguage.ifEmpty { null },
      )
    }
  }
}
