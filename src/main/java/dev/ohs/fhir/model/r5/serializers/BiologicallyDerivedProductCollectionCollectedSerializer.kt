/*
 * Converts BiologicallyDerivedProduct.Collection.Collected to and from
 * BiologicallyDerivedProductCollectionCollectedSurrogate, whose generated serializer does the
 * actual encoding and decoding. Nothing is inspected or rewritten in between, so the surrogate
 * alone defines the wire shape.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.BiologicallyDerivedProduct
import dev.ohs.fhir.model.r5.surrogates.BiologicallyDerivedProductCollectionCollectedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BiologicallyDerivedProductCollectionCollectedSerializer : KSerializer<BiologicallyDerivedProduct.Collection.Collected> {
  /**
   * Created once on first use and shared by descriptor, serialize and deserialize.
   */
  internal val surrogateSerializer by lazy { BiologicallyDerivedProductCollectionCollectedSurrogate.serializer() }

  /**
   * Renames the surrogate descriptor to "Collected" without changing its elements.
   */
  override val descriptor by lazy { SerialDescriptor("Collected", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): BiologicallyDerivedProduct.Collection.Collected =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: BiologicallyDerivedProduct.Collection.Collected) {
    surrogateSerializer.serialize(encoder, BiologicallyDerivedProductCollectionCollectedSurrogate.fromModel(value))
  }
}
