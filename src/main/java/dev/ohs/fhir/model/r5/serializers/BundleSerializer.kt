/*
 * Round-trips Bundle through BundleSurrogate. The decoder and encoder go straight to the
 * surrogate's serializer, with toModel and fromModel converting between the two types.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Bundle
import dev.ohs.fhir.model.r5.surrogates.BundleSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BundleSerializer : KSerializer<Bundle> {
  internal val surrogateSerializer by lazy { BundleSurrogate.serializer() }

  /**
   * The surrogate's layout, named "Bundle".
   */
  override val descriptor by lazy { SerialDescriptor("Bundle", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Bundle =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Bundle) {
    surrogateSerializer.serialize(encoder, BundleSurrogate.fromModel(value))
  }
}
