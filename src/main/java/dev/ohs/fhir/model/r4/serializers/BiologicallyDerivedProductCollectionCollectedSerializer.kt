/*
 * Serializes BiologicallyDerivedProduct.Collection.Collected via
 * BiologicallyDerivedProductCollectionCollectedSurrogate.
 * BiologicallyDerivedProductCollectionSerializer passes collected through FhirJsonTransformer, but
 * this serializer only converts between model and surrogate and delegates to the surrogate's
 * serializer, with no format check.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.BiologicallyDerivedProduct
import dev.ohs.fhir.model.r4.surrogates.BiologicallyDerivedProductCollectionCollectedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BiologicallyDerivedProductCollectionCollectedSerializer : KSerializer<BiologicallyDerivedProduct.Collection.Collected> {
  internal val surrogateSerializer: KSerializer<BiologicallyDerivedProductCollectionCollectedSurrogate> by lazy {
    BiologicallyDerivedProductCollectionCollectedSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Applies the serial name Collected to the surrogate's structure.
    SerialDescriptor("Collected", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): BiologicallyDerivedProduct.Collection.Collected {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: BiologicallyDerivedProduct.Collection.Collected) {
    // fromModel converts first, and the surrogate is then written directly with the caller's
    // encoder.
    val surrogate = BiologicallyDerivedProductCollectionCollectedSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
