/*
 * Converts Evidence.Certainty to and from a serializable surrogate. The primitive fields
 * description and rater each travel as a raw string plus an underscore-prefixed Element carrying
 * the primitive's id and extensions. On the way in they are joined by Markdown.of and the model's
 * own String.of. Subcomponents are themselves Certainty values, encoded with
 * EvidenceCertaintySerializer, so certainty ratings can nest inside one another.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Evidence
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceCertaintySerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class EvidenceCertaintySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var rating: CodeableConcept? = null,
  var rater: String? = null,
  var _rater: Element? = null,
  var subcomponent: List<@Serializable(with = EvidenceCertaintySerializer::class) Evidence.Certainty>? = null,
) {
  /**
   * The model's String type is written fully qualified because the bare name String here means
   * kotlin.String, which the raw rater field uses.
   */
  fun toModel(): Evidence.Certainty =
    Evidence.Certainty(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      description = Markdown.of(description, _description),
      note = note.orEmpty(),
      type = type,
      rating = rating,
      rater = dev.ohs.fhir.model.r5.String.of(rater, _rater),
      subcomponent = subcomponent.orEmpty(),
    )

  companion object {
    // Empty lists become null so they are stored as absent, and description and rater are split
    // into value and toElement.
    fun fromModel(model: Evidence.Certainty): EvidenceCertaintySurrogate =
      EvidenceCertaintySurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        description = model.description?.value,
        _description = model.description?.toElement(),
        note = model.note.ifEmpty { null },
        type = model.type,
        rating = model.rating,
        rater = model.rater?.value,
        _rater = model.rater?.toElement(),
        subcomponent = model.subcomponent.ifEmpty { null },
      )
  }
}
