/*
 * Converts a FHIR R4 organism author between its serialized shape and the model type. The
 * primitive authorDescription travels as two fields: a plain value and an underscore-prefixed
 * Element. toModel builds the model from those fields, and fromModel splits the model back into
 * them.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.SubstanceSourceMaterial
import kotlinx.serialization.Serializable

@Serializable
public data class SubstanceSourceMaterialOrganismAuthorSurrogate(
  public var id: String? = null,
  public var extension: List<
    @Serializable(with = dev.ohs.fhir.model.r4.serializers.ExtensionSerializer::class) Extension
  >? = null,
  public var modifierExtension: List<
    @Serializable(with = dev.ohs.fhir.model.r4.serializers.ExtensionSerializer::class) Extension
  >? = null,
  @Serializable(
    with = dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer::class,
  )
  public var authorType: CodeableConcept? = null,
  public var authorDescription: String? = null,
  public var _authorDescription: Element? = null,
) {
  /**
   * Null extension lists become empty lists. The description value and its companion Element are
   * merged through String.of.
   */
  public fun toModel(): SubstanceSourceMaterial.Organism.Author = SubstanceSourceMaterial.Organism.Author(
    id = id,
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    authorType = authorType,
    authorDescription = dev.ohs.fhir.model.r4.String.of(authorDescription, _authorDescription),
  )

  public companion object {
    // Empty lists map to null, the inverse of toModel, so an empty list comes back empty after a
    // round trip. authorDescription is split into its value and toElement().
    public fun fromModel(`model`: SubstanceSourceMaterial.Organism.Author):
        SubstanceSourceMaterialOrganismAuthorSurrogate =
        SubstanceSourceMaterialOrganismAuthorSurrogate(
          id = model.id,
          extension = model.extension.ifEmpty { null },
          modifierExtension = model.modifierExtension.ifEmpty { null },
          authorType = model.authorType,
          authorDescription = model.authorDescription?.value,
          _authorDescription = model.authorDescription?.toElement(),
        )
  }
}
