/*
 * Defines an immutable value for the details of a virtual service, whose address can take one of
 * four model types. The choice is kept as a sealed interface, so a value holds at most one
 * address. The serializer gives the address four nullable fields, and `from` folds them back into
 * a single variant. The `as...` helpers let callers read one variant without writing a `when`.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.VirtualServiceDetailAddressSerializer
import dev.ohs.fhir.model.r5.serializers.VirtualServiceDetailSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = VirtualServiceDetailSerializer::class)
data class VirtualServiceDetail(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val channelType: Coding? = null,
  val address: VirtualServiceDetail.Address? = null,
  val additionalInfo: List<Url> = emptyList(),
  val maxParticipants: PositiveInt? = null,
  val sessionKey: String? = null,
) : DataType() {

  @Serializable(with = VirtualServiceDetailAddressSerializer::class)
  sealed interface Address {
    /**
     * Inside `Address`, `Url` and `String` name these nested variants, so the wrapped model types
     * are spelled out with their full package.
     */
    data class Url(val value: dev.ohs.fhir.model.r5.Url) : VirtualServiceDetail.Address
    data class String(val value: dev.ohs.fhir.model.r5.String) : VirtualServiceDetail.Address
    data class ContactPoint(val value: dev.ohs.fhir.model.r5.ContactPoint) : VirtualServiceDetail.Address
    data class ExtendedContactDetail(val value: dev.ohs.fhir.model.r5.ExtendedContactDetail) : VirtualServiceDetail.Address

    /**
     * Each helper is a safe cast: it returns null, not an exception, when the address holds
     * another variant.
     */
    fun asUrl(): Url? = this as? Url
    fun asString(): String? = this as? String
    fun asContactPoint(): ContactPoint? = this as? ContactPoint
    fun asExtendedContactDetail(): ExtendedContactDetail? = this as? ExtendedContactDetail

    companion object {
      /**
       * Takes the first non-null argument in the order url, string, contact point, extended
       * contact detail. For example, a url and a string together give `Url`, and the string is
       * dropped. All nulls give a null address.
       */
      internal fun from(
        addressUrl: dev.ohs.fhir.model.r5.Url?,
        addressString: dev.ohs.fhir.model.r5.String?,
        addressContactPoint: dev.ohs.fhir.model.r5.ContactPoint?,
        addressExtendedContactDetail: dev.ohs.fhir.model.r5.ExtendedContactDetail?,
      ): VirtualServiceDetail.Address? =
        when {
          addressUrl != null -> Url(addressUrl)
          addressString != null -> String(addressString)
          addressContactPoint != null -> ContactPoint(addressContactPoint)
          addressExtendedContactDetail != null -> ExtendedContactDetail(addressExtendedContactDetail)
          else -> null
        }
    }
  }
}
