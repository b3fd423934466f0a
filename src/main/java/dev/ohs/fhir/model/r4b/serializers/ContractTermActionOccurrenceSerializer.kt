/*
 * Encodes and decodes Contract.Term.Action.Occurrence through
 * ContractTermActionOccurrenceSurrogate, whose generated serializer defines the wire shape. This
 * object only converts between model and surrogate in each direction, and it works with whatever
 * Encoder or Decoder it is handed.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Contract
import dev.ohs.fhir.model.r4b.surrogates.ContractTermActionOccurrenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContractTermActionOccurrenceSerializer : KSerializer<Contract.Term.Action.Occurrence> {
  internal val surrogateSerializer: KSerializer<ContractTermActionOccurrenceSurrogate> by lazy { ContractTermActionOccurrenceSurrogate.serializer() }

  /**
   * The serial name is the short "Occurrence", while the element layout is the surrogate's.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Occurrence", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Contract.Term.Action.Occurrence = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Contract.Term.Action.Occurrence) {
    surrogateSerializer.serialize(encoder, ContractTermActionOccurrenceSurrogate.fromModel(value))
  }
}
