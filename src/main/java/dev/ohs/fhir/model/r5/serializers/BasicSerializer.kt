/*
 * Round-trips Basic through BasicSurrogate. Decoding reads a surrogate and converts it with
 * toModel; encoding converts with fromModel and writes the surrogate.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Basic
import dev.ohs.fhir.model.r5.surrogates.BasicSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BasicSerializer : KSerializer<Basic> {
  internal val surrogateSerializer by lazy { BasicSurrogate.serializer() }

  /**
   * Keeps the surrogate's element list and gives it the serial name "Basic".
   */
  override val descriptor by lazy { SerialDescriptor("Basic", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Basic =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Basic) {
    surrogateSerializer.serialize(encoder, BasicSurrogate.fromModel(value))
  }
}
