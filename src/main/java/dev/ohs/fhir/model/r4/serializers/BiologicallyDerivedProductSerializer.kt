/*
 * Converts BiologicallyDerivedProduct to and from any kotlinx format by routing it through
 * BiologicallyDerivedProductSurrogate, whose generated serializer does the actual field encoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.BiologicallyDerivedProduct
import dev.ohs.fhir.model.r4.surrogates.BiologicallyDerivedProductSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BiologicallyDerivedProductSerializer : KSerializer<BiologicallyDerivedProduct> {
  internal val surrogateSerializer by lazy { BiologicallyDerivedProductSurrogate.serializer() }

  /**
   * Reuses the surrogate's element layout and kind but reports its own serial name, so the
   * descriptor describes the same shape under a different name.
   */
  override val descriptor by lazy { SerialDescriptor("BiologicallyDerivedProduct", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder) = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: BiologicallyDerivedProduct) {
    surrogateSerializer.serialize(encoder, BiologicallyDerivedProductSurrogate.fromModel(value))
  }
}
