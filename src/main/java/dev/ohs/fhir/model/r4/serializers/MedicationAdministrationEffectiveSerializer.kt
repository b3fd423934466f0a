/*
 * Converts MedicationAdministration.Effective to and from any serialization format through
 * MedicationAdministrationEffectiveSurrogate: deserialize decodes a surrogate and then calls
 * toModel, and serialize calls fromModel and then encodes.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicationAdministration
import dev.ohs.fhir.model.r4.surrogates.MedicationAdministrationEffectiveSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationAdministrationEffectiveSerializer : KSerializer<MedicationAdministration.Effective> {
  internal val surrogateSerializer: KSerializer<MedicationAdministrationEffectiveSurrogate> by lazy {
    MedicationAdministrationEffectiveSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // The surrogate's descriptor is reused with the serial name "Effective", so the element names
    // and kinds the format sees come from the surrogate, not from the model class.
    SerialDescriptor("Effective", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MedicationAdministration.Effective {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicationAdministration.Effective) {
    val surrogate = MedicationAdministrationEffectiveSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
