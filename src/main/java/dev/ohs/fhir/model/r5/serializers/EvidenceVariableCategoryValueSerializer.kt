/*
 * Turns EvidenceVariable.Category.Value into EvidenceVariableCategoryValueSurrogate with fromModel
 * for writing. When reading, it rebuilds the value with toModel. It only delegates to the
 * surrogate's generated serializer and works with any format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.EvidenceVariable
import dev.ohs.fhir.model.r5.surrogates.EvidenceVariableCategoryValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EvidenceVariableCategoryValueSerializer : KSerializer<EvidenceVariable.Category.Value> {
  internal val surrogateSerializer by lazy { EvidenceVariableCategoryValueSurrogate.serializer() }

  /**
   * The surrogate descriptor renamed to "Value", with its elements kept.
   */
  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): EvidenceVariable.Category.Value =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: EvidenceVariable.Category.Value) {
    surrogateSerializer.serialize(encoder, EvidenceVariableCategoryValueSurrogate.fromModel(value))
  }
}
