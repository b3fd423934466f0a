/*
 * Serializes the BiologicallyDerivedProduct resource through BiologicallyDerivedProductSurrogate.
 * Encoding calls fromModel and hands the surrogate to its serializer, and decoding reads a
 * surrogate and calls toModel. No JSON tree step or "resourceType" handling happens here.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.BiologicallyDerivedProduct
import dev.ohs.fhir.model.r4b.surrogates.BiologicallyDerivedProductSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BiologicallyDerivedProductSerializer : KSerializer<BiologicallyDerivedProduct> {
  internal val surrogateSerializer: KSerializer<BiologicallyDerivedProductSurrogate> by lazy { BiologicallyDerivedProductSurrogate.serializer() }

  /**
   * Has the surrogate's layout under the name "BiologicallyDerivedProduct". It is built lazily,
   * together with surrogateSerializer.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("BiologicallyDerivedProduct", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): BiologicallyDerivedProduct = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: BiologicallyDerivedProduct) {
    surrogateSerializer.serialize(encoder, BiologicallyDerivedProductSurrogate.fromModel(value))
  }
}
