/*
 * Converts NamingSystem through NamingSystemSurrogate. The surrogate serializer does all of the
 * encoding and decoding, while fromModel and toModel map the values in each direction.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.NamingSystem
import dev.ohs.fhir.model.r4.surrogates.NamingSystemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NamingSystemSerializer : KSerializer<NamingSystem> {
  internal val surrogateSerializer: KSerializer<NamingSystemSurrogate> by lazy {
    NamingSystemSurrogate.serializer()
  }

  /**
   * The descriptor is named NamingSystem and copies the surrogate's structure. It is computed
   * lazily.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("NamingSystem", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): NamingSystem {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: NamingSystem) {
    val surrogate = NamingSystemSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
