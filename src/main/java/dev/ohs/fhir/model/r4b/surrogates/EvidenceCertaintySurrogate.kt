/*
 * Converts Evidence.Certainty to and from a flat serializable shape for JSON. Each string
 * primitive is split into a plain value plus an underscore-prefixed Element. toModel rebuilds the
 * model from that shape, and fromModel splits the model back out. Nested subcomponents go through
 * EvidenceCertaintySerializer, so the same conversion repeats at every level of nesting.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Evidence
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.EvidenceCertaintySerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class EvidenceCertaintySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var note: List<@Serializable(AnnotationSerializer::class) Annotation>? = null,
  var type: @Serializable(CodeableConceptSerializer::class) CodeableConcept? = null,
  var rating: @Serializable(CodeableConceptSerializer::class) CodeableConcept? = null,
  var rater: String? = null,
  var _rater: Element? = null,
  var subcomponent: List<@Serializable(EvidenceCertaintySerializer::class) Evidence.Certainty>? = null
) {
  fun toModel(): Evidence.Certainty {
    return Evidence.Certainty(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      description = dev.ohs.fhir.model.r4b.String.of(description, _description),
      note = note ?: emptyList(),
      type = type,
      rating = rating,
      rater = dev.ohs.fhir.model.r4b.String.of(rater, _rater),
      subcomponent = subcomponent ?: emptyList()
    )
  }

  companion object {
    fun fromModel(model: Evidence.Certainty): EvidenceCertaintySurrogate {
      return with(model) {
        EvidenceCertaintySurrogate(
          id = id,
          extension = extension.takeIf { it.isNotEmpty() },
          modifierExtension = modifierExtension.takeIf { it.isNotEmpty() },
          description = description?.value,
          _description = description?.toElement(),
          note = note.takeIf { it.isNotEmpty() },
          type = type,
          rating = rating,
          rater = rater?.value,
          _rater = rater?.toElement(),
          subcomponent = subcomponent.takeIf { it.isNotEmpty() }
        )
      }
    }
  }
}
