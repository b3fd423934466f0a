/*
 * Serializes Bundle.Entry.Request through BundleEntryRequestSurrogate. The model is converted to
 * the surrogate before encoding, and decoded data becomes a surrogate first and then a model.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Bundle
import dev.ohs.fhir.model.r4b.surrogates.BundleEntryRequestSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BundleEntryRequestSerializer : KSerializer<Bundle.Entry.Request> {
  internal val surrogateSerializer by lazy { BundleEntryRequestSurrogate.serializer() }
  /**
   * Copies the surrogate descriptor's elements under the name Request. It is read lazily because
   * it depends on surrogateSerializer.
   */
  override val descriptor by lazy { SerialDescriptor("Request", surrogateSerializer.descriptor) }
  override fun deserialize(decoder: Decoder): Bundle.Entry.Request {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: Bundle.Entry.Request) {
    surrogateSerializer.serialize(encoder, BundleEntryRequestSurrogate.fromModel(value))
  }
}
