/*
 * Converts ClaimResponse.Item.Adjudication to and from any kotlinx format through
 * ClaimResponseItemAdjudicationSurrogate. Only model-to-surrogate translation happens here, and
 * the generated serializer handles every field.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ClaimResponse
import dev.ohs.fhir.model.r4.surrogates.ClaimResponseItemAdjudicationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimResponseItemAdjudicationSerializer : KSerializer<ClaimResponse.Item.Adjudication> {
  /**
   * Lazy, so the generated serializer is obtained on first use.
   */
  internal val surrogateSerializer: KSerializer<ClaimResponseItemAdjudicationSurrogate> by lazy {
    ClaimResponseItemAdjudicationSurrogate.serializer()
  }

  /**
   * Renames the surrogate's descriptor to "Adjudication" and keeps its elements.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Adjudication", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ClaimResponse.Item.Adjudication {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * fromModel must run first because the surrogate serializer accepts only the surrogate type.
   */
  override fun serialize(encoder: Encoder, value: ClaimResponse.Item.Adjudication) {
    val surrogate = ClaimResponseItemAdjudicationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
