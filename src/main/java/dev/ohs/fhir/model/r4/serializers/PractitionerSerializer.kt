/*
 * Converts Practitioner to PractitionerSurrogate before writing and back after reading. The
 * surrogate's generated serializer does the actual encoding against whatever encoder or decoder it
 * is given.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Practitioner
import dev.ohs.fhir.model.r4.surrogates.PractitionerSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PractitionerSerializer : KSerializer<Practitioner> {
  internal val surrogateSerializer: KSerializer<PractitionerSurrogate> by lazy {
    PractitionerSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Practitioner", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Practitioner {
    // The surrogate is fully read before toModel converts it, so decoding errors surface from the
    // surrogate serializer.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Practitioner) {
    val surrogate = PractitionerSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
