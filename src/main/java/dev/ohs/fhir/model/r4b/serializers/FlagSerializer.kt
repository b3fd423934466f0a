/*
 * Serializes Flag in any format by converting it to FlagSurrogate and letting the surrogate's
 * generated serializer read or write it, with no JSON tree rewriting.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Flag
import dev.ohs.fhir.model.r4b.surrogates.FlagSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object FlagSerializer : KSerializer<Flag> {
  internal val surrogateSerializer: KSerializer<FlagSurrogate> by lazy { FlagSurrogate.serializer() }

  /**
   * Built lazily because it reads surrogateSerializer. It copies the surrogate's element layout
   * under the serial name "Flag".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Flag", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Flag = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Flag) {
    surrogateSerializer.serialize(encoder, FlagSurrogate.fromModel(value))
  }
}
