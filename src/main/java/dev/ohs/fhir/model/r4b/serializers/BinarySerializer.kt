/*
 * Turns Binary into BinarySurrogate and back around each encode and decode. The surrogate
 * serializer does the field work with whatever encoder or decoder is supplied.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Binary
import dev.ohs.fhir.model.r4b.surrogates.BinarySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BinarySerializer : KSerializer<Binary> {
  internal val surrogateSerializer: KSerializer<BinarySurrogate> by lazy { BinarySurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Binary", surrogateSerializer.descriptor) }

  /**
   * The decoder is passed straight through with no JSON check, so this works for any format the
   * surrogate supports.
   */
  override fun deserialize(decoder: Decoder): Binary = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Binary) {
    surrogateSerializer.serialize(encoder, BinarySurrogate.fromModel(value))
  }
}
