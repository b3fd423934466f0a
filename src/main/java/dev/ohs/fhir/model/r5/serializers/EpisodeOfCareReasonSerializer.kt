/*
 * Converts the nested EpisodeOfCare.Reason to and from any kotlinx format through
 * EpisodeOfCareReasonSurrogate. fromModel is used on the way out and toModel on the way in.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.EpisodeOfCare
import dev.ohs.fhir.model.r5.surrogates.EpisodeOfCareReasonSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EpisodeOfCareReasonSerializer : KSerializer<EpisodeOfCare.Reason> {
  /**
   * Created on first access and used by descriptor as well as both methods.
   */
  internal val surrogateSerializer by lazy { EpisodeOfCareReasonSurrogate.serializer() }

  /**
   * Named plain "Reason" and carries the surrogate's elements. Lazy because it needs
   * surrogateSerializer.
   */
  override val descriptor by lazy { SerialDescriptor("Reason", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): EpisodeOfCare.Reason {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: EpisodeOfCare.Reason) {
    return surrogateSerializer.serialize(encoder, EpisodeOfCareReasonSurrogate.fromModel(value))
  }
}
