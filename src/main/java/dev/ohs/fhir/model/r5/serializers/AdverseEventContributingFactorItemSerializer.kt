/*
 * Serializes AdverseEvent.ContributingFactor.Item by delegating to the generated serializer of
 * AdverseEventContributingFactorItemSurrogate, converting with fromModel before writing and
 * toModel after reading, in any format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.AdverseEvent
import dev.ohs.fhir.model.r5.surrogates.AdverseEventContributingFactorItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AdverseEventContributingFactorItemSerializer : KSerializer<AdverseEvent.ContributingFactor.Item> {
  internal val surrogateSerializer by lazy { AdverseEventContributingFactorItemSurrogate.serializer() }

  /**
   * Uses the serial name Item over this surrogate's elements; the first access builds the lazy
   * surrogate serializer.
   */
  override val descriptor by lazy { SerialDescriptor("Item", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): AdverseEvent.ContributingFactor.Item =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: AdverseEvent.ContributingFactor.Item) {
    surrogateSerializer.serialize(encoder, AdverseEventContributingFactorItemSurrogate.fromModel(value))
  }
}
