/*
 * Converts MedicinalProductIndication.OtherTherapy.Medication through its surrogate's generated
 * serializer. Whatever encoder or decoder arrives is passed on untouched, with no format check;
 * toModel and fromModel map between surrogate and model.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicinalProductIndication
import dev.ohs.fhir.model.r4.surrogates.MedicinalProductIndicationOtherTherapyMedicationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductIndicationOtherTherapyMedicationSerializer : KSerializer<MedicinalProductIndication.OtherTherapy.Medication> {
  internal val surrogateSerializer: KSerializer<MedicinalProductIndicationOtherTherapyMedicationSurrogate> by lazy {
    MedicinalProductIndicationOtherTherapyMedicationSurrogate.serializer()
  }

  /**
   * Renames the surrogate's descriptor to "Medication"; lazily built on first read.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Medication", surrogateSerializer.descriptor)
  }

  /**
   * Errors from decoding or from toModel propagate unchanged.
   */
  override fun deserialize(decoder: Decoder): MedicinalProductIndication.OtherTherapy.Medication {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicinalProductIndication.OtherTherapy.Medication) {
    val surrogate = MedicinalProductIndicationOtherTherapyMedicationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
