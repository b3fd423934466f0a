/*
 * Converts Contract.Term.Action.Subject to and from its surrogate and lets the surrogate's
 * generated serializer do the encoding. The caller's encoder or decoder is passed through
 * unchanged, so it is not tied to JSON.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Contract
import dev.ohs.fhir.model.r5.surrogates.ContractTermActionSubjectSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContractTermActionSubjectSerializer : KSerializer<Contract.Term.Action.Subject> {
  internal val surrogateSerializer by lazy { ContractTermActionSubjectSurrogate.serializer() }

  /**
   * Has the same structure as the surrogate's descriptor, renamed to Subject.
   */
  override val descriptor by lazy { SerialDescriptor("Subject", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Contract.Term.Action.Subject =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Contract.Term.Action.Subject) {
    surrogateSerializer.serialize(encoder, ContractTermActionSubjectSurrogate.fromModel(value))
  }
}
