/*
 * Serializes NamingSystem.UniqueId through NamingSystemUniqueIdSurrogate. This object only maps
 * values with fromModel and toModel, and the surrogate's serializer handles the format, so any
 * format supported by that serializer works here.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.NamingSystem
import dev.ohs.fhir.model.r4.surrogates.NamingSystemUniqueIdSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NamingSystemUniqueIdSerializer : KSerializer<NamingSystem.UniqueId> {
  internal val surrogateSerializer: KSerializer<NamingSystemUniqueIdSurrogate> by lazy {
    NamingSystemUniqueIdSurrogate.serializer()
  }

  /**
   * Lazily wraps the surrogate descriptor under the serial name UniqueId, so schema-aware formats
   * see the surrogate's fields.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("UniqueId", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): NamingSystem.UniqueId {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: NamingSystem.UniqueId) {
    val surrogate = NamingSystemUniqueIdSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
