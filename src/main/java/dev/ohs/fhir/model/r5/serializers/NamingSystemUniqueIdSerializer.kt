/*
 * Converts NamingSystem.UniqueId through NamingSystemUniqueIdSurrogate, decoding a surrogate and
 * calling toModel, or calling fromModel and encoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.NamingSystem
import dev.ohs.fhir.model.r5.surrogates.NamingSystemUniqueIdSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NamingSystemUniqueIdSerializer : KSerializer<NamingSystem.UniqueId> {
  internal val surrogateSerializer by lazy { NamingSystemUniqueIdSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("UniqueId", surrogateSerializer.descriptor) }

  /**
   * Any decoder is accepted, and no key rewriting happens before the surrogate reads the input.
   */
  override fun deserialize(decoder: Decoder): NamingSystem.UniqueId =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: NamingSystem.UniqueId) {
    surrogateSerializer.serialize(encoder, NamingSystemUniqueIdSurrogate.fromModel(value))
  }
}
