/*
 * Converts the resource trigger of a subscription topic between its model class and a serializable
 * surrogate in FHIR JSON layout, with primitive values and their underscore elements kept apart.
 * supportedInteraction is a repeating code, so the surrogate holds two parallel lists, codes and
 * elements, matched by position.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.SubscriptionTopic
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionTopicResourceTriggerSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var resource: String? = null,
  var _resource: Element? = null,
  var supportedInteraction: List<String?>? = null,
  var _supportedInteraction: List<Element?>? = null,
  var queryCriteria: SubscriptionTopic.ResourceTrigger.QueryCriteria? = null,
  var fhirPathCriteria: String? = null,
  var _fhirPathCriteria: Element? = null,
) {
  /**
   * resource is required, so the !! throws NullPointerException when Uri.of yields null. For
   * supportedInteraction, getOrNull pairs index i of the code list with index i of the element
   * list and gives null when the element list is absent or shorter, while a position whose code is
   * null produces no entry. For codes [c0, null, c2], the result holds two enumerations, taking
   * elements 0 and 2.
   */
  fun toModel(): SubscriptionTopic.ResourceTrigger = SubscriptionTopic.ResourceTrigger(
    id = this@SubscriptionTopicResourceTriggerSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    description = Markdown.of(description, _description),
    resource = Uri.of(resource, _resource)!!,
    supportedInteraction = supportedInteraction.orEmpty().mapIndexedNotNull { i, c -> c?.let { Enumeration.of(SubscriptionTopic.MethodCode.fromCode(it), _supportedInteraction?.getOrNull(i)) } },
    queryCriteria = queryCriteria,
    fhirPathCriteria = dev.ohs.fhir.model.r4b.String.of(fhirPathCriteria, _fhirPathCriteria),
  )

  companion object {
    // Both interaction lists are built from every entry, and each is kept only if it holds at
    // least one non-null item, so an empty supportedInteraction maps to null in both properties.
    fun fromModel(model: SubscriptionTopic.ResourceTrigger): SubscriptionTopicResourceTriggerSurrogate = SubscriptionTopicResourceTriggerSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      description = model.description?.value,
      _description = model.description?.toElement(),
      resource = model.resource.value,
      _resource = model.resource.toElement(),
      supportedInteraction = model.supportedInteraction.map { it.value?.code }.takeIf { l -> l.any { it != null } },
      _supportedInteraction = model.supportedInteraction.map { it.toElement() }.takeIf { l -> l.any { it != null } },
      queryCriteria = model.queryCriteria,
      fhirPathCriteria = model.fhirPathCriteria?.value,
      _fhirPathCriteria = model.fhirPathCriteria?.toElement(),
    )
  }
}
