/*
 * Reads and writes ObservationDefinition.QuantitativeDetails through its surrogate. All
 * field-level work sits in the surrogate's generated serializer. This object only converts, with
 * fromModel on the way out and toModel on the way in.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ObservationDefinition
import dev.ohs.fhir.model.r4.surrogates.ObservationDefinitionQuantitativeDetailsSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ObservationDefinitionQuantitativeDetailsSerializer : KSerializer<ObservationDefinition.QuantitativeDetails> {
  /**
   * Created lazily and shared by both directions.
   */
  internal val surrogateSerializer: KSerializer<ObservationDefinitionQuantitativeDetailsSurrogate> by lazy {
    ObservationDefinitionQuantitativeDetailsSurrogate.serializer()
  }

  /**
   * Has the same elements as the surrogate, reported as "QuantitativeDetails".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("QuantitativeDetails", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ObservationDefinition.QuantitativeDetails {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Any encoder format is accepted.
   */
  override fun serialize(encoder: Encoder, value: ObservationDefinition.QuantitativeDetails) {
    val surrogate = ObservationDefinitionQuantitativeDetailsSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
