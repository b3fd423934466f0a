/*
 * Reads and writes ContactPoint through ContactPointSurrogate, converting between the model and
 * the surrogate around the generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ContactPoint
import dev.ohs.fhir.model.r4b.surrogates.ContactPointSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContactPointSerializer : KSerializer<ContactPoint> {
  internal val surrogateSerializer: KSerializer<ContactPointSurrogate> by lazy { ContactPointSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("ContactPoint", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ContactPoint = surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Encoding always goes through the surrogate, so the output shape is the surrogate's shape.
   */
  override fun serialize(encoder: Encoder, value: ContactPoint) {
    surrogateSerializer.serialize(encoder, ContactPointSurrogate.fromModel(value))
  }
}
