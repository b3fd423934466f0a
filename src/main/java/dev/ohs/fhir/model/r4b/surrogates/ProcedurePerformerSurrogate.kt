/*
 * Provides a serializable mirror of Procedure.Performer that kotlinx.serialization can encode and
 * decode using the listed custom serializers, with conversion both ways. toModel builds the model
 * from the decoded fields, and fromModel builds the surrogate from a model before encoding. Both
 * directions copy the scalar and reference fields as they are and differ only in how the two
 * extension lists are handled.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Procedure
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * The actor field has no default, so decoding input that lacks actor fails instead of producing a
 * performer without one.
 */
@Serializable
data class ProcedurePerformerSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var function: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var actor: Reference,
  @Serializable(with = ReferenceSerializer::class) var onBehalfOf: Reference? = null,
) {
  fun toModel(): Procedure.Performer {
    val mId = id
    // The model takes non-null lists, so an absent list becomes an empty one.
    val mExtension = extension ?: emptyList()
    val mModifierExtension = modifierExtension ?: emptyList()
    val mFunction = function
    val mActor = actor
    val mOnBehalfOf = onBehalfOf

    return Procedure.Performer(
      id = mId,
      extension = mExtension,
      modifierExtension = mModifierExtension,
      function = mFunction,
      actor = mActor,
      onBehalfOf = mOnBehalfOf
    )
  }

  companion object {
    /**
     * Creates a [ProcedurePerformerSurrogate] object from the provided [Procedure.Performer] instance.
     *
     * @param model The [Procedure.Performer] instance from which to create the surrogate.
     * @return A new [ProcedurePerformerSurrogate] instance containing the data from the original [Procedure.Performer].
     */
    fun fromModel(model: Procedure.Performer): ProcedurePerformerSurrogate {
      val mId = model.id
      // This reverses the empty-list rule from toModel, so a null list survives a round trip: null
      // becomes an empty list, which becomes null again.
      val mExtension = model.extension.ifEmpty { null }
      val mModifierExtension = model.modifierExtension.ifEmpty { null }
      val mFunction = model.function
      val mActor = model.actor
      val mOnBehalfOf = model.onBehalfOf

      return ProcedurePerformerSurrogate(
        id = mId,
        extension = mExtension,
        modifierExtension = mModifierExtension,
        function = mFunction,
        actor = mActor,
        onBehalfOf = mOnBehalfOf
      )
    }
  }
}
