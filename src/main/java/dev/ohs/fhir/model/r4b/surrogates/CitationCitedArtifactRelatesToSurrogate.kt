/*
 * Holds a serializable copy of Citation.CitedArtifact.RelatesTo whose list fields are nullable,
 * with nested values handled by their own serializers. fromModel stores each empty list as null,
 * and toModel turns null back into an empty list, so the model's lists stay non-null.
 * relationshipType and target have no defaults, so kotlinx.serialization rejects input that lacks
 * either.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Citation
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.CitationCitedArtifactRelatesToTargetSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class CitationCitedArtifactRelatesToSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var relationshipType: CodeableConcept,
  var targetClassifier: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = CitationCitedArtifactRelatesToTargetSerializer::class)
  var target: Citation.CitedArtifact.RelatesTo.Target
) {


  /**
   * Each null list becomes emptyList(), so input without targetClassifier gives a model with an
   * empty targetClassifier.
   */
  fun toModel(): Citation.CitedArtifact.RelatesTo {
    return Citation.CitedArtifact.RelatesTo(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      relationshipType = relationshipType,
      targetClassifier = targetClassifier ?: emptyList(),
      target = target
    )
  }

  companion object {
    /**
     * takeIf returns null for an empty list, so a model with no extensions gives extension = null.
     */
    fun fromModel(model: Citation.CitedArtifact.RelatesTo): CitationCitedArtifactRelatesToSurrogate {
      return CitationCitedArtifactRelatesToSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        relationshipType = model.relationshipType,
        targetClassifier = model.targetClassifier.takeIf { it.isNotEmpty() },
        target = model.target
      )
    }
  }
}
