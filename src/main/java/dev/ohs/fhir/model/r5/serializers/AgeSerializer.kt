/*
 * Encodes and decodes Age by delegating to a generated surrogate serializer, converting with
 * fromModel before writing and toModel after reading.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Age
import dev.ohs.fhir.model.r5.surrogates.AgeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AgeSerializer : KSerializer<Age> {
  /**
   * Lazy, so the surrogate serializer is built on first use.
   */
  internal val surrogateSerializer by lazy { AgeSurrogate.serializer() }

  /**
   * Names the surrogate's descriptor "Age".
   */
  override val descriptor by lazy { SerialDescriptor("Age", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Age =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Age) {
    surrogateSerializer.serialize(encoder, AgeSurrogate.fromModel(value))
  }
}
