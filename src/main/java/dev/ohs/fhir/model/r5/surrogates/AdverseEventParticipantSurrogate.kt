/*
 * Converts an adverse event participant between the domain model and a kotlinx.serialization
 * surrogate, using the file-level serializers for its Extension, CodeableConcept and Reference
 * fields. Null lists read in become empty lists, and empty lists written out become null.
 */
@file:UseSerializers(
  ExtensionSerializer::class,
  CodeableConceptSerializer::class,
  ReferenceSerializer::class,
)

package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.AdverseEvent
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

/**
 * Only actor lacks a default, so decoding input without it fails, while every other field may be
 * absent.
 */
@Serializable
internal data class AdverseEventParticipantSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var function: CodeableConcept? = null,
  var actor: Reference,
) {
  fun toModel(): AdverseEvent.Participant {
    return AdverseEvent.Participant(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      function = function,
      actor = actor,
    )
  }

  companion object {
    fun fromModel(
      model: AdverseEvent.Participant,
    ): AdverseEventParticipantSurrogate {
      // ifEmpty yields null for an empty list, so toModel maps it back to an empty list.
      return AdverseEventParticipantSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        function = model.function,
        actor = model.actor,
      )
    }
  }
}
