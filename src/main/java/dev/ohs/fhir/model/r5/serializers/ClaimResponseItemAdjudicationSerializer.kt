/*
 * Serializes ClaimResponse.Item.Adjudication through ClaimResponseItemAdjudicationSurrogate.
 * Writing goes model, then fromModel, then the surrogate serializer; reading takes the reverse
 * path, ending in toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ClaimResponse
import dev.ohs.fhir.model.r5.surrogates.ClaimResponseItemAdjudicationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimResponseItemAdjudicationSerializer : KSerializer<ClaimResponse.Item.Adjudication> {
  internal val surrogateSerializer by lazy { ClaimResponseItemAdjudicationSurrogate.serializer() }

  /**
   * The descriptor reuses the surrogate's element list under the serial name "Adjudication" and is
   * evaluated lazily.
   */
  override val descriptor by lazy { SerialDescriptor("Adjudication", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ClaimResponse.Item.Adjudication =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ClaimResponse.Item.Adjudication) {
    surrogateSerializer.serialize(encoder, ClaimResponseItemAdjudicationSurrogate.fromModel(value))
  }
}
