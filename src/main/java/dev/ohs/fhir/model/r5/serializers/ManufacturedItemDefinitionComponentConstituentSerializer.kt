/*
 * Serializes ManufacturedItemDefinition.Component.Constituent through
 * ManufacturedItemDefinitionComponentConstituentSurrogate. It calls fromModel before encoding and
 * toModel after decoding, and nothing here depends on the output format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ManufacturedItemDefinition
import dev.ohs.fhir.model.r5.surrogates.ManufacturedItemDefinitionComponentConstituentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ManufacturedItemDefinitionComponentConstituentSerializer : KSerializer<ManufacturedItemDefinition.Component.Constituent> {
  internal val surrogateSerializer by lazy { ManufacturedItemDefinitionComponentConstituentSurrogate.serializer() }

  /**
   * The serial name is the innermost type name "Constituent", not the full nesting path. It
   * replaces the surrogate's own name while keeping its elements.
   */
  override val descriptor by lazy { SerialDescriptor("Constituent", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ManufacturedItemDefinition.Component.Constituent =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ManufacturedItemDefinition.Component.Constituent) {
    surrogateSerializer.serialize(encoder, ManufacturedItemDefinitionComponentConstituentSurrogate.fromModel(value))
  }
}
