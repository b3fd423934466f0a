/*
 * Maps an EffectEvidenceSynthesis Certainty to and from a flat serializable form, and applies the
 * listed serializers to those element types throughout the file. fromModel turns each empty list
 * into null, and toModel turns each null list back into an empty one, so an empty list and an
 * absent one both come back empty after a round trip.
 */
@file:UseSerializers(
  ExtensionSerializer::class,
  CodeableConceptSerializer::class,
  AnnotationSerializer::class,
  EffectEvidenceSynthesisCertaintyCertaintySubcomponentSerializer::class
)

package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.EffectEvidenceSynthesis
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.EffectEvidenceSynthesisCertaintyCertaintySubcomponentSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

/**
 * Every field defaults to null, so input that lacks any of these keys still decodes.
 */
@Serializable
data class EffectEvidenceSynthesisCertaintySurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var rating: List<CodeableConcept>? = null,
  var note: List<Annotation>? = null,
  var certaintySubcomponent: List<EffectEvidenceSynthesis.Certainty.CertaintySubcomponent>? = null
) {
  /**
   * The id passes through unchanged, null included; only the five lists fall back to an empty
   * list.
   */
  fun toModel(): EffectEvidenceSynthesis.Certainty =
    EffectEvidenceSynthesis.Certainty(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      rating = rating ?: listOf(),
      note = note ?: listOf(),
      certaintySubcomponent = certaintySubcomponent ?: listOf()
    )
  companion object {
    // For example, a model whose rating is empty and whose note holds two annotations yields a
    // null rating and a note with the same two entries.
    fun fromModel(model: EffectEvidenceSynthesis.Certainty): EffectEvidenceSynthesisCertaintySurrogate =
      EffectEvidenceSynthesisCertaintySurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        rating = model.rating.ifEmpty { null },
        note = model.note.ifEmpty { null },
        certaintySubcomponent = model.certaintySubcomponent.ifEmpty { null }
      )
  }
}
