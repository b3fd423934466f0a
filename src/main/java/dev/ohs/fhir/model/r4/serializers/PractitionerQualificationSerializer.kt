/*
 * Delegates Practitioner.Qualification serialization to PractitionerQualificationSurrogate. The
 * model is converted with fromModel before writing and rebuilt with toModel after reading, and the
 * decoder or encoder is passed through unchanged, so no format is singled out.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Practitioner
import dev.ohs.fhir.model.r4.surrogates.PractitionerQualificationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PractitionerQualificationSerializer : KSerializer<Practitioner.Qualification> {
  internal val surrogateSerializer: KSerializer<PractitionerQualificationSurrogate> by lazy {
    PractitionerQualificationSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Qualification", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Practitioner.Qualification {
    // Any error from the surrogate serializer propagates before toModel runs, so no partial model
    // is built.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Practitioner.Qualification) {
    val surrogate = PractitionerQualificationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
