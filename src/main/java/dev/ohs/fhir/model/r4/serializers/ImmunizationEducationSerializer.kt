/*
 * Maps Immunization.Education to ImmunizationEducationSurrogate and back. The actual reading and
 * writing is delegated to the surrogate's generated serializer, using whatever Encoder or Decoder
 * the caller supplies.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Immunization
import dev.ohs.fhir.model.r4.surrogates.ImmunizationEducationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImmunizationEducationSerializer : KSerializer<Immunization.Education> {
  /**
   * The lazy delegate builds the generated serializer once, on first use by the descriptor or
   * either method, and shares it afterwards.
   */
  internal val surrogateSerializer: KSerializer<ImmunizationEducationSurrogate> by lazy {
    ImmunizationEducationSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Education", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Immunization.Education {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Immunization.Education) {
    val surrogate = ImmunizationEducationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
