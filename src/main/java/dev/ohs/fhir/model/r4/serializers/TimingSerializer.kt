/*
 * Converts Timing values to and from any kotlinx.serialization format through TimingSurrogate:
 * encoding maps the model with fromModel and writes the surrogate, and decoding reads a surrogate
 * and maps it back with toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Timing
import dev.ohs.fhir.model.r4.surrogates.TimingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TimingSerializer : KSerializer<Timing> {
  internal val surrogateSerializer: KSerializer<TimingSurrogate> by lazy {
    TimingSurrogate.serializer()
  }

  /**
   * Keeps the surrogate's structure but names it "Timing". Being lazy, it first touches
   * surrogateSerializer when the descriptor is read.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Timing", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Timing {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Timing) {
    val surrogate = TimingSurrogate.fromModel(value)
    return surrogateSerializer.serialize(encoder, surrogate)
  }
}
