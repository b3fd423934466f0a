/*
 * Serializes ValueSet.Expansion.Parameter.Value through ValueSetExpansionParameterValueSurrogate,
 * converting with fromModel to write and toModel to read. Unlike
 * ValueSetExpansionParameterSerializer, it has no JSON-only check and no flatten or unflatten
 * step.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ValueSet
import dev.ohs.fhir.model.r4b.surrogates.ValueSetExpansionParameterValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ValueSetExpansionParameterValueSerializer : KSerializer<ValueSet.Expansion.Parameter.Value> {
  internal val surrogateSerializer: KSerializer<ValueSetExpansionParameterValueSurrogate> by lazy { ValueSetExpansionParameterValueSurrogate.serializer() }

  /**
   * Uses the serial name "Value" over the surrogate's element layout, and is built on first
   * access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  /**
   * Exceptions from decoding or from toModel reach the caller.
   */
  override fun deserialize(decoder: Decoder): ValueSet.Expansion.Parameter.Value = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ValueSet.Expansion.Parameter.Value) {
    surrogateSerializer.serialize(encoder, ValueSetExpansionParameterValueSurrogate.fromModel(value))
  }
}
