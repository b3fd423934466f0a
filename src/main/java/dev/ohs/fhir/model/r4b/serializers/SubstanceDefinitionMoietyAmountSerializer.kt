/*
 * Serializes SubstanceDefinition.Moiety.Amount through SubstanceDefinitionMoietyAmountSurrogate.
 * fromModel converts before encoding, and toModel converts after decoding, so both directions
 * share the same surrogate layout.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.SubstanceDefinition
import dev.ohs.fhir.model.r4b.surrogates.SubstanceDefinitionMoietyAmountSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceDefinitionMoietyAmountSerializer : KSerializer<SubstanceDefinition.Moiety.Amount> {
  internal val surrogateSerializer by lazy { SubstanceDefinitionMoietyAmountSurrogate.serializer() }

  /**
   * Only the serial name, Amount, differs from the surrogate's descriptor; its elements are the
   * surrogate's.
   */
  override val descriptor by lazy { SerialDescriptor("Amount", surrogateSerializer.descriptor) }

  override fun serialize(encoder: Encoder, value: SubstanceDefinition.Moiety.Amount) {
    surrogateSerializer.serialize(encoder, SubstanceDefinitionMoietyAmountSurrogate.fromModel(value))
  }

  override fun deserialize(decoder: Decoder): SubstanceDefinition.Moiety.Amount {
    // A decoding error in the surrogate serializer stops here, and toModel is never called.
    return surrogateSerializer.deserialize(decoder).toModel()
  }
}
