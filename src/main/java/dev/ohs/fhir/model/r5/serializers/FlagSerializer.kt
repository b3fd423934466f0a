/*
 * Maps Flag to and from FlagSurrogate, and the surrogate's serializer does the actual encoding.
 * Any Encoder or Decoder works, since nothing here checks the format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Flag
import dev.ohs.fhir.model.r5.surrogates.FlagSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object FlagSerializer : KSerializer<Flag> {
  /**
   * This is built on first access through a synchronized lazy, so creating the object does not
   * touch the surrogate's generated serializer.
   */
  internal val surrogateSerializer by lazy { FlagSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Flag", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Flag =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Flag) {
    surrogateSerializer.serialize(encoder, FlagSurrogate.fromModel(value))
  }
}
