/*
 * Serializes Observation.Instantiates through its surrogate: fromModel runs before encoding and
 * toModel after decoding. The encoder and decoder are passed through as given.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Observation
import dev.ohs.fhir.model.r5.surrogates.ObservationInstantiatesSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ObservationInstantiatesSerializer : KSerializer<Observation.Instantiates> {
  internal val surrogateSerializer by lazy { ObservationInstantiatesSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Instantiates", surrogateSerializer.descriptor) }

  /**
   * Decoding failures come from the surrogate serializer or from toModel, and nothing is caught
   * here.
   */
  override fun deserialize(decoder: Decoder): Observation.Instantiates =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Observation.Instantiates) {
    surrogateSerializer.serialize(encoder, ObservationInstantiatesSurrogate.fromModel(value))
  }
}
