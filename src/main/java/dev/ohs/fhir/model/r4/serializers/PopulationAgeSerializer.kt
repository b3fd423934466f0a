/*
 * Converts Population.Age through PopulationAgeSurrogate: deserialize lets the surrogate
 * serializer read from the decoder and then calls toModel, and serialize builds the surrogate with
 * fromModel and writes it through the same serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Population
import dev.ohs.fhir.model.r4.surrogates.PopulationAgeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PopulationAgeSerializer : KSerializer<Population.Age> {
  /**
   * Lazy, so the generated surrogate serializer is looked up on first use rather than when this
   * object initialises.
   */
  internal val surrogateSerializer: KSerializer<PopulationAgeSurrogate> by lazy {
    PopulationAgeSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Age", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Population.Age {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Population.Age) {
    val surrogate = PopulationAgeSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
