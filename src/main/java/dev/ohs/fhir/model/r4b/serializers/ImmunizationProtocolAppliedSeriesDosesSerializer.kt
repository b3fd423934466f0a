/*
 * Handles Immunization.ProtocolApplied.SeriesDoses by converting it to
 * ImmunizationProtocolAppliedSeriesDosesSurrogate with fromModel and back with toModel. The wire
 * format is left entirely to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Immunization
import dev.ohs.fhir.model.r4b.surrogates.ImmunizationProtocolAppliedSeriesDosesSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImmunizationProtocolAppliedSeriesDosesSerializer : KSerializer<Immunization.ProtocolApplied.SeriesDoses> {
  internal val surrogateSerializer: KSerializer<ImmunizationProtocolAppliedSeriesDosesSurrogate> by lazy { ImmunizationProtocolAppliedSeriesDosesSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("SeriesDoses", surrogateSerializer.descriptor) }

  /**
   * Unlike the ProtocolApplied serializer, this applies no JSON check or key transform, so it
   * works with any Decoder the surrogate serializer accepts.
   */
  override fun deserialize(decoder: Decoder): Immunization.ProtocolApplied.SeriesDoses = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Immunization.ProtocolApplied.SeriesDoses) {
    surrogateSerializer.serialize(encoder, ImmunizationProtocolAppliedSeriesDosesSurrogate.fromModel(value))
  }
}
