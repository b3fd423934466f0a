/*
 * Converts ClaimResponse.Item.Detail to and from any kotlinx format through
 * ClaimResponseItemDetailSurrogate. Decoding reads a surrogate and calls toModel, and encoding
 * calls fromModel before writing.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ClaimResponse
import dev.ohs.fhir.model.r4.surrogates.ClaimResponseItemDetailSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimResponseItemDetailSerializer : KSerializer<ClaimResponse.Item.Detail> {
  /**
   * Obtained lazily on first access.
   */
  internal val surrogateSerializer: KSerializer<ClaimResponseItemDetailSurrogate> by lazy {
    ClaimResponseItemDetailSurrogate.serializer()
  }

  /**
   * The serial name is "Detail", and the elements come from the surrogate's descriptor.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Detail", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ClaimResponse.Item.Detail {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * The output layout is whatever the surrogate's generated serializer writes.
   */
  override fun serialize(encoder: Encoder, value: ClaimResponse.Item.Detail) {
    val surrogate = ClaimResponseItemDetailSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
