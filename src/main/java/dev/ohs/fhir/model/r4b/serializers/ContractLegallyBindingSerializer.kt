/*
 * Serializes Contract.LegallyBinding by way of ContractLegallyBindingSurrogate, using fromModel
 * before encoding and toModel after decoding, with no JSON-specific steps.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Contract
import dev.ohs.fhir.model.r4b.surrogates.ContractLegallyBindingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContractLegallyBindingSerializer : KSerializer<Contract.LegallyBinding> {
  internal val surrogateSerializer: KSerializer<ContractLegallyBindingSurrogate> by lazy { ContractLegallyBindingSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("LegallyBinding", surrogateSerializer.descriptor) }

  /**
   * Reads the surrogate with whatever decoder is given, then converts it.
   */
  override fun deserialize(decoder: Decoder): Contract.LegallyBinding = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Contract.LegallyBinding) {
    surrogateSerializer.serialize(encoder, ContractLegallyBindingSurrogate.fromModel(value))
  }
}
