/*
 * Converts MedicinalProductManufactured by delegating to the generated serializer of
 * MedicinalProductManufacturedSurrogate, passing the decoder or encoder on unchanged. toModel maps
 * the decoded surrogate, and fromModel produces the surrogate to encode.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicinalProductManufactured
import dev.ohs.fhir.model.r4.surrogates.MedicinalProductManufacturedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductManufacturedSerializer : KSerializer<MedicinalProductManufactured> {
  internal val surrogateSerializer: KSerializer<MedicinalProductManufacturedSurrogate> by lazy {
    MedicinalProductManufacturedSurrogate.serializer()
  }

  /**
   * Serial name "MedicinalProductManufactured" over the surrogate's layout; built lazily on first
   * access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("MedicinalProductManufactured", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MedicinalProductManufactured {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicinalProductManufactured) {
    val surrogate = MedicinalProductManufacturedSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
