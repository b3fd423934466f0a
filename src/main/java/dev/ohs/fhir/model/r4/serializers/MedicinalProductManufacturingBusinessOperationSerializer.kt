/*
 * Converts MedicinalProduct.ManufacturingBusinessOperation through the generated serializer of its
 * surrogate class, with no format check or JSON reshaping. Decoding ends with toModel and encoding
 * starts with fromModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicinalProduct
import dev.ohs.fhir.model.r4.surrogates.MedicinalProductManufacturingBusinessOperationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductManufacturingBusinessOperationSerializer : KSerializer<MedicinalProduct.ManufacturingBusinessOperation> {
  internal val surrogateSerializer: KSerializer<MedicinalProductManufacturingBusinessOperationSurrogate> by lazy {
    MedicinalProductManufacturingBusinessOperationSurrogate.serializer()
  }

  /**
   * Renames the surrogate's descriptor to "ManufacturingBusinessOperation"; created lazily on
   * first read.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("ManufacturingBusinessOperation", surrogateSerializer.descriptor)
  }

  /**
   * Exceptions from the surrogate decode or from toModel propagate unchanged.
   */
  override fun deserialize(decoder: Decoder): MedicinalProduct.ManufacturingBusinessOperation {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicinalProduct.ManufacturingBusinessOperation) {
    val surrogate = MedicinalProductManufacturingBusinessOperationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
