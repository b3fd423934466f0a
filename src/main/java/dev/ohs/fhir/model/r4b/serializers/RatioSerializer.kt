/*
 * Serializes Ratio in any format by mapping it to RatioSurrogate before encoding and mapping the
 * decoded surrogate back with toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Ratio
import dev.ohs.fhir.model.r4b.surrogates.RatioSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RatioSerializer : KSerializer<Ratio> {
  internal val surrogateSerializer: KSerializer<RatioSurrogate> by lazy { RatioSurrogate.serializer() }

  /**
   * Surrogate structure under the serial name "Ratio". It is lazy because it reads
   * surrogateSerializer.descriptor.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Ratio", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Ratio = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Ratio) {
    surrogateSerializer.serialize(encoder, RatioSurrogate.fromModel(value))
  }
}
