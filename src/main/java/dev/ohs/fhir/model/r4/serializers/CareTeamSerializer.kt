/*
 * Converts CareTeam to and from CareTeamSurrogate with fromModel and toModel, and lets the
 * surrogate's serializer do the field work. Any format is accepted.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.CareTeam
import dev.ohs.fhir.model.r4.surrogates.CareTeamSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CareTeamSerializer : KSerializer<CareTeam> {
  internal val surrogateSerializer: KSerializer<CareTeamSurrogate> by lazy {
    CareTeamSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("CareTeam", surrogateSerializer.descriptor)
  }

  /**
   * Errors from the surrogate read or from toModel propagate unchanged.
   */
  override fun deserialize(decoder: Decoder): CareTeam {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: CareTeam) {
    val surrogate = CareTeamSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
