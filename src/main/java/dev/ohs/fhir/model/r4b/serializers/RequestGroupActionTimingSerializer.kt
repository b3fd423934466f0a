package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.RequestGroup
import dev.ohs.fhir.model.r4b.surrogates.RequestGroupActionTimingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Handles RequestGroup.Action.Timing by mapping it to RequestGroupActionTimingSurrogate and using
 * that type's serializer for any format. toModel rebuilds the model after decoding.
 */
object RequestGroupActionTimingSerializer : KSerializer<RequestGroup.Action.Timing> {
  internal val surrogateSerializer: KSerializer<RequestGroupActionTimingSurrogate> by lazy { RequestGroupActionTimingSurrogate.serializer() }

  /**
   * Uses the name "Timing" with the surrogate's elements, so the descriptor matches what serialize
   * writes.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Timing", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): RequestGroup.Action.Timing = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: RequestGroup.Action.Timing) {
    surrogateSerializer.serialize(encoder, RequestGroupActionTimingSurrogate.fromModel(value))
  }
}
