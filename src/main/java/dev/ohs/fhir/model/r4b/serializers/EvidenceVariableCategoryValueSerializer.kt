/*
 * Serializes EvidenceVariable.Category.Value by converting through its surrogate, with the
 * surrogate's generated serializer doing the format work.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.EvidenceVariable
import dev.ohs.fhir.model.r4b.surrogates.EvidenceVariableCategoryValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EvidenceVariableCategoryValueSerializer : KSerializer<EvidenceVariable.Category.Value> {
  internal val surrogateSerializer: KSerializer<EvidenceVariableCategoryValueSurrogate> by lazy { EvidenceVariableCategoryValueSurrogate.serializer() }

  /**
   * The descriptor keeps the surrogate's structure under the serial name "Value".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  /**
   * The decoder goes straight to the surrogate serializer. This type has no JSON-only check,
   * unlike its Category parent.
   */
  override fun deserialize(decoder: Decoder): EvidenceVariable.Category.Value = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: EvidenceVariable.Category.Value) {
    surrogateSerializer.serialize(encoder, EvidenceVariableCategoryValueSurrogate.fromModel(value))
  }
}
