/*
 * Serializable flat form of SubscriptionTopic.EventTrigger, where each primitive is split into a
 * plain value plus a companion Element field prefixed with an underscore. toModel joins each pair
 * through Markdown.of or Uri.of, and fromModel splits them apart again.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.SubscriptionTopic
import dev.ohs.fhir.model.r5.Uri
import kotlinx.serialization.Serializable

@Serializable
public data class SubscriptionTopicEventTriggerSurrogate(
  public var id: String? = null,
  public var extension: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,
  public var description: String? = null,
  public var _description: Element? = null,
  public var event: CodeableConcept,
  public var resource: String? = null,
  public var _resource: Element? = null,
) {
  /**
   * Null extension lists become empty lists. If Uri.of yields null for resource and _resource, the
   * !! throws, whereas description may stay null.
   */
  public fun toModel(): SubscriptionTopic.EventTrigger =
    SubscriptionTopic.EventTrigger(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      description = Markdown.of(description, _description),
      event = event,
      resource = Uri.of(resource, _resource)!!,
    )

  public companion object {
    // Empty lists map back to null, mirroring orEmpty in toModel, so a round trip keeps empty
    // lists empty.
    public fun fromModel(`model`: SubscriptionTopic.EventTrigger):
        SubscriptionTopicEventTriggerSurrogate = SubscriptionTopicEventTriggerSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      description = model.description?.value,
      _description = model.description?.toElement(),
      event = model.event,
      resource = model.resource.value,
      _resource = model.resource.toElement(),
    )
  }
}
