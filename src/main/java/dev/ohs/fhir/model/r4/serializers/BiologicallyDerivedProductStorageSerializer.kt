/*
 * Serializes BiologicallyDerivedProduct.Storage in two steps: fromModel turns it into a storage
 * surrogate that the generated serializer writes, and decoding runs the reverse, reading a
 * surrogate and then calling toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.BiologicallyDerivedProduct
import dev.ohs.fhir.model.r4.surrogates.BiologicallyDerivedProductStorageSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BiologicallyDerivedProductStorageSerializer : KSerializer<BiologicallyDerivedProduct.Storage> {
  /**
   * Created on first access rather than when this object is initialized, and then reused by every
   * later call.
   */
  internal val surrogateSerializer by lazy { BiologicallyDerivedProductStorageSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Storage", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder) = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: BiologicallyDerivedProduct.Storage) {
    surrogateSerializer.serialize(encoder, BiologicallyDerivedProductStorageSurrogate.fromModel(value))
  }
}
