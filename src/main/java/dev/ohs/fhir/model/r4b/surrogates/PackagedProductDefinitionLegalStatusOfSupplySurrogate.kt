/*
 * Moves a packaged product's legal-status-of-supply element between its serialized form and the
 * domain model. kotlinx.serialization reads and writes this data class, using the named
 * serializers for extensions and codeable concepts. toModel builds the model object from it, and
 * fromModel builds it back from the model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.PackagedProductDefinition
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class PackagedProductDefinitionLegalStatusOfSupplySurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class)
  Extension>? =
    null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var code: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var jurisdiction: CodeableConcept? = null,
) {
  /**
   * Null extension lists become empty lists through orEmpty. The id, code and jurisdiction pass
   * through unchanged, nulls included.
   */
  public fun toModel(): PackagedProductDefinition.LegalStatusOfSupply =
    PackagedProductDefinition.LegalStatusOfSupply(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = code,
      jurisdiction = jurisdiction,
    )

  public companion object {
    // takeIf turns an empty list into null, so a model with extension = emptyList() yields a
    // surrogate with extension = null.
    public fun fromModel(model: PackagedProductDefinition.LegalStatusOfSupply):
      PackagedProductDefinitionLegalStatusOfSupplySurrogate =
        PackagedProductDefinitionLegalStatusOfSupplySurrogate(
          id = model.id,
          extension = model.extension.takeIf { it.isNotEmpty() },
          modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
          code = model.code,
          jurisdiction = model.jurisdiction,
        )
  }
}
