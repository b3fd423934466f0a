/*
 * Serializes Age by delegating to its surrogate's serializer, converting in both directions with
 * fromModel and toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Age
import dev.ohs.fhir.model.r4b.surrogates.AgeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AgeSerializer : KSerializer<Age> {
  internal val surrogateSerializer: KSerializer<AgeSurrogate> by lazy { AgeSurrogate.serializer() }

  /**
   * Wraps the surrogate's descriptor under the serial name Age.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Age", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Age = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Age) {
    surrogateSerializer.serialize(encoder, AgeSurrogate.fromModel(value))
  }
}
