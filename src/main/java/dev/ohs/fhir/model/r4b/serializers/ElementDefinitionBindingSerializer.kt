/*
 * Maps ElementDefinition.Binding onto ElementDefinitionBindingSurrogate for serialization, so the
 * stored layout is whatever the surrogate's generated serializer defines.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ElementDefinition
import dev.ohs.fhir.model.r4b.surrogates.ElementDefinitionBindingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ElementDefinitionBindingSerializer :
  KSerializer<ElementDefinition.Binding> {
  internal val surrogateSerializer by lazy { ElementDefinitionBindingSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Binding", surrogateSerializer.descriptor)
  }

  /**
   * The whole surrogate is decoded before toModel runs, so a decoding error surfaces before any
   * model conversion.
   */
  override fun deserialize(decoder: Decoder): ElementDefinition.Binding {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Encoding runs in reverse order: fromModel builds the surrogate, then the surrogate serializer
   * writes it.
   */
  override fun serialize(encoder: Encoder, value: ElementDefinition.Binding) {
    val surrogate = ElementDefinitionBindingSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
