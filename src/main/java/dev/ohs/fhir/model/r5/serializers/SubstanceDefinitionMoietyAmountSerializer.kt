/*
 * Converts SubstanceDefinition.Moiety.Amount to and from any serial format by delegating to the
 * generated serializer of SubstanceDefinitionMoietyAmountSurrogate. Encoding first maps the model
 * to a surrogate with fromModel. Decoding reads a surrogate and maps it back with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubstanceDefinition
import dev.ohs.fhir.model.r5.surrogates.SubstanceDefinitionMoietyAmountSurrogate
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Custom serializer for [SubstanceDefinition.Moiety.Amount].
 *
 * @suppress Exclude from public API documentation.
 */
@OptIn(ExperimentalSerializationApi::class)
object SubstanceDefinitionMoietyAmountSerializer : KSerializer<SubstanceDefinition.Moiety.Amount> {
  internal val surrogateSerializer by lazy { SubstanceDefinitionMoietyAmountSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy {
    // Reuses the surrogate's descriptor under the serial name "Amount", so the reported schema
    // matches what surrogateSerializer actually writes.
    SerialDescriptor(
      "Amount",
      surrogateSerializer.descriptor,
    )
  }

  override fun deserialize(decoder: Decoder): SubstanceDefinition.Moiety.Amount =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(
    encoder: Encoder,
    value: SubstanceDefinition.Moiety.Amount,
  ) = surrogateSerializer.serialize(encoder, SubstanceDefinitionMoietyAmountSurrogate.fromModel(value))
}
