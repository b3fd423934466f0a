/*
 * Delegates serialization of DeviceDefinition.Guideline to DeviceDefinitionGuidelineSurrogate,
 * converting with fromModel when writing and with toModel when reading.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.DeviceDefinition
import dev.ohs.fhir.model.r5.surrogates.DeviceDefinitionGuidelineSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceDefinitionGuidelineSerializer : KSerializer<DeviceDefinition.Guideline> {
  /**
   * Created on first access and reused afterwards by both serialize and deserialize.
   */
  internal val surrogateSerializer by lazy { DeviceDefinitionGuidelineSurrogate.serializer() }

  /**
   * The descriptor keeps the surrogate's elements but is named Guideline.
   */
  override val descriptor by lazy { SerialDescriptor("Guideline", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): DeviceDefinition.Guideline =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DeviceDefinition.Guideline) {
    surrogateSerializer.serialize(encoder, DeviceDefinitionGuidelineSurrogate.fromModel(value))
  }
}
