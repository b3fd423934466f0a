/*
 * Maps Evidence.VariableDefinition to EvidenceVariableDefinitionSurrogate with fromModel for
 * writing. When reading, it maps back with toModel. The surrogate's generated serializer does the
 * format work, whatever that format is.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Evidence
import dev.ohs.fhir.model.r5.surrogates.EvidenceVariableDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EvidenceVariableDefinitionSerializer : KSerializer<Evidence.VariableDefinition> {
  internal val surrogateSerializer by lazy { EvidenceVariableDefinitionSurrogate.serializer() }

  /**
   * Carries the surrogate's elements under the serial name "VariableDefinition".
   */
  override val descriptor by lazy { SerialDescriptor("VariableDefinition", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Evidence.VariableDefinition =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Evidence.VariableDefinition) {
    surrogateSerializer.serialize(encoder, EvidenceVariableDefinitionSurrogate.fromModel(value))
  }
}
