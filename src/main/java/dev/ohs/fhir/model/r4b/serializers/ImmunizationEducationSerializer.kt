/*
 * Serializes Immunization.Education through ImmunizationEducationSurrogate. All format work is
 * done by the surrogate's generated serializer, with toModel and fromModel linking the surrogate
 * to the model.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Immunization
import dev.ohs.fhir.model.r4b.surrogates.ImmunizationEducationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImmunizationEducationSerializer : KSerializer<Immunization.Education> {
  /**
   * Created lazily and reused by every later call.
   */
  internal val surrogateSerializer: KSerializer<ImmunizationEducationSurrogate> by lazy { ImmunizationEducationSurrogate.serializer() }

  /**
   * Reuses the surrogate's descriptor; only the serial name "Education" differs.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Education", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Immunization.Education = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Immunization.Education) {
    surrogateSerializer.serialize(encoder, ImmunizationEducationSurrogate.fromModel(value))
  }
}
