/*
 * Serializes EvidenceVariable, leaving the field layout to EvidenceVariableSurrogate's generated
 * serializer. It converts with toModel after decoding and with fromModel before encoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.EvidenceVariable
import dev.ohs.fhir.model.r4.surrogates.EvidenceVariableSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EvidenceVariableSerializer : KSerializer<EvidenceVariable> {
  internal val surrogateSerializer: KSerializer<EvidenceVariableSurrogate> by lazy {
    EvidenceVariableSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Carries the surrogate's elements under the name "EvidenceVariable"; it is lazy because
    // surrogateSerializer is.
    SerialDescriptor("EvidenceVariable", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): EvidenceVariable {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: EvidenceVariable) {
    val surrogate = EvidenceVariableSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
