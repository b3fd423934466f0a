/*
 * Serializes SampledData by converting it to SampledDataSurrogate and delegating to that
 * surrogate's generated serializer; decoding reverses this with toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SampledData
import dev.ohs.fhir.model.r4.surrogates.SampledDataSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SampledDataSerializer : KSerializer<SampledData> {
  internal val surrogateSerializer: KSerializer<SampledDataSurrogate> by lazy {
    SampledDataSurrogate.serializer()
  }

  /**
   * Lazily built from the surrogate's descriptor under the name "SampledData".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("SampledData", surrogateSerializer.descriptor)
  }

  /**
   * Works with any Decoder, since the surrogate serializer does the reading.
   */
  override fun deserialize(decoder: Decoder): SampledData {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: SampledData) {
    val surrogate = SampledDataSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
