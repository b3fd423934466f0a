/*
 * Converts ObservationDefinition.Component through ObservationDefinitionComponentSurrogate in any
 * format, with no JSON-specific step. Decoding ends with toModel(), and encoding starts with
 * fromModel().
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ObservationDefinition
import dev.ohs.fhir.model.r5.surrogates.ObservationDefinitionComponentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ObservationDefinitionComponentSerializer : KSerializer<ObservationDefinition.Component> {
  internal val surrogateSerializer by lazy { ObservationDefinitionComponentSurrogate.serializer() }

  /**
   * The serial name "Component" is also used by ObservationComponentSerializer, so the name alone
   * does not separate the two descriptors.
   */
  override val descriptor by lazy { SerialDescriptor("Component", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ObservationDefinition.Component =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ObservationDefinition.Component) {
    surrogateSerializer.serialize(encoder, ObservationDefinitionComponentSurrogate.fromModel(value))
  }
}
