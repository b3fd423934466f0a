/*
 * Serializes Identifier through IdentifierSurrogate. The surrogate's generated serializer reads or
 * writes the fields, and the only work done here is the model conversion: toModel() after decoding
 * and fromModel() before encoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.surrogates.IdentifierSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object IdentifierSerializer : KSerializer<Identifier> {
  internal val surrogateSerializer by lazy { IdentifierSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy {
    // Built on first access as the surrogate's descriptor renamed "Identifier".
    SerialDescriptor("Identifier", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Identifier {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: Identifier) {
    surrogateSerializer.serialize(encoder, IdentifierSurrogate.fromModel(value))
  }
}
