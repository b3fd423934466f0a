/*
 * Converts Contract.Signer to and from ContractSignerSurrogate, with the surrogate's generated
 * serializer doing all the reading and writing.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Contract
import dev.ohs.fhir.model.r4.surrogates.ContractSignerSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContractSignerSerializer : KSerializer<Contract.Signer> {
  internal val surrogateSerializer: KSerializer<ContractSignerSurrogate> by lazy {
    ContractSignerSurrogate.serializer()
  }

  /**
   * Applies the serial name "Signer" to the surrogate's element structure. It is lazy because it
   * needs the surrogate serializer.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Signer", surrogateSerializer.descriptor)
  }

  /**
   * Works with any decoder format, since no JSON check is made.
   */
  override fun deserialize(decoder: Decoder): Contract.Signer {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Contract.Signer) {
    val surrogate = ContractSignerSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
