/*
 * Serializes the Basic resource by converting it to BasicSurrogate with fromModel and encoding
 * that. It deserializes by decoding a BasicSurrogate and calling toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Basic
import dev.ohs.fhir.model.r4b.surrogates.BasicSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BasicSerializer : KSerializer<Basic> {
  internal val surrogateSerializer: KSerializer<BasicSurrogate> by lazy { BasicSurrogate.serializer() }

  /**
   * Has the surrogate's element layout under the name "Basic". Because it is lazy,
   * surrogateSerializer is built when the descriptor is first read.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Basic", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Basic = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Basic) {
    surrogateSerializer.serialize(encoder, BasicSurrogate.fromModel(value))
  }
}
