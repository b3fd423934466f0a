/*
 * Serializes a CareTeam through its surrogate. fromModel and toModel do the conversion, and the
 * surrogate's generated serializer does the format work.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.CareTeam
import dev.ohs.fhir.model.r5.surrogates.CareTeamSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CareTeamSerializer : KSerializer<CareTeam> {
  internal val surrogateSerializer by lazy { CareTeamSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("CareTeam", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CareTeam =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CareTeam) {
    surrogateSerializer.serialize(encoder, CareTeamSurrogate.fromModel(value))
  }
}
