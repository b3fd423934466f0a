/*
 * Serializes Immunization.Occurrence by way of ImmunizationOccurrenceSurrogate, so the wire format
 * is whatever the surrogate's generated serializer defines. Conversion runs fromModel on write and
 * toModel on read.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Immunization
import dev.ohs.fhir.model.r5.surrogates.ImmunizationOccurrenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ImmunizationOccurrenceSerializer : KSerializer<Immunization.Occurrence> {
  internal val surrogateSerializer by lazy { ImmunizationOccurrenceSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Occurrence", surrogateSerializer.descriptor) }

  override fun serialize(encoder: Encoder, value: Immunization.Occurrence) {
    surrogateSerializer.serialize(encoder, ImmunizationOccurrenceSurrogate.fromModel(value))
  }

  /**
   * If decoding fails, the surrogate serializer throws before toModel runs, so no model is built
   * from partial input.
   */
  override fun deserialize(decoder: Decoder): Immunization.Occurrence {
    return surrogateSerializer.deserialize(decoder).toModel()
  }
}
