/*
 * Maps Practitioner.Qualification to and from PractitionerQualificationSurrogate and lets that
 * surrogate's serializer do the actual encoding, so both directions pass through one intermediate
 * type.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Practitioner
import dev.ohs.fhir.model.r5.surrogates.PractitionerQualificationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PractitionerQualificationSerializer : KSerializer<Practitioner.Qualification> {
  /**
   * Created lazily on first access, so the surrogate serializer is not built when this object
   * loads; the descriptor and both methods share this one instance.
   */
  internal val surrogateSerializer by lazy { PractitionerQualificationSurrogate.serializer() }
  override val descriptor by lazy { SerialDescriptor("Qualification", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Practitioner.Qualification {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: Practitioner.Qualification) {
    return surrogateSerializer.serialize(encoder, PractitionerQualificationSurrogate.fromModel(value))
  }
}
