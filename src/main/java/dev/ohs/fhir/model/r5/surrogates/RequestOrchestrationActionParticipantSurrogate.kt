/*
 * Converts a request orchestration action participant between its serializable surrogate form and
 * the model type. Empty extension lists become null, and null becomes an empty list again. The
 * type and typeCanonical primitives each travel as a raw string plus an underscore-prefixed
 * Element. toModel joins each pair, and fromModel splits them.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.RequestOrchestration
import kotlinx.serialization.Serializable

/**
 * Mirrors the participant model field for field, except that type and typeCanonical are each split
 * into a value string and a companion Element.
 */
@Serializable
data class RequestOrchestrationActionParticipantSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var type: String? = null,
  var _type: Element? = null,
  var typeCanonical: String? = null,
  var _typeCanonical: Element? = null,
  var typeReference: Reference? = null,
  var role: CodeableConcept? = null,
  var function: CodeableConcept? = null,
  var actor: RequestOrchestration.Action.Participant.Actor? = null,
) {
  /** Transforms the surrogate representation to a [RequestOrchestration.Action.Participant] model. */
  fun toModel(): RequestOrchestration.Action.Participant {
    // The type enumeration is built only when a code string is present, so an _type element
    // without a code is dropped.
    return RequestOrchestration.Action.Participant(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type =
        type?.let {
          // Pairs the enum parsed from the code with the _type element, so that element stays
          // attached to the value.
          Enumeration.of(
            RequestOrchestration.ActionParticipantType.fromCode(it),
            this@RequestOrchestrationActionParticipantSurrogate._type,
          )
        },
      typeCanonical = Canonical.of(typeCanonical, _typeCanonical),
      typeReference = typeReference,
      role = role,
      function = function,
      actor = actor,
    )
  }

  /**
   * With empty model extensions, fromModel stores null, and toModel later restores an empty list.
   */
  companion object {
    /**
     * Creates a [RequestOrchestrationActionParticipantSurrogate] surrogate representation from the
     * given [RequestOrchestration.Action.Participant] model.
     */
    fun fromModel(model: RequestOrchestration.Action.Participant) =
      RequestOrchestrationActionParticipantSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type?.value?.code,
        _type = model.type?.toElement(),
        typeCanonical = model.typeCanonical?.value,
        _typeCanonical = model.typeCanonical?.toElement(),
        typeReference = model.typeReference,
        role = model.role,
        function = model.function,
        actor = model.actor,
      )
  }
}
