/*
 * Converts ObservationDefinition.QualifiedInterval to and from its surrogate and delegates all
 * encoding and decoding to the surrogate's serializer, so the wire shape is whatever that
 * surrogate defines.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ObservationDefinition
import dev.ohs.fhir.model.r4b.surrogates.ObservationDefinitionQualifiedIntervalSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ObservationDefinitionQualifiedIntervalSerializer : KSerializer<ObservationDefinition.QualifiedInterval> {
  internal val surrogateSerializer: KSerializer<ObservationDefinitionQualifiedIntervalSurrogate> by lazy { ObservationDefinitionQualifiedIntervalSurrogate.serializer() }

  /**
   * Wraps the surrogate's descriptor under the serial name "QualifiedInterval". Elements come from
   * the surrogate and only the name differs; it is built lazily, after surrogateSerializer exists.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("QualifiedInterval", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ObservationDefinition.QualifiedInterval = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ObservationDefinition.QualifiedInterval) {
    surrogateSerializer.serialize(encoder, ObservationDefinitionQualifiedIntervalSurrogate.fromModel(value))
  }
}
