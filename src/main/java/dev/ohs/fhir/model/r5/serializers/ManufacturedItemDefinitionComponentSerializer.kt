/*
 * Handles ManufacturedItemDefinition.Component by delegating to
 * ManufacturedItemDefinitionComponentSurrogate's serializer. The model becomes a surrogate on
 * write, and the surrogate becomes a model on read.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ManufacturedItemDefinition
import dev.ohs.fhir.model.r5.surrogates.ManufacturedItemDefinitionComponentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ManufacturedItemDefinitionComponentSerializer : KSerializer<ManufacturedItemDefinition.Component> {
  internal val surrogateSerializer by lazy { ManufacturedItemDefinitionComponentSurrogate.serializer() }

  /**
   * MeasureGroupStratifierComponentSerializer and
   * MeasureReportGroupStratifierStratumComponentSerializer in this package also use the serial
   * name "Component". The name alone therefore does not tell these descriptors apart.
   */
  override val descriptor by lazy { SerialDescriptor("Component", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ManufacturedItemDefinition.Component =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ManufacturedItemDefinition.Component) {
    surrogateSerializer.serialize(encoder, ManufacturedItemDefinitionComponentSurrogate.fromModel(value))
  }
}
