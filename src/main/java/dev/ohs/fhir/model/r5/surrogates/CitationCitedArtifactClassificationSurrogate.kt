/*
 * Maps a citation classification between its serializable surrogate, where lists may be null, and
 * the model with non-null lists; toModel and fromModel undo each other, except that an empty list
 * and a missing one come out the same.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Citation
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

/**
 * Citation.citedArtifact.classification
 */
@Serializable
internal data class CitationCitedArtifactClassificationSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var type: CodeableConcept? = null,
  var classifier: List<CodeableConcept>? = null,
  var artifactAssessment: List<Reference>? = null,
) {
  /**
   * A null list, such as an absent classifier, becomes emptyList(); id and type may be null and
   * pass through as they are.
   */
  fun toModel(): Citation.CitedArtifact.Classification {
    return Citation.CitedArtifact.Classification(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      type = type,
      classifier = classifier ?: emptyList(),
      artifactAssessment = artifactAssessment ?: emptyList(),
    )
  }

  companion object {
    fun fromModel(
      model: Citation.CitedArtifact.Classification
    ): CitationCitedArtifactClassificationSurrogate {
      // ifEmpty returns null for an empty list, so classifier = [] becomes null here, and toModel
      // later turns it back into [].
      return CitationCitedArtifactClassificationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        classifier = model.classifier.ifEmpty { null },
        artifactAssessment = model.artifactAssessment.ifEmpty { null },
      )
    }
  }
}
