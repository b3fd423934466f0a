/*
 * Serializes DataRequirement.Subject through DataRequirementSubjectSurrogate. Output uses
 * fromModel plus the surrogate's generated serializer; input uses the generated serializer plus
 * toModel. It passes the encoder and decoder straight through and does no JSON-specific work of
 * its own.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.DataRequirement
import dev.ohs.fhir.model.r4.surrogates.DataRequirementSubjectSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DataRequirementSubjectSerializer : KSerializer<DataRequirement.Subject> {
  internal val surrogateSerializer: KSerializer<DataRequirementSubjectSurrogate> by lazy {
    DataRequirementSubjectSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // The serial name Subject wraps the surrogate's descriptor, which is created once on first
    // access.
    SerialDescriptor("Subject", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): DataRequirement.Subject {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: DataRequirement.Subject) {
    val surrogate = DataRequirementSubjectSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
