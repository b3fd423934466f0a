/*
 * Maps a procedure performer between its model and a serializable form. function, actor and
 * onBehalfOf are copied as model objects through their serializers, and only the two extension
 * lists are changed, switching between null here and empty in the model.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Procedure
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * actor has no default, so kotlinx.serialization fails decoding with a missing-field error when it
 * is absent. All other fields may be omitted.
 */
@Serializable
internal data class ProcedurePerformerSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var function: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var actor: Reference,
  @Serializable(with = ReferenceSerializer::class)
  var onBehalfOf: Reference? = null,
) {
  /**
   * extension and modifierExtension become empty lists when null. Every other field is copied as
   * is.
   */
  fun toModel(): Procedure.Performer =
    Procedure.Performer(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      function = function,
      actor = actor,
      onBehalfOf = onBehalfOf,
    )

  companion object {
    // takeIf { it.isNotEmpty() } stores empty extension lists as null, so after a round trip an
    // empty list and a missing one look the same.
    fun fromModel(model: Procedure.Performer): ProcedurePerformerSurrogate =
      ProcedurePerformerSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        function = model.function,
        actor = model.actor,
        onBehalfOf = model.onBehalfOf,
      )
  }
}
