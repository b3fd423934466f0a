/*
 * Serializes Identifier by way of IdentifierSurrogate: decode reads a surrogate and calls toModel,
 * and encode calls fromModel and writes the surrogate.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.surrogates.IdentifierSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object IdentifierSerializer : KSerializer<Identifier> {
  internal val surrogateSerializer by lazy { IdentifierSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Identifier", surrogateSerializer.descriptor) }

  /**
   * This accepts any Decoder, since nothing here casts it to JSON.
   */
  override fun deserialize(decoder: Decoder): Identifier =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Identifier) {
    surrogateSerializer.serialize(encoder, IdentifierSurrogate.fromModel(value))
  }
}
