/*
 * Serializes StructureDefinition.Context via StructureDefinitionContextSurrogate, translating with
 * fromModel and toModel around the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.StructureDefinition
import dev.ohs.fhir.model.r5.surrogates.StructureDefinitionContextSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StructureDefinitionContextSerializer : KSerializer<StructureDefinition.Context> {
  internal val surrogateSerializer by lazy { StructureDefinitionContextSurrogate.serializer() }

  /**
   * Uses the serial name Context with the surrogate's element layout; lazy, so it is built only on
   * first access.
   */
  override val descriptor by lazy { SerialDescriptor("Context", surrogateSerializer.descriptor) }

  /**
   * Hands off to the surrogate serializer on the given decoder, so any kotlinx format applies.
   */
  override fun deserialize(decoder: Decoder): StructureDefinition.Context =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: StructureDefinition.Context) {
    surrogateSerializer.serialize(encoder, StructureDefinitionContextSurrogate.fromModel(value))
  }
}
