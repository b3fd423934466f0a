/*
 * Converts Measure.Subject to and from any serialization format by way of MeasureSubjectSurrogate.
 * Decoding reads a surrogate from the given decoder and maps it with toModel. Encoding maps the
 * value with fromModel and writes the surrogate to the given encoder. Neither direction has
 * JSON-only handling or key rewriting.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Measure
import dev.ohs.fhir.model.r4.surrogates.MeasureSubjectSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MeasureSubjectSerializer : KSerializer<Measure.Subject> {
  internal val surrogateSerializer: KSerializer<MeasureSubjectSurrogate> by lazy {
    MeasureSubjectSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Subject", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Measure.Subject {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Measure.Subject) {
    val surrogate = MeasureSubjectSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
