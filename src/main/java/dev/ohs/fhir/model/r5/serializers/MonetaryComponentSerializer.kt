/*
 * Converts MonetaryComponent to and from MonetaryComponentSurrogate and delegates the actual
 * encoding and decoding to that surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MonetaryComponent
import dev.ohs.fhir.model.r5.surrogates.MonetaryComponentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MonetaryComponentSerializer : KSerializer<MonetaryComponent> {
  internal val surrogateSerializer by lazy { MonetaryComponentSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("MonetaryComponent", surrogateSerializer.descriptor) }

  /**
   * Works with any format; all validation happens in the surrogate serializer and in toModel.
   */
  override fun deserialize(decoder: Decoder): MonetaryComponent =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MonetaryComponent) {
    surrogateSerializer.serialize(encoder, MonetaryComponentSurrogate.fromModel(value))
  }
}
