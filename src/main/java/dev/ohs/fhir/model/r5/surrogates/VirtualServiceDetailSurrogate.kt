/*
 * Converts a VirtualServiceDetail to and from a flat serializable shape in which each primitive is
 * split into a value field and an underscore-prefixed Element field. fromModel does the split and
 * toModel joins the two halves back together. A list of primitives is kept as two lists that are
 * matched by index.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.Url
import dev.ohs.fhir.model.r5.VirtualServiceDetail
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.VirtualServiceDetailAddressSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a key that is missing from the input deserializes as null.
 */
@Serializable
public data class VirtualServiceDetailSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodingSerializer::class) public var channelType: Coding? = null,
  @Serializable(with = VirtualServiceDetailAddressSerializer::class)
  public var address: VirtualServiceDetail.Address? = null,
  public var additionalInfo: List<String?>? = null,
  public var _additionalInfo: List<@Serializable Element?>? = null,
  public var maxParticipants: Int? = null,
  public var _maxParticipants: @Serializable Element? = null,
  public var sessionKey: String? = null,
  public var _sessionKey: @Serializable Element? = null,
) {
  public companion object {
    public fun fromModel(model: VirtualServiceDetail): VirtualServiceDetailSurrogate {
      // An empty extension list becomes null, and toModel turns it back into an empty list. Each
      // additionalInfo list is kept only if it has at least one non-null entry. Null elements are
      // replaced by Element() so the indexes stay aligned. For example, with values a and b where
      // only b has an element e, the result is [a, b] and [Element(), e].
      return VirtualServiceDetailSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        channelType = model.channelType,
        address = model.address,
        additionalInfo = model.additionalInfo.map { it.value }.takeIf { it.any { it != null } },
        _additionalInfo = model.additionalInfo.map { it.toElement() }.takeIf { it.any { it != null } }?.map { it ?: Element() },
        maxParticipants = model.maxParticipants?.value,
        _maxParticipants = model.maxParticipants?.toElement(),
        sessionKey = model.sessionKey?.value,
        _sessionKey = model.sessionKey?.toElement(),
      )
    }
  }

  public fun toModel(): VirtualServiceDetail {
    return VirtualServiceDetail(
      id = id,
      extension = extension ?: listOf(),
      channelType = channelType,
      address = address,
      additionalInfo =
        when {
          // If only one side is present, the other is filled with nulls of the same size. If both
          // sides are present, zip stops at the shorter list.
          additionalInfo == null && _additionalInfo == null -> listOf()
          // Pair each value with its element, padding a missing side with nulls
          else -> (additionalInfo ?: List(_additionalInfo!!.size) { null }).zip(_additionalInfo ?: List(additionalInfo!!.size) { null }).map { (value, element) -> Url.of(value, element)!! }
        },
      maxParticipants = PositiveInt.of(maxParticipants, _maxParticipants),
      sessionKey = dev.ohs.fhir.model.r5.String.of(sessionKey, _sessionKey),
    )
  }
}
