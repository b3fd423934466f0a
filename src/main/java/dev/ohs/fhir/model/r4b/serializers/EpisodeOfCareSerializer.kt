/*
 * Round-trips EpisodeOfCare through EpisodeOfCareSurrogate for any kotlinx format: decode then
 * toModel, or fromModel then encode.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.EpisodeOfCare
import dev.ohs.fhir.model.r4b.surrogates.EpisodeOfCareSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EpisodeOfCareSerializer : KSerializer<EpisodeOfCare> {
  internal val surrogateSerializer: KSerializer<EpisodeOfCareSurrogate> by lazy { EpisodeOfCareSurrogate.serializer() }

  /**
   * The surrogate structure under the serial name "EpisodeOfCare", built on first use.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("EpisodeOfCare", surrogateSerializer.descriptor) }

  /**
   * The decoder is handed straight to the surrogate serializer, with no JSON rewriting here.
   */
  override fun deserialize(decoder: Decoder): EpisodeOfCare = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: EpisodeOfCare) {
    surrogateSerializer.serialize(encoder, EpisodeOfCareSurrogate.fromModel(value))
  }
}
