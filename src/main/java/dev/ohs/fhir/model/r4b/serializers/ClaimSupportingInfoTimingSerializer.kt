/*
 * Delegates serialization of Claim.SupportingInfo.Timing to ClaimSupportingInfoTimingSurrogate,
 * converting with fromModel on write and toModel on read. The surrogate serializer alone decides
 * the encoded shape.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Claim
import dev.ohs.fhir.model.r4b.surrogates.ClaimSupportingInfoTimingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimSupportingInfoTimingSerializer : KSerializer<Claim.SupportingInfo.Timing> {
  internal val surrogateSerializer: KSerializer<ClaimSupportingInfoTimingSurrogate> by lazy { ClaimSupportingInfoTimingSurrogate.serializer() }

  /**
   * The descriptor is the surrogate's, renamed Timing, and is only computed when first requested.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Timing", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Claim.SupportingInfo.Timing = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Claim.SupportingInfo.Timing) {
    surrogateSerializer.serialize(encoder, ClaimSupportingInfoTimingSurrogate.fromModel(value))
  }
}
