/*
 * Converts a Citation cited-artifact classifier between its model type and a flat serializable
 * form, in which each primitive is split into a plain value field and an underscore-prefixed
 * Element field. toModel joins each pair back into one wrapper, and fromModel splits them apart
 * again.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Citation
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so any property may be absent when decoding.
 */
@Serializable
data class CitationCitedArtifactClassificationWhoClassifiedSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var person: Reference? = null,
  var organization: Reference? = null,
  var publisher: Reference? = null,
  var classifierCopyright: String? = null,
  var _classifierCopyright: Element? = null,
  var freeToShare: Boolean? = null,
  var _freeToShare: Element? = null,
) {
  fun toModel(): Citation.CitedArtifact.Classification.WhoClassified {
    return Citation.CitedArtifact.Classification.WhoClassified(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      person = person,
      organization = organization,
      publisher = publisher,
      classifierCopyright =
        dev.ohs.fhir.model.r4b.String.of(
          value = classifierCopyright,
          element = _classifierCopyright,
        ),
      freeToShare =
        dev.ohs.fhir.model.r4b.Boolean.of(
          value = freeToShare,
          element = _freeToShare,
        ),
    )
  }

  companion object {
    fun fromModel(
      model: Citation.CitedArtifact.Classification.WhoClassified,
    ): CitationCitedArtifactClassificationWhoClassifiedSurrogate {
      return CitationCitedArtifactClassificationWhoClassifiedSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        person = model.person,
        organization = model.organization,
        publisher = model.publisher,
        classifierCopyright = model.classifierCopyright?.value,
        _classifierCopyright = model.classifierCopyright?.toElement(),
        freeToShare = model.freeToShare?.value,
        _freeToShare = model.freeToShare?.toElement(),
      )
    }
  }
}
