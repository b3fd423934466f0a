/*
 * Maps ObservationDefinition.QuantitativeDetails through
 * ObservationDefinitionQuantitativeDetailsSurrogate in both directions, and the surrogate's
 * serializer handles the actual format.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ObservationDefinition
import dev.ohs.fhir.model.r4b.surrogates.ObservationDefinitionQuantitativeDetailsSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ObservationDefinitionQuantitativeDetailsSerializer : KSerializer<ObservationDefinition.QuantitativeDetails> {
  internal val surrogateSerializer: KSerializer<ObservationDefinitionQuantitativeDetailsSurrogate> by lazy { ObservationDefinitionQuantitativeDetailsSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("QuantitativeDetails", surrogateSerializer.descriptor) }

  /**
   * Decoding completes in the surrogate serializer before toModel runs. Malformed input therefore
   * fails while it is being decoded and never reaches the model mapping.
   */
  override fun deserialize(decoder: Decoder): ObservationDefinition.QuantitativeDetails = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ObservationDefinition.QuantitativeDetails) {
    surrogateSerializer.serialize(encoder, ObservationDefinitionQuantitativeDetailsSurrogate.fromModel(value))
  }
}
