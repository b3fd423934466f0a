/*
 * Converts DataRequirement.Subject to and from DataRequirementSubjectSurrogate and delegates every
 * format step to that surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.DataRequirement
import dev.ohs.fhir.model.r5.surrogates.DataRequirementSubjectSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DataRequirementSubjectSerializer : KSerializer<DataRequirement.Subject> {
  internal val surrogateSerializer by lazy { DataRequirementSubjectSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Subject", surrogateSerializer.descriptor) }

  /**
   * Decode failures surface from the surrogate serializer before toModel runs.
   */
  override fun deserialize(decoder: Decoder): DataRequirement.Subject =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel builds the surrogate in full before the encoder receives anything.
   */
  override fun serialize(encoder: Encoder, value: DataRequirement.Subject) {
    surrogateSerializer.serialize(encoder, DataRequirementSubjectSurrogate.fromModel(value))
  }
}
