/*
 * Round-trips Bundle.Link through BundleLinkSurrogate. Writing converts the model with fromModel,
 * and reading decodes a surrogate and calls toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Bundle
import dev.ohs.fhir.model.r4b.surrogates.BundleLinkSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BundleLinkSerializer : KSerializer<Bundle.Link> {
  internal val surrogateSerializer by lazy { BundleLinkSurrogate.serializer() }
  /**
   * Built on first access from the surrogate descriptor and renamed to Link, so the serial name
   * matches this type rather than the surrogate.
   */
  override val descriptor by lazy { SerialDescriptor("Link", surrogateSerializer.descriptor) }
  override fun deserialize(decoder: Decoder): Bundle.Link {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: Bundle.Link) {
    surrogateSerializer.serialize(encoder, BundleLinkSurrogate.fromModel(value))
  }
}
