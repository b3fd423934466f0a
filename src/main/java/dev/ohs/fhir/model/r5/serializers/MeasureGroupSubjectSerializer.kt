/*
 * Handles Measure.Group.Subject through MeasureGroupSubjectSurrogate. It encodes the surrogate
 * built by fromModel and converts a decoded one with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Measure
import dev.ohs.fhir.model.r5.surrogates.MeasureGroupSubjectSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MeasureGroupSubjectSerializer : KSerializer<Measure.Group.Subject> {
  internal val surrogateSerializer by lazy { MeasureGroupSubjectSurrogate.serializer() }

  /**
   * LibrarySubjectSerializer uses the same serial name "Subject", so only the surrogate elements
   * differ.
   */
  override val descriptor by lazy { SerialDescriptor("Subject", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Measure.Group.Subject =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Measure.Group.Subject) {
    surrogateSerializer.serialize(encoder, MeasureGroupSubjectSurrogate.fromModel(value))
  }
}
