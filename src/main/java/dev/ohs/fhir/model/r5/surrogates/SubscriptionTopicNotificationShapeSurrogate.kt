/*
 * Converts a SubscriptionTopic.NotificationShape to and from a flat serializable form in which
 * each primitive is split into a raw value field and an underscore-prefixed Element field. toModel
 * rebuilds each primitive by pairing a value with its element. fromModel splits them again and
 * sends null for lists that carry nothing, while toModel turns null lists back into empty ones.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.SubscriptionTopic
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class SubscriptionTopicNotificationShapeSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var resource: String? = null,
  public var _resource: Element? = null,
  public var include: List<String?>? = null,
  public var _include: List<Element?>? = null,
  public var revInclude: List<String?>? = null,
  public var _revInclude: List<Element?>? = null
) {
  /**
   * Each !! throws if a factory returns null for a value/element pair. zip stops at the shorter
   * list, so if both lists are present with unequal lengths, the extra entries are dropped.
   */
  public fun toModel(): SubscriptionTopic.NotificationShape = SubscriptionTopic.NotificationShape(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      resource = Uri.of(resource, _resource)!!,
      // A missing value or element list is padded with nulls to the length of its counterpart
      include = if (include == null && _include == null) emptyList() else (include
          ?: List(_include!!.size) { null }).zip(_include ?: List(include!!.size) { null }) {
          // Example: include ["a","b"] with _include null pairs as ("a",null) and ("b",null),
          // giving two Strings.
          i, e ->
        dev.ohs.fhir.model.r5.String.of(i, e)!!
      },
      revInclude = if (revInclude == null && _revInclude == null) emptyList() else (revInclude
          ?: List(_revInclude!!.size) { null }).zip(_revInclude ?: List(revInclude!!.size) { null }) { r, e ->
        dev.ohs.fhir.model.r5.String.of(r, e)!!
      })

  public companion object {
    // A list is sent as null when every entry is null. For instance, includes that carry only
    // extensions keep _include but drop include.
    public fun fromModel(model: SubscriptionTopic.NotificationShape):
        SubscriptionTopicNotificationShapeSurrogate = SubscriptionTopicNotificationShapeSurrogate(
        id = model.id,
        extension = model.extension.takeUnless { it.isEmpty() },
        modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() },
        resource = model.resource.value,
        _resource = model.resource.toElement(),
        include = model.include.map { it.value }.takeUnless { it.all { it == null } },
        _include = model.include.map { it.toElement() }.takeUnless { it.all { it == null } }?.map {
          // Null elements become empty Element() so positions stay aligned with the value list.
          // Example: if only the second of two includes has an element, the result is [Element(),
          // thatElement].
          it ?: Element()
        },
        revInclude = model.revInclude.map { it.value }.takeUnless { it.all { it == null } },
        _revInclude = model.revInclude.map { it.toElement() }.takeUnless { it.all { it == null } }?.map {
          // Same alignment rule as for _include.
          it ?: Element()
        })
  }
}
