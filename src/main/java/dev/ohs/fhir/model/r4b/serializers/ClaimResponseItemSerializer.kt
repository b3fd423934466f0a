/*
 * Bridges ClaimResponse.Item and ClaimResponseItemSurrogate for kotlinx.serialization. Writing
 * goes from the model through fromModel to the surrogate serializer; reading goes from the
 * surrogate serializer through toModel back to the model.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ClaimResponse
import dev.ohs.fhir.model.r4b.surrogates.ClaimResponseItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimResponseItemSerializer : KSerializer<ClaimResponse.Item> {
  /**
   * Internal visibility lets other code in this module reach the surrogate serializer directly.
   */
  internal val surrogateSerializer: KSerializer<ClaimResponseItemSurrogate> by lazy { ClaimResponseItemSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Item", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ClaimResponse.Item = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ClaimResponse.Item) {
    surrogateSerializer.serialize(encoder, ClaimResponseItemSurrogate.fromModel(value))
  }
}
