/*
 * Converts MedicinalProductContraindication.OtherTherapy.Medication through the generated
 * serializer of its surrogate class. The decoder or encoder is passed through unchanged, so no
 * format check or JSON reshaping happens here; toModel and fromModel map between surrogate and
 * model.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicinalProductContraindication
import dev.ohs.fhir.model.r4.surrogates.MedicinalProductContraindicationOtherTherapyMedicationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductContraindicationOtherTherapyMedicationSerializer : KSerializer<MedicinalProductContraindication.OtherTherapy.Medication> {
  internal val surrogateSerializer: KSerializer<MedicinalProductContraindicationOtherTherapyMedicationSurrogate> by lazy {
    MedicinalProductContraindicationOtherTherapyMedicationSurrogate.serializer()
  }

  /**
   * Takes the surrogate's layout but renames it "Medication"; created lazily on first read.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Medication", surrogateSerializer.descriptor)
  }

  /**
   * Any exception from the surrogate decode or from toModel reaches the caller unchanged.
   */
  override fun deserialize(decoder: Decoder): MedicinalProductContraindication.OtherTherapy.Medication {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicinalProductContraindication.OtherTherapy.Medication) {
    val surrogate = MedicinalProductContraindicationOtherTherapyMedicationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
