/*
 * Converts Age to AgeSurrogate and back, and lets the surrogate's serializer handle the format.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Age
import dev.ohs.fhir.model.r4.surrogates.AgeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AgeSerializer : KSerializer<Age> {
  internal val surrogateSerializer: KSerializer<AgeSurrogate> by lazy {
    AgeSurrogate.serializer()
  }

  /**
   * Named Age, with the elements and kinds of the surrogate descriptor.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Age", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Age {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Age) {
    // fromModel runs before any output is written, so a conversion failure makes no calls on the
    // encoder.
    val surrogate = AgeSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
