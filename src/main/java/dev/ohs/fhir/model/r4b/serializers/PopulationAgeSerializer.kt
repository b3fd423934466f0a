/*
 * Reads and writes Population.Age by delegating to the serializer of PopulationAgeSurrogate. It
 * converts with toModel after decoding and with fromModel before encoding. No JSON-specific step
 * is taken.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Population
import dev.ohs.fhir.model.r4b.surrogates.PopulationAgeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PopulationAgeSerializer : KSerializer<Population.Age> {
  /**
   * lazy defers looking up the surrogate serializer until its first use.
   */
  internal val surrogateSerializer: KSerializer<PopulationAgeSurrogate> by lazy { PopulationAgeSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Age", surrogateSerializer.descriptor) }

  /**
   * Decoding errors from the surrogate serializer are not caught here, so they reach the caller
   * unchanged.
   */
  override fun deserialize(decoder: Decoder): Population.Age = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Population.Age) {
    surrogateSerializer.serialize(encoder, PopulationAgeSurrogate.fromModel(value))
  }
}
