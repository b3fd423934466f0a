/*
 * Maps a task performer between the model and its serializable form. Absent extension lists become
 * empty lists on the way into the model, and empty lists become null again on the way out.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Task
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * actor has no default, so decoding input that lacks it fails in kotlinx.serialization with a
 * missing-field error, while every other property falls back to null.
 */
@Serializable
internal data class TaskPerformerSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var function: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var actor: Reference,
) {
  fun toModel(): Task.Performer =
    Task.Performer(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      function = function,
      actor = actor,
    )

  companion object {
    // Because of ifEmpty { null }, an empty extension list and a missing one both end up null
    // here, so a round trip stays stable.
    fun fromModel(model: Task.Performer): TaskPerformerSurrogate =
      TaskPerformerSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        function = model.function,
        actor = model.actor,
      )
  }
}
