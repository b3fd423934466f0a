/*
 * Serializes Identifier by converting to and from IdentifierSurrogate and delegating all encoding
 * and decoding to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.surrogates.IdentifierSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object IdentifierSerializer : KSerializer<Identifier> {
  internal val surrogateSerializer: KSerializer<IdentifierSurrogate> by lazy { IdentifierSurrogate.serializer() }

  /**
   * Reuses the surrogate's descriptor under the serial name "Identifier".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Identifier", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Identifier = surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel runs first, so the encoder only ever sees the surrogate.
   */
  override fun serialize(encoder: Encoder, value: Identifier) {
    surrogateSerializer.serialize(encoder, IdentifierSurrogate.fromModel(value))
  }
}
