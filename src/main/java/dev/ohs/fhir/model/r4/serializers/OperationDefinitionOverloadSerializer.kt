/*
 * Serializes OperationDefinition.Overload via its surrogate, converting with fromModel before
 * encoding and with toModel after decoding. All field handling belongs to the surrogate's
 * generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.OperationDefinition
import dev.ohs.fhir.model.r4.surrogates.OperationDefinitionOverloadSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OperationDefinitionOverloadSerializer : KSerializer<OperationDefinition.Overload> {
  /**
   * Lazily created and held for both directions.
   */
  internal val surrogateSerializer: KSerializer<OperationDefinitionOverloadSurrogate> by lazy {
    OperationDefinitionOverloadSurrogate.serializer()
  }

  /**
   * Uses the surrogate's layout with the serial name "Overload".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Overload", surrogateSerializer.descriptor)
  }

  /**
   * Decoding and conversion errors propagate unchanged.
   */
  override fun deserialize(decoder: Decoder): OperationDefinition.Overload {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Format-agnostic, so it works with any encoder.
   */
  override fun serialize(encoder: Encoder, value: OperationDefinition.Overload) {
    val surrogate = OperationDefinitionOverloadSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
