/*
 * Serializes Measure.Subject through MeasureSubjectSurrogate's generated serializer. fromModel
 * converts the value before it is written, and toModel converts after it is read.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Measure
import dev.ohs.fhir.model.r4b.surrogates.MeasureSubjectSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MeasureSubjectSerializer : KSerializer<Measure.Subject> {
  internal val surrogateSerializer: KSerializer<MeasureSubjectSurrogate> by lazy { MeasureSubjectSurrogate.serializer() }

  /**
   * The surrogate's layout is kept under the serial name "Subject".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Subject", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Measure.Subject = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Measure.Subject) {
    surrogateSerializer.serialize(encoder, MeasureSubjectSurrogate.fromModel(value))
  }
}
