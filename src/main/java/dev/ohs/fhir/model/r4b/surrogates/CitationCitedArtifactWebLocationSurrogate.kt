/*
 * Mirrors the R4B Citation cited-artifact web location as a flat serializable class and converts
 * it to and from the model type. Following the FHIR JSON split of primitives, the url travels as a
 * plain string in url and its id and extensions in _url.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Citation
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class CitationCitedArtifactWebLocationSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var type: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept? = null,
  public var url: String? = null,
  public var _url: Element? = null,
) {
  /**
   * Rejoins the split url through Uri.of and turns absent extension lists into empty lists.
   */
  public fun toModel(): Citation.CitedArtifact.WebLocation =
    Citation.CitedArtifact.WebLocation(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      type = type,
      url = Uri.of(url, _url),
    )

  public companion object {
    // Empty extension lists become null. A null url leaves both url and _url null, so a model with
    // no extensions and no url keeps only id and type.
    public fun fromModel(model: Citation.CitedArtifact.WebLocation): CitationCitedArtifactWebLocationSurrogate =
      CitationCitedArtifactWebLocationSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        type = model.type,
        url = model.url?.value,
        _url = model.url?.toElement(),
      )
  }
}
