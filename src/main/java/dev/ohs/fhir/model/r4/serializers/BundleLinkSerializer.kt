/*
 * Maps Bundle.Link to and from BundleLinkSurrogate, whose generated serializer performs the actual
 * encoding and decoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Bundle
import dev.ohs.fhir.model.r4.surrogates.BundleLinkSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BundleLinkSerializer : KSerializer<Bundle.Link> {
  internal val surrogateSerializer by lazy { BundleLinkSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Link", surrogateSerializer.descriptor) }

  /**
   * Decoding runs entirely on the surrogate, and only afterwards does toModel produce the
   * Bundle.Link, so a decoding error is thrown before any model is built.
   */
  override fun deserialize(decoder: Decoder) = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Bundle.Link) {
    surrogateSerializer.serialize(encoder, BundleLinkSurrogate.fromModel(value))
  }
}
