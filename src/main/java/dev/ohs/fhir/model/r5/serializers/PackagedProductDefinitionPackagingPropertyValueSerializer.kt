/*
 * Converts PackagedProductDefinition.Packaging.Property.Value to and from its surrogate and
 * delegates all format work to that surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.PackagedProductDefinition
import dev.ohs.fhir.model.r5.surrogates.PackagedProductDefinitionPackagingPropertyValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PackagedProductDefinitionPackagingPropertyValueSerializer : KSerializer<PackagedProductDefinition.Packaging.Property.Value> {
  internal val surrogateSerializer by lazy { PackagedProductDefinitionPackagingPropertyValueSurrogate.serializer() }

  /**
   * Named Value, like the Observation and Parameters value serializers here, while the fields come
   * from this surrogate's descriptor.
   */
  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  /**
   * No JSON-specific step happens here; the decoder is used exactly as received.
   */
  override fun deserialize(decoder: Decoder): PackagedProductDefinition.Packaging.Property.Value =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: PackagedProductDefinition.Packaging.Property.Value) {
    surrogateSerializer.serialize(encoder, PackagedProductDefinitionPackagingPropertyValueSurrogate.fromModel(value))
  }
}
