/*
 * Mirrors a procedure performer as a kotlinx-serializable class and converts it to and from
 * Procedure.Performer. The two conversions swap how a missing extension list is held: null on this
 * side, an empty list on the model side.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Procedure
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Actor is the only property without a default, so decoding input that lacks it fails instead of
 * producing a performer.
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
  @Serializable(with = PeriodSerializer::class)
  var period: Period? = null,
) {
  /**
   * orEmpty turns absent extension lists into empty ones. Every other property is handed over as
   * the same reference.
   */
  fun toModel(): Procedure.Performer {
    return Procedure.Performer(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      function = function,
      actor = actor,
      onBehalfOf = onBehalfOf,
      period = period,
    )
  }

  companion object {
    /**
     * Empty lists become null here, so extension = [] becomes null and then [] again after
     * toModel.
     */
    fun fromModel(model: Procedure.Performer): ProcedurePerformerSurrogate {
      return ProcedurePerformerSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        function = model.function,
        actor = model.actor,
        onBehalfOf = model.onBehalfOf,
        period = model.period,
      )
    }
  }
}
