/*
 * Maps Immunization.Occurrence to ImmunizationOccurrenceSurrogate and back, so the surrogate's
 * generated serializer does the actual encoding and decoding with no format check.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Immunization
import dev.ohs.fhir.model.r4b.surrogates.ImmunizationOccurrenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImmunizationOccurrenceSerializer : KSerializer<Immunization.Occurrence> {
  internal val surrogateSerializer: KSerializer<ImmunizationOccurrenceSurrogate> by lazy { ImmunizationOccurrenceSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Occurrence", surrogateSerializer.descriptor) }

  /**
   * Decoding reads a whole surrogate from the decoder before toModel builds the model value, so a
   * decoding failure surfaces before any conversion runs.
   */
  override fun deserialize(decoder: Decoder): Immunization.Occurrence = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Immunization.Occurrence) {
    surrogateSerializer.serialize(encoder, ImmunizationOccurrenceSurrogate.fromModel(value))
  }
}
