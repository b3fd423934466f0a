/*
 * Maps ClaimResponse.Total to and from ClaimResponseTotalSurrogate. The surrogate's generated
 * serializer does all the encoding and decoding, and the conversion happens at each end.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ClaimResponse
import dev.ohs.fhir.model.r5.surrogates.ClaimResponseTotalSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimResponseTotalSerializer : KSerializer<ClaimResponse.Total> {
  internal val surrogateSerializer by lazy { ClaimResponseTotalSurrogate.serializer() }

  /**
   * The serial name "Total" is applied over the surrogate's descriptor, which is built lazily on
   * first use.
   */
  override val descriptor by lazy { SerialDescriptor("Total", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ClaimResponse.Total =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ClaimResponse.Total) {
    surrogateSerializer.serialize(encoder, ClaimResponseTotalSurrogate.fromModel(value))
  }
}
