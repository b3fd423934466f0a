/*
 * Converts the nested EpisodeOfCare.StatusHistory to and from any kotlinx format through
 * EpisodeOfCareStatusHistorySurrogate. Encoding maps the model with fromModel before writing, and
 * decoding reads a surrogate before mapping it back with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.EpisodeOfCare
import dev.ohs.fhir.model.r5.surrogates.EpisodeOfCareStatusHistorySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EpisodeOfCareStatusHistorySerializer : KSerializer<EpisodeOfCare.StatusHistory> {
  /**
   * Lazy, so the surrogate's serializer is created once on first use and then shared.
   */
  internal val surrogateSerializer by lazy { EpisodeOfCareStatusHistorySurrogate.serializer() }

  /**
   * Uses the short serial name "StatusHistory" over the surrogate's element layout.
   */
  override val descriptor by lazy { SerialDescriptor("StatusHistory", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): EpisodeOfCare.StatusHistory {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: EpisodeOfCare.StatusHistory) {
    return surrogateSerializer.serialize(encoder, EpisodeOfCareStatusHistorySurrogate.fromModel(value))
  }
}
