/*
 * Converts a subscription topic event trigger between its model class and a flat serializable form
 * that splits each primitive into a value field and an underscore-prefixed Element field. toModel
 * joins each pair back into Markdown or Uri, and fromModel splits them apart again.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.SubscriptionTopic.EventTrigger
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class SubscriptionTopicEventTriggerSurrogate(
  public var id: String? = null,
  public var extension: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,
  public var description: String? = null,
  public var _description: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var event: CodeableConcept,
  public var resource: String? = null,
  public var _resource: Element? = null,
) {
  /**
   * Null or empty extension lists become empty lists. The `!!` on Uri.of throws
   * NullPointerException whenever it yields null, so resource data must be present.
   */
  public fun toModel(): EventTrigger = EventTrigger(
    id = this.id,
    extension = if (this.extension.isNullOrEmpty()) emptyList() else this.extension!!,
    modifierExtension = if (this.modifierExtension.isNullOrEmpty()) emptyList() else
        this.modifierExtension!!,
    description = Markdown.of(
      this.description,
      this._description,
    ),
    event = this.event,
    resource = Uri.of(
      this.resource,
      this._resource,
    )!!,
  )

  public companion object {
    // Empty extension lists become null here, so after a round trip a null list and an empty list
    // both come back as empty lists.
    public fun fromModel(model: EventTrigger): SubscriptionTopicEventTriggerSurrogate {
          // Inside `with`, `this` refers to the model, so every `this.` below reads model fields.
          with(model) {
                return SubscriptionTopicEventTriggerSurrogate(
                  id = this.id,
                  extension = if (this.extension.isNullOrEmpty()) null else this.extension,
                  modifierExtension = if (this.modifierExtension.isNullOrEmpty()) null else
                      this.modifierExtension,
                  description = this.description?.value,
                  _description = this.description?.toElement(),
                  event = this.event,
                  resource = this.resource.value,
                  _resource = this.resource.toElement(),
                )
              }
        }

  }
}
