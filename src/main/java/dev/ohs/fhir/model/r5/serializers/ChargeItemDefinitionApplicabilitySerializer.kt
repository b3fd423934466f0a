/*
 * Bridges ChargeItemDefinition.Applicability and its surrogate for serialization. It decodes a
 * surrogate and then calls toModel, and it encodes the result of fromModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ChargeItemDefinition
import dev.ohs.fhir.model.r5.surrogates.ChargeItemDefinitionApplicabilitySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ChargeItemDefinitionApplicabilitySerializer : KSerializer<ChargeItemDefinition.Applicability> {
  internal val surrogateSerializer by lazy { ChargeItemDefinitionApplicabilitySurrogate.serializer() }

  /**
   * Descriptor named "Applicability" with the surrogate's layout, built only on first access.
   */
  override val descriptor by lazy { SerialDescriptor("Applicability", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ChargeItemDefinition.Applicability =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ChargeItemDefinition.Applicability) {
    surrogateSerializer.serialize(encoder, ChargeItemDefinitionApplicabilitySurrogate.fromModel(value))
  }
}
