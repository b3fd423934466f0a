/*
 * Converts between the Citation.RelatesTo model and a serializable surrogate whose list fields may
 * be null. fromModel turns empty lists into null, and toModel turns null lists back into empty
 * ones. relationshipType and target are required and pass through unchanged, each encoded with its
 * own named serializer.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Citation
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.CitationRelatesToTargetSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class CitationRelatesToSurrogate(
  public var id: String? = null,
  public var extension: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) public var relationshipType: CodeableConcept,
  public var targetClassifier: List<CodeableConcept>? = null,
  @Serializable(with = CitationRelatesToTargetSerializer::class) public var target: Citation.RelatesTo.Target,
) {
  /**
   * Since null lists become empty lists, the model never holds a null extension, modifierExtension
   * or targetClassifier, even when the encoded input left them out.
   */
  fun toModel(): Citation.RelatesTo {
    return Citation.RelatesTo(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      relationshipType = relationshipType,
      targetClassifier = targetClassifier ?: emptyList(),
      target = target,
    )
  }

  public companion object {
    /**
     * ifEmpty maps an empty list to null and keeps a non-empty one, so extension = [] becomes
     * null, while a one-element list is kept.
     */
    public fun fromModel(model: Citation.RelatesTo): CitationRelatesToSurrogate {
      return CitationRelatesToSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        relationshipType = model.relationshipType,
        targetClassifier = model.targetClassifier.ifEmpty { null },
        target = model.target,
      )
    }
  }
}
