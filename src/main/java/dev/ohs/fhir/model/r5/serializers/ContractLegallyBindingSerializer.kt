/*
 * Converts Contract.LegallyBinding to and from its surrogate, leaving the layout to the
 * surrogate's generated serializer, with no JSON-specific step.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Contract
import dev.ohs.fhir.model.r5.surrogates.ContractLegallyBindingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContractLegallyBindingSerializer : KSerializer<Contract.LegallyBinding> {
  /**
   * Resolved lazily, then reused.
   */
  internal val surrogateSerializer by lazy { ContractLegallyBindingSurrogate.serializer() }

  /**
   * Uses "LegallyBinding" as the serial name over the surrogate's elements.
   */
  override val descriptor by lazy { SerialDescriptor("LegallyBinding", surrogateSerializer.descriptor) }

  /**
   * Decoding errors propagate before toModel runs.
   */
  override fun deserialize(decoder: Decoder): Contract.LegallyBinding =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Contract.LegallyBinding) {
    surrogateSerializer.serialize(encoder, ContractLegallyBindingSurrogate.fromModel(value))
  }
}
