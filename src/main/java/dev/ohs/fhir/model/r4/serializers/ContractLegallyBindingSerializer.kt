/*
 * Serializes Contract.LegallyBinding via ContractLegallyBindingSurrogate, converting with toModel
 * on read and with fromModel on write.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Contract
import dev.ohs.fhir.model.r4.surrogates.ContractLegallyBindingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContractLegallyBindingSerializer : KSerializer<Contract.LegallyBinding> {
  /**
   * Lazy, so the generated serializer is fetched once, on first use, and then shared by
   * descriptor, deserialize and serialize.
   */
  internal val surrogateSerializer: KSerializer<ContractLegallyBindingSurrogate> by lazy {
    ContractLegallyBindingSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("LegallyBinding", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Contract.LegallyBinding {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * No JSON check or property reshaping happens here; the surrogate serializer writes to whichever
   * encoder it is given.
   */
  override fun serialize(encoder: Encoder, value: Contract.LegallyBinding) {
    val surrogate = ContractLegallyBindingSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
