/*
 * Converts Citation.Classification to and from a serializable record. fromModel stores empty
 * extension and classifier lists as null, and toModel turns those nulls back into empty lists.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Citation
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import kotlinx.serialization.Serializable

@Serializable
data class CitationClassificationSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var type: CodeableConcept? = null,
  var classifier: List<CodeableConcept>? = null,
) {
  /**
   * No field is forced here, so a surrogate with every field null still yields a Classification
   * with empty lists and a null type and id.
   */
  fun toModel(): Citation.Classification = Citation.Classification(
    id = this@CitationClassificationSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    type = type,
    classifier = classifier.orEmpty(),
  )

  companion object {
    fun fromModel(model: Citation.Classification): CitationClassificationSurrogate = CitationClassificationSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      type = model.type,
      classifier = model.classifier.ifEmpty { null },
    )
  }
}
