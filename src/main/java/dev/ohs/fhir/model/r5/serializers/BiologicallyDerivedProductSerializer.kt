/*
 * Serializes BiologicallyDerivedProduct via BiologicallyDerivedProductSurrogate: fromModel before
 * encoding, toModel after decoding. Any format is accepted because the encoder and decoder are
 * used as given.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.BiologicallyDerivedProduct
import dev.ohs.fhir.model.r5.surrogates.BiologicallyDerivedProductSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BiologicallyDerivedProductSerializer : KSerializer<BiologicallyDerivedProduct> {
  internal val surrogateSerializer by lazy { BiologicallyDerivedProductSurrogate.serializer() }

  /**
   * Same elements as the surrogate, under the name "BiologicallyDerivedProduct".
   */
  override val descriptor by lazy { SerialDescriptor("BiologicallyDerivedProduct", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): BiologicallyDerivedProduct =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: BiologicallyDerivedProduct) {
    surrogateSerializer.serialize(encoder, BiologicallyDerivedProductSurrogate.fromModel(value))
  }
}
