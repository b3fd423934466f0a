/*
 * Serializes ElementDefinition.Example.Value through ElementDefinitionExampleValueSurrogate. This
 * object only converts between model and surrogate, and the surrogate's generated serializer
 * performs all reading and writing.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ElementDefinition
import dev.ohs.fhir.model.r4b.surrogates.ElementDefinitionExampleValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ElementDefinitionExampleValueSerializer :
  KSerializer<ElementDefinition.Example.Value> {
  internal val surrogateSerializer by lazy { ElementDefinitionExampleValueSurrogate.serializer() }

  /**
   * Has the surrogate's structure under the serial name Value. Both this and the surrogate
   * serializer are created lazily on first access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Value", surrogateSerializer.descriptor)
  }

  /**
   * Reads a full surrogate, then converts it with toModel.
   */
  override fun deserialize(decoder: Decoder): ElementDefinition.Example.Value {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Builds a surrogate with fromModel, then lets the surrogate serializer write it.
   */
  override fun serialize(encoder: Encoder, value: ElementDefinition.Example.Value) {
    val surrogate = ElementDefinitionExampleValueSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
