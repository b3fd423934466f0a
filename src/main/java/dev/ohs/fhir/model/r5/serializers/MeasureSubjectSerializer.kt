/*
 * Serializes Measure.Subject by delegating to the generated MeasureSubjectSurrogate serializer,
 * converting with fromModel on the way out and toModel on the way in.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Measure
import dev.ohs.fhir.model.r5.surrogates.MeasureSubjectSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MeasureSubjectSerializer : KSerializer<Measure.Subject> {
  /**
   * Lazy, so the surrogate serializer is built only on first use.
   */
  internal val surrogateSerializer by lazy { MeasureSubjectSurrogate.serializer() }

  /**
   * Keeps the surrogate's structure under the serial name "Subject".
   */
  override val descriptor by lazy { SerialDescriptor("Subject", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Measure.Subject =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Measure.Subject) {
    surrogateSerializer.serialize(encoder, MeasureSubjectSurrogate.fromModel(value))
  }
}
