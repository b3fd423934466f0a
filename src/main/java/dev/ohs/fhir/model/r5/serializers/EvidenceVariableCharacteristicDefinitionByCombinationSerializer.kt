/*
 * Serializes EvidenceVariable.Characteristic.DefinitionByCombination through
 * EvidenceVariableCharacteristicDefinitionByCombinationSurrogate. The model becomes a surrogate
 * via fromModel before encoding. A decoded surrogate becomes the model via toModel. The
 * surrogate's generated serializer handles the format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.EvidenceVariable
import dev.ohs.fhir.model.r5.surrogates.EvidenceVariableCharacteristicDefinitionByCombinationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EvidenceVariableCharacteristicDefinitionByCombinationSerializer : KSerializer<EvidenceVariable.Characteristic.DefinitionByCombination> {
  /**
   * Created lazily on first use, and shared by descriptor, serialize and deserialize.
   */
  internal val surrogateSerializer by lazy { EvidenceVariableCharacteristicDefinitionByCombinationSurrogate.serializer() }

  /**
   * Keeps the surrogate's element list under the name "DefinitionByCombination".
   */
  override val descriptor by lazy { SerialDescriptor("DefinitionByCombination", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): EvidenceVariable.Characteristic.DefinitionByCombination =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: EvidenceVariable.Characteristic.DefinitionByCombination) {
    surrogateSerializer.serialize(encoder, EvidenceVariableCharacteristicDefinitionByCombinationSurrogate.fromModel(value))
  }
}
