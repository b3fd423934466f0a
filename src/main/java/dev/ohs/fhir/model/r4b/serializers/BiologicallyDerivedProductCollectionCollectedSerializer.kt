/*
 * Serializes BiologicallyDerivedProduct.Collection.Collected through its surrogate, with fromModel
 * before encoding and toModel after decoding. It does no JSON tree work of its own. By contrast,
 * BiologicallyDerivedProductCollectionSerializer applies FhirJsonTransformer with the property
 * name "collected".
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.BiologicallyDerivedProduct
import dev.ohs.fhir.model.r4b.surrogates.BiologicallyDerivedProductCollectionCollectedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BiologicallyDerivedProductCollectionCollectedSerializer : KSerializer<BiologicallyDerivedProduct.Collection.Collected> {
  internal val surrogateSerializer: KSerializer<BiologicallyDerivedProductCollectionCollectedSurrogate> by lazy { BiologicallyDerivedProductCollectionCollectedSurrogate.serializer() }

  /**
   * The serial name is "Collected", the nested class's simple name, with no enclosing type names
   * added.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Collected", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): BiologicallyDerivedProduct.Collection.Collected = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: BiologicallyDerivedProduct.Collection.Collected) {
    surrogateSerializer.serialize(encoder, BiologicallyDerivedProductCollectionCollectedSurrogate.fromModel(value))
  }
}
