/*
 * Serializes Evidence.VariableDefinition, not an EvidenceVariable type, by converting it through
 * its surrogate and delegating the format work to the surrogate's serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Evidence
import dev.ohs.fhir.model.r4b.surrogates.EvidenceVariableDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EvidenceVariableDefinitionSerializer : KSerializer<Evidence.VariableDefinition> {
  internal val surrogateSerializer: KSerializer<EvidenceVariableDefinitionSurrogate> by lazy { EvidenceVariableDefinitionSurrogate.serializer() }

  /**
   * The descriptor reuses the surrogate's structure under the serial name "VariableDefinition".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("VariableDefinition", surrogateSerializer.descriptor) }

  /**
   * Decoding is direct: surrogate first, then toModel, with whatever decoder was supplied.
   */
  override fun deserialize(decoder: Decoder): Evidence.VariableDefinition = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Evidence.VariableDefinition) {
    surrogateSerializer.serialize(encoder, EvidenceVariableDefinitionSurrogate.fromModel(value))
  }
}
