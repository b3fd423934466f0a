/*
 * Serializes Evidence by way of EvidenceSurrogate: the model is converted with fromModel and
 * written by the surrogate's generated serializer, and decoding runs the reverse path, ending in
 * toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Evidence
import dev.ohs.fhir.model.r4.surrogates.EvidenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(
  kotlinx.serialization.ExperimentalSerializationApi::class,
  kotlinx.serialization.InternalSerializationApi::class,
)
object EvidenceSerializer : KSerializer<Evidence> {
  internal val surrogateSerializer by lazy { EvidenceSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Evidence", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Evidence {
    // Works with any Decoder, since the surrogate serializer is called directly rather than
    // through a JSON-specific path.
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: Evidence) {
    surrogateSerializer.serialize(encoder, EvidenceSurrogate.fromModel(value))
  }
}
