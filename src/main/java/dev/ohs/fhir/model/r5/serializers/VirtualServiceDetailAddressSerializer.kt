/*
 * Serializes VirtualServiceDetail.Address through its surrogate, so the surrogate's serializer
 * alone defines how it is read and written.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.VirtualServiceDetail
import dev.ohs.fhir.model.r5.surrogates.VirtualServiceDetailAddressSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object VirtualServiceDetailAddressSerializer : KSerializer<VirtualServiceDetail.Address> {
  internal val surrogateSerializer by lazy { VirtualServiceDetailAddressSurrogate.serializer() }

  /**
   * Uses the surrogate's structure under the name Address; the first read creates
   * surrogateSerializer.
   */
  override val descriptor by lazy { SerialDescriptor("Address", surrogateSerializer.descriptor) }

  /**
   * Errors from decoding or toModel are not caught here and reach the caller.
   */
  override fun deserialize(decoder: Decoder): VirtualServiceDetail.Address =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: VirtualServiceDetail.Address) {
    surrogateSerializer.serialize(encoder, VirtualServiceDetailAddressSurrogate.fromModel(value))
  }
}
