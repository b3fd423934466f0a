/*
 * Reads and writes AdverseEvent.Occurrence in any serial format by going through a generated
 * surrogate serializer: serialize converts the model with fromModel and encodes the surrogate,
 * deserialize decodes a surrogate and turns it back with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.AdverseEvent
import dev.ohs.fhir.model.r5.surrogates.AdverseEventOccurrenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AdverseEventOccurrenceSerializer : KSerializer<AdverseEvent.Occurrence> {
  internal val surrogateSerializer by lazy { AdverseEventOccurrenceSurrogate.serializer() }

  /**
   * Exposes the surrogate's structure under the serial name "Occurrence"; evaluating it also
   * creates surrogateSerializer.
   */
  override val descriptor by lazy { SerialDescriptor("Occurrence", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): AdverseEvent.Occurrence =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: AdverseEvent.Occurrence) {
    surrogateSerializer.serialize(encoder, AdverseEventOccurrenceSurrogate.fromModel(value))
  }
}
