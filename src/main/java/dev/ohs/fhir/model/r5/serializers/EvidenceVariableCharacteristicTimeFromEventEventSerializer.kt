/*
 * Serializes EvidenceVariable.Characteristic.TimeFromEvent.Event by way of
 * EvidenceVariableCharacteristicTimeFromEventEventSurrogate. The model is converted with fromModel
 * before encoding and rebuilt with toModel after decoding. It only delegates to the generated
 * surrogate serializer, so it is not tied to JSON.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.EvidenceVariable
import dev.ohs.fhir.model.r5.surrogates.EvidenceVariableCharacteristicTimeFromEventEventSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EvidenceVariableCharacteristicTimeFromEventEventSerializer : KSerializer<EvidenceVariable.Characteristic.TimeFromEvent.Event> {
  /**
   * Lazy, so the generated serializer is created on the first descriptor access or conversion.
   */
  internal val surrogateSerializer by lazy { EvidenceVariableCharacteristicTimeFromEventEventSurrogate.serializer() }

  /**
   * The surrogate descriptor, renamed to "Event".
   */
  override val descriptor by lazy { SerialDescriptor("Event", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): EvidenceVariable.Characteristic.TimeFromEvent.Event =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: EvidenceVariable.Characteristic.TimeFromEvent.Event) {
    surrogateSerializer.serialize(encoder, EvidenceVariableCharacteristicTimeFromEventEventSurrogate.fromModel(value))
  }
}
