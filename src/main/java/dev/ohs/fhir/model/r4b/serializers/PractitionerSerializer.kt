/*
 * Reads and writes Practitioner through PractitionerSurrogate. The surrogate is decoded and then
 * turned into the model with toModel, and the model is turned into a surrogate with fromModel
 * before encoding. No format-specific handling is done.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Practitioner
import dev.ohs.fhir.model.r4b.surrogates.PractitionerSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PractitionerSerializer : KSerializer<Practitioner> {
  internal val surrogateSerializer: KSerializer<PractitionerSurrogate> by lazy { PractitionerSurrogate.serializer() }

  /**
   * Serial name "Practitioner", with the surrogate's elements.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Practitioner", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Practitioner = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Practitioner) {
    surrogateSerializer.serialize(encoder, PractitionerSurrogate.fromModel(value))
  }
}
