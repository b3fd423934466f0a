/*
 * Serializes NamingSystem.UniqueId via NamingSystemUniqueIdSurrogate. Format handling lives in the
 * surrogate's generated serializer; this object only swaps representations with fromModel and
 * toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.NamingSystem
import dev.ohs.fhir.model.r4b.surrogates.NamingSystemUniqueIdSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NamingSystemUniqueIdSerializer : KSerializer<NamingSystem.UniqueId> {
  /**
   * Resolved lazily on first access and kept in this singleton.
   */
  internal val surrogateSerializer: KSerializer<NamingSystemUniqueIdSurrogate> by lazy { NamingSystemUniqueIdSurrogate.serializer() }

  /**
   * Named "UniqueId"; the element list is copied from the surrogate.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("UniqueId", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): NamingSystem.UniqueId = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: NamingSystem.UniqueId) {
    surrogateSerializer.serialize(encoder, NamingSystemUniqueIdSurrogate.fromModel(value))
  }
}
