/*
 * Converts the participant actor choice of a request orchestration action, either a canonical or a
 * Reference, between the model and a serializable surrogate. The canonical is split into its text
 * and its underscore element, as FHIR JSON does for primitives.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.RequestOrchestration
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class RequestOrchestrationActionParticipantActorSurrogate(
  var actorCanonical: String? = null,
  var _actorCanonical: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var actorReference: Reference? = null,
) {
  /**
   * Both candidates go to Actor.from, and the !! raises NullPointerException if it returns null.
   */
  fun toModel(): RequestOrchestration.Action.Participant.Actor =
    RequestOrchestration.Action.Participant.Actor.from(
      Canonical.of(actorCanonical, _actorCanonical),
      actorReference,
    )!!

  companion object {
    fun fromModel(model: RequestOrchestration.Action.Participant.Actor): RequestOrchestrationActionParticipantActorSurrogate =
      RequestOrchestrationActionParticipantActorSurrogate(
        actorCanonical = model.asCanonical()?.value?.value,
        _actorCanonical = model.asCanonical()?.value?.toElement(),
        actorReference = model.asReference()?.value,
      )
  }
}
