/*
 * Round-trips EpisodeOfCare.StatusHistory through EpisodeOfCareStatusHistorySurrogate, whose
 * generated serializer does the actual reading and writing, while this object only converts
 * between the model and the surrogate on each side.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.EpisodeOfCare
import dev.ohs.fhir.model.r4.surrogates.EpisodeOfCareStatusHistorySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(
  kotlinx.serialization.ExperimentalSerializationApi::class,
  kotlinx.serialization.InternalSerializationApi::class,
)
object EpisodeOfCareStatusHistorySerializer : KSerializer<EpisodeOfCare.StatusHistory> {
  internal val surrogateSerializer by lazy { EpisodeOfCareStatusHistorySurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy {
    // Carries the serial name StatusHistory with the surrogate's elements, so formats see the
    // surrogate's fields under the model's name.
    SerialDescriptor("StatusHistory", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): EpisodeOfCare.StatusHistory {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: EpisodeOfCare.StatusHistory) {
    surrogateSerializer.serialize(encoder, EpisodeOfCareStatusHistorySurrogate.fromModel(value))
  }
}
