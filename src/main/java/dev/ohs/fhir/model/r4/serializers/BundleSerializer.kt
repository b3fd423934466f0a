/*
 * Encodes and decodes Bundle by way of BundleSurrogate: the model is converted with fromModel
 * before writing and rebuilt with toModel after reading.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Bundle
import dev.ohs.fhir.model.r4.surrogates.BundleSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BundleSerializer : KSerializer<Bundle> {
  internal val surrogateSerializer by lazy { BundleSurrogate.serializer() }

  /**
   * Keeps the surrogate's element layout but publishes it under the name "Bundle".
   */
  override val descriptor by lazy { SerialDescriptor("Bundle", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder) = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Bundle) {
    surrogateSerializer.serialize(encoder, BundleSurrogate.fromModel(value))
  }
}
