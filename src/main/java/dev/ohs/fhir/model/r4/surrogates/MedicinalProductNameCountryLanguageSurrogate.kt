/*
 * Converts a medicinal product name's country-language entry between its model and a serializable
 * surrogate: toModel builds the model, fromModel builds the surrogate. Empty extension lists
 * become null in the surrogate and null becomes empty in the model, so absent and empty lists map
 * to the same model.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MedicinalProduct
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Country and language have no defaults, so decoding fails when either field is missing;
 * jurisdiction may be null.
 */
@Serializable
data class MedicinalProductNameCountryLanguageSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var country: CodeableConcept,
  @Serializable(with = CodeableConceptSerializer::class)
  var jurisdiction: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var language: CodeableConcept,
) {
  fun toModel(): MedicinalProduct.Name.CountryLanguage = MedicinalProduct.Name.CountryLanguage(
  id = id,
  extension = extension ?: emptyList(),
  modifierExtension = modifierExtension ?: emptyList(),
  country = country,
  jurisdiction = jurisdiction,
  language = language,
  )

  companion object {
    // takeIf yields null for an empty list, so an empty list is stored as null, while a one-entry
    // list passes through unchanged.
    fun fromModel(model: MedicinalProduct.Name.CountryLanguage): MedicinalProductNameCountryLanguageSurrogate = MedicinalProductNameCountryLanguageSurrogate(
    id = model.id,
    extension = model.extension.takeIf { it.isNotEmpty() },
    modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
    country = model.country,
    jurisdiction = model.jurisdiction,
    language = model.language,
    )
  }
}
