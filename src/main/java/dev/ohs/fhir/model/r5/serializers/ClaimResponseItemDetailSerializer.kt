/*
 * Serializes ClaimResponse.Item.Detail by mapping it to and from ClaimResponseItemDetailSurrogate.
 * That surrogate's generated serializer encodes and decodes the fields in both directions.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ClaimResponse
import dev.ohs.fhir.model.r5.surrogates.ClaimResponseItemDetailSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimResponseItemDetailSerializer : KSerializer<ClaimResponse.Item.Detail> {
  internal val surrogateSerializer by lazy { ClaimResponseItemDetailSurrogate.serializer() }

  /**
   * Under the serial name "Detail", the descriptor presents the surrogate's structure. Both values
   * are built lazily.
   */
  override val descriptor by lazy { SerialDescriptor("Detail", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ClaimResponse.Item.Detail =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ClaimResponse.Item.Detail) {
    surrogateSerializer.serialize(encoder, ClaimResponseItemDetailSurrogate.fromModel(value))
  }
}
