/*
 * Serializes EvidenceVariable.Characteristic.Definition through
 * EvidenceVariableCharacteristicDefinitionSurrogate. It either decodes a surrogate and calls
 * toModel, or calls fromModel and encodes the surrogate.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.EvidenceVariable
import dev.ohs.fhir.model.r4.surrogates.EvidenceVariableCharacteristicDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EvidenceVariableCharacteristicDefinitionSerializer : KSerializer<EvidenceVariable.Characteristic.Definition> {
  internal val surrogateSerializer: KSerializer<EvidenceVariableCharacteristicDefinitionSurrogate> by lazy {
    EvidenceVariableCharacteristicDefinitionSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // The serial name is "Definition" while the elements are the surrogate's.
    // EvidenceVariableCharacteristicSerializer lists "definition" among the properties it passes
    // to FhirJsonTransformer, but this serializer does no such transformation itself.
    SerialDescriptor("Definition", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): EvidenceVariable.Characteristic.Definition {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: EvidenceVariable.Characteristic.Definition) {
    val surrogate = EvidenceVariableCharacteristicDefinitionSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
