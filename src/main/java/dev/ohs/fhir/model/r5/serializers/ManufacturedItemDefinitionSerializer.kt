/*
 * Top-level serializer for ManufacturedItemDefinition. It delegates reads and writes to
 * ManufacturedItemDefinitionSurrogate's generated serializer and converts with fromModel and
 * toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ManufacturedItemDefinition
import dev.ohs.fhir.model.r5.surrogates.ManufacturedItemDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ManufacturedItemDefinitionSerializer : KSerializer<ManufacturedItemDefinition> {
  internal val surrogateSerializer by lazy { ManufacturedItemDefinitionSurrogate.serializer() }

  /**
   * The Encoder and Decoder are passed straight through, so unlike the Property serializer no
   * JSON-only cast or resourceType removal happens here.
   */
  override val descriptor by lazy { SerialDescriptor("ManufacturedItemDefinition", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ManufacturedItemDefinition =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ManufacturedItemDefinition) {
    surrogateSerializer.serialize(encoder, ManufacturedItemDefinitionSurrogate.fromModel(value))
  }
}
