/*
 * Serializes Flag through its surrogate: fromModel and toModel convert, and the surrogate's
 * generated serializer handles reading and writing with the caller's encoder or decoder.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Flag
import dev.ohs.fhir.model.r4.surrogates.FlagSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object FlagSerializer : KSerializer<Flag> {
  /**
   * Created lazily on first access.
   */
  internal val surrogateSerializer: KSerializer<FlagSurrogate> by lazy {
    FlagSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Flag", surrogateSerializer.descriptor)
  }

  /**
   * The decoder passes straight through, so no keys are removed here.
   */
  override fun deserialize(decoder: Decoder): Flag {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Flag) {
    val surrogate = FlagSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
