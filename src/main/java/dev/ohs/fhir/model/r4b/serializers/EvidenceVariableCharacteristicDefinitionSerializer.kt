/*
 * Bridges EvidenceVariable.Characteristic.Definition and its surrogate in both directions and
 * leaves the encoding and decoding to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.EvidenceVariable
import dev.ohs.fhir.model.r4b.surrogates.EvidenceVariableCharacteristicDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EvidenceVariableCharacteristicDefinitionSerializer : KSerializer<EvidenceVariable.Characteristic.Definition> {
  internal val surrogateSerializer: KSerializer<EvidenceVariableCharacteristicDefinitionSurrogate> by lazy { EvidenceVariableCharacteristicDefinitionSurrogate.serializer() }

  /**
   * The descriptor wraps the surrogate's descriptor and reports the name "Definition".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Definition", surrogateSerializer.descriptor) }

  /**
   * The surrogate is decoded with the supplied decoder and then converted with toModel, with no
   * JSON reshaping.
   */
  override fun deserialize(decoder: Decoder): EvidenceVariable.Characteristic.Definition = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: EvidenceVariable.Characteristic.Definition) {
    // fromModel produces the surrogate that the encoder actually writes.
    surrogateSerializer.serialize(encoder, EvidenceVariableCharacteristicDefinitionSurrogate.fromModel(value))
  }
}
