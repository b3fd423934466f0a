/*
 * Serializes ActivityDefinition.DynamicValue via ActivityDefinitionDynamicValueSurrogate. On
 * output the model goes through fromModel and the surrogate is encoded. On input the surrogate is
 * decoded and toModel produces the model. The descriptor reuses the surrogate's layout, so formats
 * see the surrogate's fields.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ActivityDefinition
import dev.ohs.fhir.model.r4.surrogates.ActivityDefinitionDynamicValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ActivityDefinitionDynamicValueSerializer : KSerializer<ActivityDefinition.DynamicValue> {

  /**
   * Looked up lazily, so the generated surrogate serializer is only obtained once a call needs it.
   */
  internal val surrogateSerializer: KSerializer<ActivityDefinitionDynamicValueSurrogate> by lazy {
    ActivityDefinitionDynamicValueSurrogate.serializer()
  }

  override fun deserialize(decoder: Decoder): ActivityDefinition.DynamicValue {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ActivityDefinition.DynamicValue) {
    val surrogate = ActivityDefinitionDynamicValueSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }

  override val descriptor: SerialDescriptor by lazy {
    // Serial name is the nested class name "DynamicValue" alone, with the surrogate's elements
    // beneath it.
    SerialDescriptor("DynamicValue", surrogateSerializer.descriptor)
  }
}
