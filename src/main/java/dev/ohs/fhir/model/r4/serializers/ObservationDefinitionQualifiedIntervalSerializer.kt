/*
 * Serializes ObservationDefinition.QualifiedInterval by way of its surrogate. The model becomes a
 * surrogate through fromModel before encoding, and a decoded surrogate becomes the model through
 * toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ObservationDefinition
import dev.ohs.fhir.model.r4.surrogates.ObservationDefinitionQualifiedIntervalSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ObservationDefinitionQualifiedIntervalSerializer : KSerializer<ObservationDefinition.QualifiedInterval> {
  /**
   * Lazy initialization delays getting the generated serializer until something first needs it.
   */
  internal val surrogateSerializer: KSerializer<ObservationDefinitionQualifiedIntervalSurrogate> by lazy {
    ObservationDefinitionQualifiedIntervalSurrogate.serializer()
  }

  /**
   * Wraps the surrogate descriptor under the serial name "QualifiedInterval".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("QualifiedInterval", surrogateSerializer.descriptor)
  }

  /**
   * Nothing is caught here, so decoding and conversion errors reach the caller.
   */
  override fun deserialize(decoder: Decoder): ObservationDefinition.QualifiedInterval {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ObservationDefinition.QualifiedInterval) {
    val surrogate = ObservationDefinitionQualifiedIntervalSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
