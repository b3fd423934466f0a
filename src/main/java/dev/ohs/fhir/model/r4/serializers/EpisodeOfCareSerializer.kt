/*
 * Lets EpisodeOfCare be serialized by swapping it for EpisodeOfCareSurrogate: serialize builds the
 * surrogate with fromModel and encodes it, and deserialize decodes a surrogate and returns its
 * toModel result.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.EpisodeOfCare
import dev.ohs.fhir.model.r4.surrogates.EpisodeOfCareSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(
  kotlinx.serialization.ExperimentalSerializationApi::class,
  kotlinx.serialization.InternalSerializationApi::class,
)
object EpisodeOfCareSerializer : KSerializer<EpisodeOfCare> {
  /**
   * Internal so other code in the module can use the surrogate serializer directly, and created
   * once on first use.
   */
  internal val surrogateSerializer by lazy { EpisodeOfCareSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("EpisodeOfCare", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): EpisodeOfCare {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: EpisodeOfCare) {
    surrogateSerializer.serialize(encoder, EpisodeOfCareSurrogate.fromModel(value))
  }
}
