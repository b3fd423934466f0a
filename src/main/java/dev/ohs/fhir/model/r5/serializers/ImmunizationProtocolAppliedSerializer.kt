/*
 * Serializes Immunization.ProtocolApplied through ImmunizationProtocolAppliedSurrogate. The model
 * becomes a surrogate with fromModel and is encoded by the surrogate's generated serializer.
 * Reading decodes a surrogate and calls toModel on it.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Immunization
import dev.ohs.fhir.model.r5.surrogates.ImmunizationProtocolAppliedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ImmunizationProtocolAppliedSerializer : KSerializer<Immunization.ProtocolApplied> {
  internal val surrogateSerializer by lazy { ImmunizationProtocolAppliedSurrogate.serializer() }

  /**
   * Uses "ProtocolApplied" as the serial name and copies its elements from the surrogate
   * descriptor.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("ProtocolApplied", surrogateSerializer.descriptor) }

  override fun serialize(encoder: Encoder, value: Immunization.ProtocolApplied) {
    surrogateSerializer.serialize(encoder, ImmunizationProtocolAppliedSurrogate.fromModel(value))
  }

  override fun deserialize(decoder: Decoder): Immunization.ProtocolApplied {
    return surrogateSerializer.deserialize(decoder).toModel()
  }
}
