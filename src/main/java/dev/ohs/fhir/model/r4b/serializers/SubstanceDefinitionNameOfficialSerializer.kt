/*
 * Serializer for SubstanceDefinition.Name.Official that delegates to its surrogate. The model is
 * converted with fromModel before writing and rebuilt with toModel after reading.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.SubstanceDefinition
import dev.ohs.fhir.model.r4b.surrogates.SubstanceDefinitionNameOfficialSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceDefinitionNameOfficialSerializer : KSerializer<SubstanceDefinition.Name.Official> {
  /**
   * Created on first access by lazy and then reused for every call on this object.
   */
  internal val surrogateSerializer: KSerializer<SubstanceDefinitionNameOfficialSurrogate> by lazy { SubstanceDefinitionNameOfficialSurrogate.serializer() }

  /**
   * Named "Official", with the surrogate's elements left as they are.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Official", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): SubstanceDefinition.Name.Official = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SubstanceDefinition.Name.Official) {
    surrogateSerializer.serialize(encoder, SubstanceDefinitionNameOfficialSurrogate.fromModel(value))
  }
}
