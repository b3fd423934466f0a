/*
 * Converts a SubscriptionTopic resource trigger to and from a serializable shape that splits
 * primitives into a value and an underscore-prefixed Element. This includes the repeating
 * supportedInteraction codes, which travel as two parallel lists. toModel rejoins those lists by
 * index into Enumerations. fromModel splits them again and leaves out a list whose entries are all
 * null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.SubscriptionTopic
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.SubscriptionTopicResourceTriggerQueryCriteriaSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class SubscriptionTopicResourceTriggerSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var resource: String? = null,
  var _resource: Element? = null,
  var supportedInteraction: List<String?>? = null,
  var _supportedInteraction: List<Element?>? = null,
  @Serializable(with = SubscriptionTopicResourceTriggerQueryCriteriaSerializer::class) var queryCriteria: SubscriptionTopic.ResourceTrigger.QueryCriteria? = null,
  var fhirPathCriteria: String? = null,
  var _fhirPathCriteria: Element? = null,
) {
  /**
   * Each supportedInteraction code is paired with the Element at the same index. For example,
   * codes [a, b] with _supportedInteraction [null, e] give a with no Element and b with e. A
   * shorter or missing Element list yields null Elements through getOrNull. A null code entry
   * throws at code!!, and resource!! throws when Uri.of returns null.
   */
  fun toModel(): SubscriptionTopic.ResourceTrigger =
    SubscriptionTopic.ResourceTrigger(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      description = Markdown.of(description, _description),
      resource = Uri.of(resource, _resource)!!,
      supportedInteraction = supportedInteraction.orEmpty().mapIndexed { i, code -> Enumeration.of(SubscriptionTopic.MethodCode.fromCode(code!!), _supportedInteraction?.getOrNull(i)) },
      queryCriteria = queryCriteria,
      fhirPathCriteria = dev.ohs.fhir.model.r5.String.of(fhirPathCriteria, _fhirPathCriteria),
    )

  companion object {
    // takeUnless drops a list when every entry is null, which is also true of an empty list, so an
    // empty supportedInteraction writes neither field. Otherwise both lists keep one slot per
    // interaction, so their indexes stay aligned.
    fun fromModel(model: SubscriptionTopic.ResourceTrigger): SubscriptionTopicResourceTriggerSurrogate =
      SubscriptionTopicResourceTriggerSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        description = model.description?.value,
        _description = model.description?.toElement(),
        resource = model.resource.value,
        _resource = model.resource.toElement(),
        supportedInteraction = model.supportedInteraction.map { it.value?.code }.takeUnless { it.all { v -> v == null } },
        _supportedInteraction = model.supportedInteraction.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        queryCriteria = model.queryCriteria,
        fhirPathCriteria = model.fhirPathCriteria?.value,
        _fhirPathCriteria = model.fhirPathCriteria?.toElement(),
      )
  }
}
