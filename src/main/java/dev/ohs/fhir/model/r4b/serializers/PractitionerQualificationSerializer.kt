/*
 * Maps Practitioner.Qualification onto PractitionerQualificationSurrogate for serialization. The
 * decode path is surrogate first, then toModel. The encode path is fromModel first, then the
 * surrogate's serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Practitioner
import dev.ohs.fhir.model.r4b.surrogates.PractitionerQualificationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PractitionerQualificationSerializer : KSerializer<Practitioner.Qualification> {
  internal val surrogateSerializer: KSerializer<PractitionerQualificationSurrogate> by lazy { PractitionerQualificationSurrogate.serializer() }

  /**
   * Wraps the surrogate descriptor under the name "Qualification", so the wire layout is the
   * surrogate's.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Qualification", surrogateSerializer.descriptor) }

  /**
   * Any failure in the surrogate decode or in toModel propagates as is.
   */
  override fun deserialize(decoder: Decoder): Practitioner.Qualification = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Practitioner.Qualification) {
    surrogateSerializer.serialize(encoder, PractitionerQualificationSurrogate.fromModel(value))
  }
}
