/*
 * Delegates EvidenceVariable.Characteristic.DefinitionByTypeAndValue.Value to the generated
 * serializer of EvidenceVariableCharacteristicDefinitionByTypeAndValueValueSurrogate. fromModel
 * converts before writing and toModel converts after reading. No JSON-only step is involved, so
 * any Encoder or Decoder can drive it.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.EvidenceVariable
import dev.ohs.fhir.model.r5.surrogates.EvidenceVariableCharacteristicDefinitionByTypeAndValueValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EvidenceVariableCharacteristicDefinitionByTypeAndValueValueSerializer : KSerializer<EvidenceVariable.Characteristic.DefinitionByTypeAndValue.Value> {
  internal val surrogateSerializer by lazy { EvidenceVariableCharacteristicDefinitionByTypeAndValueValueSurrogate.serializer() }

  /**
   * Shares the surrogate's structure under the serial name "Value".
   */
  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): EvidenceVariable.Characteristic.DefinitionByTypeAndValue.Value =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: EvidenceVariable.Characteristic.DefinitionByTypeAndValue.Value) {
    surrogateSerializer.serialize(encoder, EvidenceVariableCharacteristicDefinitionByTypeAndValueValueSurrogate.fromModel(value))
  }
}
