/*
 * Encodes and decodes BiologicallyDerivedProduct.Storage by way of a surrogate type. serialize
 * turns the model into a surrogate with fromModel and passes it to the surrogate's generated
 * serializer. deserialize reads a surrogate and converts it back with toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.BiologicallyDerivedProduct
import dev.ohs.fhir.model.r4b.surrogates.BiologicallyDerivedProductStorageSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BiologicallyDerivedProductStorageSerializer :
  KSerializer<BiologicallyDerivedProduct.Storage> {
  internal val surrogateSerializer by lazy { BiologicallyDerivedProductStorageSurrogate.serializer() }
  /**
   * Has the same element layout as the surrogate but reports the serial name Storage. It is lazy,
   * so it is built only on first access.
   */
  override val descriptor by lazy { SerialDescriptor("Storage", surrogateSerializer.descriptor) }
  override fun deserialize(decoder: Decoder): BiologicallyDerivedProduct.Storage {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: BiologicallyDerivedProduct.Storage) {
    surrogateSerializer.serialize(encoder, BiologicallyDerivedProductStorageSurrogate.fromModel(value))
  }
}
