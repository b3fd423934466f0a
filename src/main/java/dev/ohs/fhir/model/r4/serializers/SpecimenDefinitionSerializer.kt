/*
 * Maps SpecimenDefinition to SpecimenDefinitionSurrogate and back; the surrogate's generated
 * serializer does the format-specific reading and writing, and there is no JSON-only restriction.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SpecimenDefinition
import dev.ohs.fhir.model.r4.surrogates.SpecimenDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SpecimenDefinitionSerializer : KSerializer<SpecimenDefinition> {
  /**
   * Built lazily on first access and then shared by the descriptor and both conversion methods.
   */
  internal val surrogateSerializer: KSerializer<SpecimenDefinitionSurrogate> by lazy {
    SpecimenDefinitionSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("SpecimenDefinition", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): SpecimenDefinition {
    // toModel is applied only after the surrogate has been fully decoded.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: SpecimenDefinition) {
    val surrogate = SpecimenDefinitionSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
