/*
 * Converts EpisodeOfCare.StatusHistory through EpisodeOfCareStatusHistorySurrogate in both
 * directions: toModel after decoding, fromModel before encoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.EpisodeOfCare
import dev.ohs.fhir.model.r4b.surrogates.EpisodeOfCareStatusHistorySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EpisodeOfCareStatusHistorySerializer : KSerializer<EpisodeOfCare.StatusHistory> {
  internal val surrogateSerializer: KSerializer<EpisodeOfCareStatusHistorySurrogate> by lazy { EpisodeOfCareStatusHistorySurrogate.serializer() }

  /**
   * The surrogate's elements under the name "StatusHistory"; reading this lazily creates the
   * surrogate serializer first.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("StatusHistory", surrogateSerializer.descriptor) }

  /**
   * Decoding failures surface from the surrogate serializer before any model is built.
   */
  override fun deserialize(decoder: Decoder): EpisodeOfCare.StatusHistory = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: EpisodeOfCare.StatusHistory) {
    surrogateSerializer.serialize(encoder, EpisodeOfCareStatusHistorySurrogate.fromModel(value))
  }
}
