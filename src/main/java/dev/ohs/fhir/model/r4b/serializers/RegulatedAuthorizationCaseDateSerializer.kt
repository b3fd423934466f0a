/*
 * Serializes RegulatedAuthorization.Case.Date through RegulatedAuthorizationCaseDateSurrogate. The
 * model is turned into the surrogate with fromModel before writing and rebuilt with toModel after
 * reading. Nothing here checks the format.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.RegulatedAuthorization
import dev.ohs.fhir.model.r4b.surrogates.RegulatedAuthorizationCaseDateSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RegulatedAuthorizationCaseDateSerializer : KSerializer<RegulatedAuthorization.Case.Date> {
  internal val surrogateSerializer: KSerializer<RegulatedAuthorizationCaseDateSurrogate> by lazy { RegulatedAuthorizationCaseDateSurrogate.serializer() }

  /**
   * The serial name is "Date", while the element structure is taken from the surrogate descriptor.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Date", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): RegulatedAuthorization.Case.Date = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: RegulatedAuthorization.Case.Date) {
    surrogateSerializer.serialize(encoder, RegulatedAuthorizationCaseDateSurrogate.fromModel(value))
  }
}
