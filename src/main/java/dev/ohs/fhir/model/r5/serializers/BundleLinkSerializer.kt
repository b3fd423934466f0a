/*
 * Maps Bundle.Link onto BundleLinkSurrogate. Encoding and decoding are delegated to that
 * surrogate's generated serializer, with fromModel and toModel doing the conversion.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Bundle
import dev.ohs.fhir.model.r5.surrogates.BundleLinkSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BundleLinkSerializer : KSerializer<Bundle.Link> {
  internal val surrogateSerializer by lazy { BundleLinkSurrogate.serializer() }

  /**
   * The serial name "Link" wraps the surrogate's elements.
   */
  override val descriptor by lazy { SerialDescriptor("Link", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Bundle.Link =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Bundle.Link) {
    surrogateSerializer.serialize(encoder, BundleLinkSurrogate.fromModel(value))
  }
}
