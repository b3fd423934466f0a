/*
 * Converts EpisodeOfCare to and from any kotlinx format through EpisodeOfCareSurrogate. The
 * surrogate's generated serializer does all reading and writing, and this object only maps between
 * the model and the surrogate.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.EpisodeOfCare
import dev.ohs.fhir.model.r5.surrogates.EpisodeOfCareSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EpisodeOfCareSerializer : KSerializer<EpisodeOfCare> {
  internal val surrogateSerializer by lazy { EpisodeOfCareSurrogate.serializer() }

  /**
   * Wraps the surrogate's descriptor under the name EpisodeOfCare. It is lazy, so
   * surrogateSerializer is touched only when the descriptor is first read.
   */
  override val descriptor by lazy { SerialDescriptor("EpisodeOfCare", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): EpisodeOfCare {
    // The decoded surrogate becomes the EpisodeOfCare result through toModel.
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: EpisodeOfCare) {
    return surrogateSerializer.serialize(encoder, EpisodeOfCareSurrogate.fromModel(value))
  }
}
