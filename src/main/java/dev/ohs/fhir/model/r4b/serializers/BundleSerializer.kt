/*
 * Top-level Bundle serializer that delegates to the generated serializer of BundleSurrogate. It
 * converts with fromModel before encoding and with toModel after decoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Bundle
import dev.ohs.fhir.model.r4b.surrogates.BundleSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BundleSerializer : KSerializer<Bundle> {
  /**
   * The descriptor and both methods read this value, so the surrogate serializer is resolved once,
   * on first use.
   */
  internal val surrogateSerializer by lazy { BundleSurrogate.serializer() }
  override val descriptor by lazy { SerialDescriptor("Bundle", surrogateSerializer.descriptor) }
  override fun deserialize(decoder: Decoder): Bundle {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: Bundle) {
    surrogateSerializer.serialize(encoder, BundleSurrogate.fromModel(value))
  }
}
