/*
 * Serializes Claim.Related through ClaimRelatedSurrogate. Writing runs fromModel and then encodes.
 * Reading decodes and then runs toModel. No format check is made.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Claim
import dev.ohs.fhir.model.r4.surrogates.ClaimRelatedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimRelatedSerializer : KSerializer<Claim.Related> {
  internal val surrogateSerializer: KSerializer<ClaimRelatedSurrogate> by lazy {
    ClaimRelatedSurrogate.serializer()
  }

  /**
   * Renames the surrogate's descriptor to "Related", built lazily on first access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Related", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Claim.Related {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Claim.Related) {
    val surrogate = ClaimRelatedSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
