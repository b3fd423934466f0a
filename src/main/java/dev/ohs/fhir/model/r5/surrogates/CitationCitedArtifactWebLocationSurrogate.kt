/*
 * Converts a citation web location between its model form and a flat serializable form in which
 * the url is split into a plain string and a separate element. Empty lists become null on the way
 * out and become empty lists again on the way back.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Citation
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Uri
import kotlinx.serialization.Serializable

@Serializable
internal data class CitationCitedArtifactWebLocationSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var classifier: List<CodeableConcept>? = null,
  var url: String? = null,
  var _url: Element? = null,
) {
  companion object {
    /**
     * A null url in the model leaves both url and _url null.
     */
    fun fromModel(model: Citation.CitedArtifact.WebLocation) =
      CitationCitedArtifactWebLocationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        classifier = model.classifier.ifEmpty { null },
        url = model.url?.value,
        _url = model.url?.toElement(),
      )
  }

  /**
   * Uri.of rebuilds the url from the string value and the separate element together.
   */
  fun toModel() =
    Citation.CitedArtifact.WebLocation(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      classifier = classifier.orEmpty(),
      url = Uri.of(url, _url)
    )
}
