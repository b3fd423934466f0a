/*
 * Reads and writes ActivityDefinition.DynamicValue via ActivityDefinitionDynamicValueSurrogate.
 * This object only translates between model and surrogate and leaves the encoding to the
 * surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ActivityDefinition
import dev.ohs.fhir.model.r5.surrogates.ActivityDefinitionDynamicValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ActivityDefinitionDynamicValueSerializer : KSerializer<ActivityDefinition.DynamicValue> {
  /**
   * Lazy, so the generated serializer is looked up once on first use and then reused.
   */
  internal val surrogateSerializer by lazy { ActivityDefinitionDynamicValueSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("DynamicValue", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ActivityDefinition.DynamicValue =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * The model is fully converted before the encoder sees anything.
   */
  override fun serialize(encoder: Encoder, value: ActivityDefinition.DynamicValue) {
    surrogateSerializer.serialize(encoder, ActivityDefinitionDynamicValueSurrogate.fromModel(value))
  }
}
