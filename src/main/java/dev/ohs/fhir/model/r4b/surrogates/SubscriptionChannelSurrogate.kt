/*
 * Converts a Subscription.Channel to and from a flat serializable form in which each primitive
 * field is split into a raw value and an underscore-prefixed Element. fromModel flattens the model
 * and toModel rebuilds it by pairing each value with its Element. Empty extension lists become
 * null on the way out and empty again on the way back.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Subscription
import dev.ohs.fhir.model.r4b.Subscription.SubscriptionChannelType
import dev.ohs.fhir.model.r4b.Url
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionChannelSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var type: String? = null,
  var _type: Element? = null,
  var endpoint: String? = null,
  var _endpoint: Element? = null,
  var payload: String? = null,
  var _payload: Element? = null,
  var header: List<String?>? = null,
  var _header: List<Element?>? = null
) {

  companion object {

    /**
     * The header list is dropped when every value is null, and _header when every element is null;
     * otherwise null elements become an empty Element() so positions stay aligned, e.g. two
     * headers where only the second has an Element give _header [Element(), element].
     */
    fun fromModel(model: Subscription.Channel) =
      SubscriptionChannelSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        type = model.type.value?.code,
        _type = model.type.toElement(),
        endpoint = model.endpoint?.value,
        _endpoint = model.endpoint?.toElement(),
        payload = model.payload?.value,
        _payload = model.payload?.toElement(),
        header = model.header.map { it.value }.toList().takeUnless { list -> list.all { it == null } },
        _header = model.header.map { it.toElement() }.takeUnless { list -> list.all { it == null } }?.map { it ?: Element() }?.toList()
      )
  }

  /**
   * type is required, so the type!! throws if the surrogate has no type code; when both header
   * lists are present, zip stops at the shorter one.
   */
  fun toModel() =
    Subscription.Channel(
      id = this.id,
      extension = extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      type = Enumeration.of(
        SubscriptionChannelType.fromCode(type!!),
        _type
      ),
      endpoint = dev.ohs.fhir.model.r4b.Url.of(this.endpoint, _endpoint),
      payload = dev.ohs.fhir.model.r4b.Code.of(this.payload, _payload),
      header =
        if (header != null || _header != null) {
          // Values and their elements are kept in parallel lists; a missing side is padded with nulls
          (header ?: List(_header!!.size) { null })
            .zip(_header ?: List(header!!.size) { null })
            .map { (value, element) -> dev.ohs.fhir.model.r4b.String.of(value, element)!! }
            .toList()
        } else {
          // With neither header values nor elements, the channel gets no headers.
          emptyList()
        }
    )
}
