/*
 * Converts a SubscriptionTopic notification shape between the model class and a flat serializable
 * form in which each primitive is split into a value field and an underscore-prefixed Element
 * field. fromModel splits the model into these paired fields and toModel zips them back together,
 * so both sides must keep value and element lists index-aligned.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.SubscriptionTopic
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

@Serializable
public data class SubscriptionTopicNotificationShapeSurrogate(
  public var id: String? = null,
  public var extension: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,
  public var resource: String? = null,
  public var _resource: Element? = null,
  public var include: List<String?>? = null,
  public var _include: List<Element?>? = null,
  public var revInclude: List<String?>? = null,
  public var _revInclude: List<Element?>? = null,
) {
  /**
   * Absent extension lists become empty lists. Resource must yield a Uri, because the !! throws
   * when Uri.of returns null.
   */
  public fun toModel(): SubscriptionTopic.NotificationShape {
    return SubscriptionTopic.NotificationShape(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      resource = Uri.of(value = resource, element = _resource)!!,
      // A missing value or element list is padded with nulls to the length of the other one.
      include =
        (if (include == null && _include == null) listOf() else (include ?: List(_include!!.size) { null })
              .zip(other = _include ?: List(include!!.size) { null }) { value, element ->
                dev.ohs.fhir.model.r4b.String.of(value = value, element = element)!!
              })
          .map { it },
      revInclude =
        (if (revInclude == null && _revInclude == null) listOf() else (revInclude
                  ?: List(_revInclude!!.size) { null })
                .zip(other = _revInclude ?: List(revInclude!!.size) { null }) { value, element ->
                  dev.ohs.fhir.model.r4b.String.of(value = value, element = element)!!
                })
          .map { it },
    )
  }

  public companion object {
    /**
     * Empty lists become null. For include values ["a", null] with elements [null, e], values stay
     * ["a", null] and elements become [Element(), e]. A list whose entries are all null is
     * dropped, and toModel pads it back to the same length.
     */
    public fun fromModel(model: SubscriptionTopic.NotificationShape): SubscriptionTopicNotificationShapeSurrogate {
      return SubscriptionTopicNotificationShapeSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        resource = model.resource.value,
        _resource = model.resource.toElement(),
        include = model.include.map { it.value }.takeUnless { it.all { it == null } },
        _include = model.include.map { it.toElement() }.takeUnless { it.all { it == null } }?.map { it ?: Element() },
        revInclude = model.revInclude.map { it.value }.takeUnless { it.all { it == null } },
        _revInclude =
          model.revInclude.map { it.toElement() }.takeUnless { it.all { it == null } }?.map { it ?: Element() },
      )
    }
  }
}
