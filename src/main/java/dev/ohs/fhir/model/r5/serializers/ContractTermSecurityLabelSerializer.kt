/*
 * Maps Contract.Term.SecurityLabel through ContractTermSecurityLabelSurrogate in both directions,
 * passing the encoder or decoder through without any JSON-specific steps.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Contract
import dev.ohs.fhir.model.r5.surrogates.ContractTermSecurityLabelSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContractTermSecurityLabelSerializer : KSerializer<Contract.Term.SecurityLabel> {
  internal val surrogateSerializer by lazy { ContractTermSecurityLabelSurrogate.serializer() }

  /**
   * Uses the surrogate's descriptor with the serial name SecurityLabel.
   */
  override val descriptor by lazy { SerialDescriptor("SecurityLabel", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Contract.Term.SecurityLabel =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * The model is turned into a surrogate first, and the surrogate serializer then writes it.
   */
  override fun serialize(encoder: Encoder, value: Contract.Term.SecurityLabel) {
    surrogateSerializer.serialize(encoder, ContractTermSecurityLabelSurrogate.fromModel(value))
  }
}
