/*
 * Serializes Contract.Term.Action.Occurrence through ContractTermActionOccurrenceSurrogate,
 * converting with fromModel before writing and with toModel after reading.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Contract
import dev.ohs.fhir.model.r4.surrogates.ContractTermActionOccurrenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContractTermActionOccurrenceSerializer : KSerializer<Contract.Term.Action.Occurrence> {
  internal val surrogateSerializer: KSerializer<ContractTermActionOccurrenceSurrogate> by lazy {
    ContractTermActionOccurrenceSurrogate.serializer()
  }

  /**
   * Only the last segment, "Occurrence", is used as the serial name, and the elements come from
   * the surrogate descriptor.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Occurrence", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Contract.Term.Action.Occurrence {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Any encoder works here: there is no JSON check and no property reshaping, unlike the
   * serializers in this package that call FhirJsonTransformer.
   */
  override fun serialize(encoder: Encoder, value: Contract.Term.Action.Occurrence) {
    val surrogate = ContractTermActionOccurrenceSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
