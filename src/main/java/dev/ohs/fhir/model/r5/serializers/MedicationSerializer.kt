/*
 * Maps Medication to and from MedicationSurrogate and leaves all reading and writing to the
 * surrogate's serializer. There is no JSON check, so it uses whatever format the encoder or
 * decoder provides. The surrogate serializer and the descriptor are each built lazily on first
 * access.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Medication
import dev.ohs.fhir.model.r5.surrogates.MedicationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicationSerializer : KSerializer<Medication> {
  internal val surrogateSerializer by lazy { MedicationSurrogate.serializer() }

  override fun deserialize(decoder: Decoder): Medication {
    return surrogateSerializer.deserialize(decoder = decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: Medication) {
    val surrogateClass = MedicationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogateClass)
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Medication", surrogateSerializer.descriptor)
  }
}
