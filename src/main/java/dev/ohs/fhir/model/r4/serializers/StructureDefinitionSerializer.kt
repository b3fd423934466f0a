/*
 * Maps StructureDefinition to StructureDefinitionSurrogate and back, with the surrogate's
 * generated serializer doing the format work for any encoder or decoder.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.StructureDefinition
import dev.ohs.fhir.model.r4.surrogates.StructureDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StructureDefinitionSerializer : KSerializer<StructureDefinition> {
  /**
   * Initialized on first access, then reused by every call below.
   */
  internal val surrogateSerializer: KSerializer<StructureDefinitionSurrogate> by lazy {
    StructureDefinitionSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("StructureDefinition", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): StructureDefinition {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: StructureDefinition) {
    // The model is converted to its surrogate before writing, since that is the only type the
    // serializer below accepts.
    val surrogate = StructureDefinitionSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
