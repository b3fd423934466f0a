/*
 * Serializes Contract.Signer by converting through its surrogate and delegating the work to the
 * surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Contract
import dev.ohs.fhir.model.r5.surrogates.ContractSignerSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContractSignerSerializer : KSerializer<Contract.Signer> {
  /**
   * Created lazily on first access and reused afterwards.
   */
  internal val surrogateSerializer by lazy { ContractSignerSurrogate.serializer() }

  /**
   * Named "Signer", with elements as in the surrogate.
   */
  override val descriptor by lazy { SerialDescriptor("Signer", surrogateSerializer.descriptor) }

  /**
   * toModel runs on the fully decoded surrogate.
   */
  override fun deserialize(decoder: Decoder): Contract.Signer =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Contract.Signer) {
    surrogateSerializer.serialize(encoder, ContractSignerSurrogate.fromModel(value))
  }
}
