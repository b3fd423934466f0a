/*
 * Converts Contract.Term.SecurityLabel through ContractTermSecurityLabelSurrogate. Serialize calls
 * fromModel and then the surrogate's generated serializer, and deserialize calls that serializer
 * and then toModel. The descriptor reuses the surrogate layout under the name "SecurityLabel".
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Contract
import dev.ohs.fhir.model.r4b.surrogates.ContractTermSecurityLabelSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContractTermSecurityLabelSerializer : KSerializer<Contract.Term.SecurityLabel> {
  /**
   * Created lazily and reused for every call after the first.
   */
  internal val surrogateSerializer: KSerializer<ContractTermSecurityLabelSurrogate> by lazy { ContractTermSecurityLabelSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("SecurityLabel", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Contract.Term.SecurityLabel = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Contract.Term.SecurityLabel) {
    surrogateSerializer.serialize(encoder, ContractTermSecurityLabelSurrogate.fromModel(value))
  }
}
