/*
 * Serializes AdministrableProductDefinition.Property.Value by delegating to the generated
 * serializer of AdministrableProductDefinitionPropertyValueSurrogate. fromModel converts before
 * writing and toModel after reading, and there is no JSON-only step.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.AdministrableProductDefinition
import dev.ohs.fhir.model.r5.surrogates.AdministrableProductDefinitionPropertyValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AdministrableProductDefinitionPropertyValueSerializer : KSerializer<AdministrableProductDefinition.Property.Value> {
  internal val surrogateSerializer by lazy { AdministrableProductDefinitionPropertyValueSurrogate.serializer() }

  /**
   * Holds the surrogate's elements under the serial name Value, built on first access.
   */
  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): AdministrableProductDefinition.Property.Value =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: AdministrableProductDefinition.Property.Value) {
    surrogateSerializer.serialize(encoder, AdministrableProductDefinitionPropertyValueSurrogate.fromModel(value))
  }
}
