/*
 * Serializes MedicinalProductDefinition.Name.Part through its surrogate. The surrogate serializer
 * handles the format, while fromModel and toModel convert between surrogate and model.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MedicinalProductDefinition
import dev.ohs.fhir.model.r5.surrogates.MedicinalProductDefinitionNamePartSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductDefinitionNamePartSerializer : KSerializer<MedicinalProductDefinition.Name.Part> {
  /**
   * Lazily created and then shared by descriptor, deserialize and serialize.
   */
  internal val surrogateSerializer by lazy { MedicinalProductDefinitionNamePartSurrogate.serializer() }

  /**
   * Uses the serial name Part with the element layout from the surrogate.
   */
  override val descriptor by lazy { SerialDescriptor("Part", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MedicinalProductDefinition.Name.Part =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Works with any Encoder, and no JSON reshaping is applied.
   */
  override fun serialize(encoder: Encoder, value: MedicinalProductDefinition.Name.Part) {
    surrogateSerializer.serialize(encoder, MedicinalProductDefinitionNamePartSurrogate.fromModel(value))
  }
}
