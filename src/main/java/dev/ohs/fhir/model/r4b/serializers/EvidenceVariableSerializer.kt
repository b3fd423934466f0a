/*
 * Converts the EvidenceVariable resource to and from its surrogate and hands all encoding and
 * decoding to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.EvidenceVariable
import dev.ohs.fhir.model.r4b.surrogates.EvidenceVariableSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EvidenceVariableSerializer : KSerializer<EvidenceVariable> {
  internal val surrogateSerializer: KSerializer<EvidenceVariableSurrogate> by lazy { EvidenceVariableSurrogate.serializer() }

  /**
   * The serial name is "EvidenceVariable", and the fields come from the surrogate's descriptor.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("EvidenceVariable", surrogateSerializer.descriptor) }

  /**
   * Unlike the Evidence resource serializer, this one neither strips resourceType nor reshapes any
   * JSON before decoding.
   */
  override fun deserialize(decoder: Decoder): EvidenceVariable = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: EvidenceVariable) {
    surrogateSerializer.serialize(encoder, EvidenceVariableSurrogate.fromModel(value))
  }
}
