/*
 * Serializes Specimen by swapping it for SpecimenSurrogate, whose generated serializer handles the
 * fields. Unlike the Specimen.Collection serializer, nothing here is JSON-only or reshaped.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Specimen
import dev.ohs.fhir.model.r4.surrogates.SpecimenSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SpecimenSerializer : KSerializer<Specimen> {
  internal val surrogateSerializer: KSerializer<SpecimenSurrogate> by lazy {
    SpecimenSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Specimen", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Specimen {
    // Errors from the surrogate decode propagate unchanged.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Specimen) {
    // fromModel must run first because the serializer below accepts only SpecimenSurrogate values.
    val surrogate = SpecimenSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
