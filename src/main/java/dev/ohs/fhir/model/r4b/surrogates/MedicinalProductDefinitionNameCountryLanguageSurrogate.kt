/*
 * Converts a MedicinalProductDefinition.Name.CountryLanguage to and from a kotlinx.serialization
 * surrogate with the same fields. fromModel builds the surrogate for encoding, and toModel
 * rebuilds the model after decoding. Only the two extension lists change form between the two.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MedicinalProductDefinition
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * country and language have no defaults, so decoding input that lacks either of them fails.
 */
@Serializable
public data class MedicinalProductDefinitionNameCountryLanguageSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(CodeableConceptSerializer::class)
  public var country: CodeableConcept,
  @Serializable(CodeableConceptSerializer::class)
  public var jurisdiction: CodeableConcept? = null,
  @Serializable(CodeableConceptSerializer::class)
  public var language: CodeableConcept,
) {
  /**
   * A null or absent extension list becomes an empty list, because the model's lists are non-null.
   */
  public fun toModel() =
    MedicinalProductDefinition.Name.CountryLanguage(
      id = this.id,
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      country = this.country,
      jurisdiction = this.jurisdiction,
      language = this.language,
    )

  public companion object {
    // Empty extension lists become null, which toModel maps back to empty lists.
    public fun fromModel(model: MedicinalProductDefinition.Name.CountryLanguage) =
      MedicinalProductDefinitionNameCountryLanguageSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        country = model.country,
        jurisdiction = model.jurisdiction,
        language = model.language,
      )
  }
}
