/*
 * Maps StructureDefinition.Context to StructureDefinitionContextSurrogate and back, so the
 * surrogate's generated serializer does the actual reading and writing for any format.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.StructureDefinition
import dev.ohs.fhir.model.r4.surrogates.StructureDefinitionContextSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StructureDefinitionContextSerializer : KSerializer<StructureDefinition.Context> {
  /**
   * Created lazily on first access.
   */
  internal val surrogateSerializer: KSerializer<StructureDefinitionContextSurrogate> by lazy {
    StructureDefinitionContextSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Reports the serial name Context over the surrogate's element structure.
    SerialDescriptor("Context", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): StructureDefinition.Context {
    // The surrogate is decoded in full before toModel builds the Context.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: StructureDefinition.Context) {
    val surrogate = StructureDefinitionContextSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
