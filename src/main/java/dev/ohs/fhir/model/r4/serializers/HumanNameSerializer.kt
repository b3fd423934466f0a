/*
 * Encodes and decodes HumanName by converting it to or from HumanNameSurrogate and leaving the
 * field-level work to that surrogate's generated serializer. Decoding ends with toModel(), and
 * encoding starts with fromModel().
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.HumanName
import dev.ohs.fhir.model.r4.surrogates.HumanNameSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object HumanNameSerializer : KSerializer<HumanName> {
  internal val surrogateSerializer by lazy { HumanNameSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy {
    // Lazily reuses the surrogate's element layout under the name "HumanName".
    SerialDescriptor("HumanName", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): HumanName {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: HumanName) {
    surrogateSerializer.serialize(encoder, HumanNameSurrogate.fromModel(value))
  }
}
