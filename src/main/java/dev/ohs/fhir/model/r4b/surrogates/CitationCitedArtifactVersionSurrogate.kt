/*
 * Converts a citation's cited-artifact version between its serializable surrogate and the model
 * class. The surrogate carries the version's primitive value in two fields, the raw string in
 * value and its element data in _value, and keeps its lists nullable. toModel merges these into
 * the model and fromModel splits them back out.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Citation
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class CitationCitedArtifactVersionSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var value: String? = null,
  public var _value: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  public var baseCitation: Reference? = null,
) {
  /**
   * Null lists become empty lists. String.of combines value and _value, and if it yields null the
   * !! throws, so a surrogate lacking a usable value fails here.
   */
  public fun toModel(): Citation.CitedArtifact.Version = Citation.CitedArtifact.Version(
    id = id,
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    value = dev.ohs.fhir.model.r4b.String.of(value, _value)!!,
    baseCitation = baseCitation,
  )

  public companion object {
    // Empty lists are mapped back to null, the reverse of toModel, and the model's value is split
    // into its raw string and its element part.
    public fun fromModel(model: Citation.CitedArtifact.Version): CitationCitedArtifactVersionSurrogate =
        CitationCitedArtifactVersionSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      value = model.value.value,
      _value = model.value.toElement(),
      baseCitation = model.baseCitation,
    )
  }
}
