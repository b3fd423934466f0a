/*
 * Serializes MedicinalProductPharmaceutical.Characteristics through a surrogate. The model is
 * turned into a surrogate with fromModel before encoding, and a decoded surrogate is turned back
 * with toModel. The descriptor reuses the surrogate's structure under the name "Characteristics".
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicinalProductPharmaceutical
import dev.ohs.fhir.model.r4.surrogates.MedicinalProductPharmaceuticalCharacteristicsSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductPharmaceuticalCharacteristicsSerializer :
  KSerializer<MedicinalProductPharmaceutical.Characteristics> {
  /**
   * lazy defers creating the surrogate serializer until descriptor, serialize or deserialize first
   * needs it.
   */
  internal val surrogateSerializer by
    lazy { MedicinalProductPharmaceuticalCharacteristicsSurrogate.serializer() }

  override val descriptor by
    lazy { SerialDescriptor("Characteristics", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MedicinalProductPharmaceutical.Characteristics {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(
    encoder: Encoder,
    value: MedicinalProductPharmaceutical.Characteristics
  ) {
    surrogateSerializer.serialize(
      encoder,
      MedicinalProductPharmaceuticalCharacteristicsSurrogate.fromModel(value)
    )
  }
}
