/*
 * Serializes Claim.SupportingInfo.Timing through ClaimSupportingInfoTimingSurrogate. The
 * surrogate's generated serializer handles the format, with fromModel before writing and toModel
 * after reading.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Claim
import dev.ohs.fhir.model.r5.surrogates.ClaimSupportingInfoTimingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimSupportingInfoTimingSerializer : KSerializer<Claim.SupportingInfo.Timing> {
  internal val surrogateSerializer by lazy { ClaimSupportingInfoTimingSurrogate.serializer() }

  /**
   * The descriptor relabels the surrogate's structure as "Timing". It is created on first access.
   */
  override val descriptor by lazy { SerialDescriptor("Timing", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Claim.SupportingInfo.Timing =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Claim.SupportingInfo.Timing) {
    surrogateSerializer.serialize(encoder, ClaimSupportingInfoTimingSurrogate.fromModel(value))
  }
}
