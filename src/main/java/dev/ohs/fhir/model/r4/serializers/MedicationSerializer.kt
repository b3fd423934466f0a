/*
 * Serializes Medication by mapping it to and from MedicationSurrogate and delegating to that
 * surrogate's generated serializer. No JSON reshaping happens here, so any format the surrogate
 * supports works.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Medication
import dev.ohs.fhir.model.r4.surrogates.MedicationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object MedicationSerializer : KSerializer<Medication> {
  internal val surrogateSerializer by lazy { MedicationSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy {
    // Shares the surrogate's structure under the serial name "Medication".
    SerialDescriptor("Medication", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Medication {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: Medication) {
    surrogateSerializer.serialize(encoder, MedicationSurrogate.fromModel(value))
  }
}
