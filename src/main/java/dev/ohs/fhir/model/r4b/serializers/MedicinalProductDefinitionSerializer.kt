/*
 * Top-level MedicinalProductDefinition serializer that passes every call through
 * MedicinalProductDefinitionSurrogate, converting with fromModel and toModel, with no
 * JSON-specific handling or resourceType removal.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MedicinalProductDefinition
import dev.ohs.fhir.model.r4b.surrogates.MedicinalProductDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductDefinitionSerializer : KSerializer<MedicinalProductDefinition> {
  /**
   * Lazy, so the generated surrogate serializer is created only on first access.
   */
  internal val surrogateSerializer: KSerializer<MedicinalProductDefinitionSurrogate> by lazy { MedicinalProductDefinitionSurrogate.serializer() }

  /**
   * Serial name MedicinalProductDefinition over the surrogate's elements.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("MedicinalProductDefinition", surrogateSerializer.descriptor) }

  /**
   * toModel runs after the full surrogate is decoded.
   */
  override fun deserialize(decoder: Decoder): MedicinalProductDefinition = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicinalProductDefinition) {
    surrogateSerializer.serialize(encoder, MedicinalProductDefinitionSurrogate.fromModel(value))
  }
}
