/*
 * Converts ContactPoint to and from ContactPointSurrogate and hands the surrogate to its generated
 * serializer for the actual encoding and decoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ContactPoint
import dev.ohs.fhir.model.r4.surrogates.ContactPointSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContactPointSerializer : KSerializer<ContactPoint> {
  internal val surrogateSerializer: KSerializer<ContactPointSurrogate> by lazy {
    ContactPointSurrogate.serializer()
  }

  /**
   * Uses the serial name "ContactPoint" with the surrogate's elements.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("ContactPoint", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ContactPoint {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * fromModel must run first, because the surrogate serializer only accepts ContactPointSurrogate
   * values and not the model type.
   */
  override fun serialize(encoder: Encoder, value: ContactPoint) {
    val surrogate = ContactPointSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
