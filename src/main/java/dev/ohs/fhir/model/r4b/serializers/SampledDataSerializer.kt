/*
 * Serializes SampledData by converting it to SampledDataSurrogate and back. The generated
 * surrogate serializer does all reading and writing.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.SampledData
import dev.ohs.fhir.model.r4b.surrogates.SampledDataSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SampledDataSerializer : KSerializer<SampledData> {
  /**
   * Fetched on first use, not at load time.
   */
  internal val surrogateSerializer: KSerializer<SampledDataSurrogate> by lazy { SampledDataSurrogate.serializer() }

  /**
   * Uses the surrogate's element list under the name "SampledData".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("SampledData", surrogateSerializer.descriptor) }

  /**
   * The surrogate is decoded first, and toModel then produces the result.
   */
  override fun deserialize(decoder: Decoder): SampledData = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SampledData) {
    surrogateSerializer.serialize(encoder, SampledDataSurrogate.fromModel(value))
  }
}
