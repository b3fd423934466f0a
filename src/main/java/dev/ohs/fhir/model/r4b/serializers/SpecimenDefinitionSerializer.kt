/*
 * Serializes SpecimenDefinition through SpecimenDefinitionSurrogate, with toModel after decoding
 * and fromModel before encoding. The generated serializer handles all fields.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.SpecimenDefinition
import dev.ohs.fhir.model.r4b.surrogates.SpecimenDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SpecimenDefinitionSerializer : KSerializer<SpecimenDefinition> {
  /**
   * Resolved lazily on first use.
   */
  internal val surrogateSerializer: KSerializer<SpecimenDefinitionSurrogate> by lazy { SpecimenDefinitionSurrogate.serializer() }

  /**
   * The descriptor is named "SpecimenDefinition" and uses the surrogate's elements.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("SpecimenDefinition", surrogateSerializer.descriptor) }

  /**
   * Delegates directly, so any decoder format works.
   */
  override fun deserialize(decoder: Decoder): SpecimenDefinition = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SpecimenDefinition) {
    // The model is converted before anything is written.
    surrogateSerializer.serialize(encoder, SpecimenDefinitionSurrogate.fromModel(value))
  }
}
