/*
 * Reads and writes DataRequirement.Subject by way of DataRequirementSubjectSurrogate; the object
 * only converts between model and surrogate and delegates everything else.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.DataRequirement
import dev.ohs.fhir.model.r4b.surrogates.DataRequirementSubjectSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DataRequirementSubjectSerializer : KSerializer<DataRequirement.Subject> {
  /**
   * Lazily created, so loading this object does not build the surrogate serializer.
   */
  internal val surrogateSerializer: KSerializer<DataRequirementSubjectSurrogate> by lazy { DataRequirementSubjectSurrogate.serializer() }

  /**
   * Subject is the serial name; the elements come from the surrogate.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Subject", surrogateSerializer.descriptor) }

  /**
   * There is no JSON requirement here.
   */
  override fun deserialize(decoder: Decoder): DataRequirement.Subject = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DataRequirement.Subject) {
    surrogateSerializer.serialize(encoder, DataRequirementSubjectSurrogate.fromModel(value))
  }
}
