/*
 * Converts the address choice of a VirtualServiceDetail between its model form and a flat
 * serializable shape with one nullable field per alternative. The url and string alternatives are
 * split into a raw value plus a companion Element field, while contact-point and extended-contact
 * alternatives are stored whole with their own serializers. toModel rebuilds the choice from these
 * fields, and fromModel fills them from the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ContactPoint
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ExtendedContactDetail
import dev.ohs.fhir.model.r5.Url
import dev.ohs.fhir.model.r5.VirtualServiceDetail
import dev.ohs.fhir.model.r5.serializers.ContactPointSerializer
import dev.ohs.fhir.model.r5.serializers.ExtendedContactDetailSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class VirtualServiceDetailAddressSurrogate(
  public var addressUrl: String? = null,
  public var _addressUrl: Element? = null,
  public var addressString: String? = null,
  public var _addressString: Element? = null,
  @Serializable(with = ContactPointSerializer::class)
  public var addressContactPoint: ContactPoint? = null,
  @Serializable(with = ExtendedContactDetailSerializer::class)
  public var addressExtendedContactDetail: ExtendedContactDetail? = null,
) {
  /**
   * Every candidate goes to Address.from; if it returns null, the !! throws a
   * NullPointerException.
   */
  public fun toModel(): VirtualServiceDetail.Address = VirtualServiceDetail.Address.from(
    Url.of(
      value = addressUrl,
      element = _addressUrl
    ),
    dev.ohs.fhir.model.r5.String.of(
      value = addressString,
      element = _addressString
    ),
    addressContactPoint,
    addressExtendedContactDetail
  )!!

  public companion object {
    /**
     * Each field takes the matching as-accessor's result, staying null when that accessor yields
     * null; primitive alternatives also keep their toElement() part.
     */
    public fun fromModel(model: VirtualServiceDetail.Address): VirtualServiceDetailAddressSurrogate =
        VirtualServiceDetailAddressSurrogate(
      addressUrl = model.asUrl()?.value?.value,
      _addressUrl = model.asUrl()?.value?.toElement(),
      addressString = model.asString()?.value?.value,
      _addressString = model.asString()?.value?.toElement(),
      addressContactPoint = model.asContactPoint()?.value,
      addressExtendedContactDetail = model.asExtendedContactDetail()?.value
    )
  }
}
