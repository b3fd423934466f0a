/*
 * Root serializer for MedicinalProductPharmaceutical, working like the nested ones. The surrogate
 * serializer does the encoding and decoding. This object converts with fromModel before writing
 * and with toModel after reading.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicinalProductPharmaceutical
import dev.ohs.fhir.model.r4.surrogates.MedicinalProductPharmaceuticalSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductPharmaceuticalSerializer : KSerializer<MedicinalProductPharmaceutical> {
  internal val surrogateSerializer by lazy { MedicinalProductPharmaceuticalSurrogate.serializer() }

  override val descriptor by
    lazy {
      // The descriptor takes the surrogate's layout but reports "MedicinalProductPharmaceutical"
      // as its serial name, whatever name the surrogate's own descriptor carries.
      SerialDescriptor(
        "MedicinalProductPharmaceutical",
        surrogateSerializer.descriptor
      )
    }

  override fun deserialize(decoder: Decoder): MedicinalProductPharmaceutical {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicinalProductPharmaceutical) {
    surrogateSerializer.serialize(
      encoder,
      MedicinalProductPharmaceuticalSurrogate.fromModel(value)
    )
  }
}
