/*
 * Serializes Account.Coverage by converting it to AccountCoverageSurrogate with fromModel and
 * writing that surrogate, and deserializes by reading a surrogate and calling toModel; there is no
 * format-specific step.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Account
import dev.ohs.fhir.model.r5.surrogates.AccountCoverageSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AccountCoverageSerializer : KSerializer<Account.Coverage> {
  internal val surrogateSerializer by lazy { AccountCoverageSurrogate.serializer() }

  /**
   * Keeps the surrogate's element layout under the serial name Coverage, and builds the lazy
   * surrogate serializer on first access.
   */
  override val descriptor by lazy { SerialDescriptor("Coverage", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Account.Coverage =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Account.Coverage) {
    surrogateSerializer.serialize(encoder, AccountCoverageSurrogate.fromModel(value))
  }
}
