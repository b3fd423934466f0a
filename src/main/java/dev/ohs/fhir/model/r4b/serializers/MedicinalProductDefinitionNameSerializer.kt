/*
 * Serializes MedicinalProductDefinition.Name by converting to and from
 * MedicinalProductDefinitionNameSurrogate and letting that surrogate's generated serializer read
 * and write the fields.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MedicinalProductDefinition
import dev.ohs.fhir.model.r4b.surrogates.MedicinalProductDefinitionNameSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductDefinitionNameSerializer : KSerializer<MedicinalProductDefinition.Name> {
  /**
   * Resolved lazily, then shared by the descriptor and both methods.
   */
  internal val surrogateSerializer: KSerializer<MedicinalProductDefinitionNameSurrogate> by lazy { MedicinalProductDefinitionNameSurrogate.serializer() }

  /**
   * Serial name Name with the surrogate's element structure.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Name", surrogateSerializer.descriptor) }

  /**
   * Any decoder is accepted; the result comes from toModel on the decoded surrogate.
   */
  override fun deserialize(decoder: Decoder): MedicinalProductDefinition.Name = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicinalProductDefinition.Name) {
    surrogateSerializer.serialize(encoder, MedicinalProductDefinitionNameSurrogate.fromModel(value))
  }
}
