/*
 * Converts ElementDefinition.MaxValue to ElementDefinitionMaxValueSurrogate for writing and back
 * for reading, in whatever format the encoder or decoder uses.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ElementDefinition
import dev.ohs.fhir.model.r4b.surrogates.ElementDefinitionMaxValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ElementDefinitionMaxValueSerializer : KSerializer<ElementDefinition.MaxValue> {
  internal val surrogateSerializer: KSerializer<ElementDefinitionMaxValueSurrogate> by lazy { ElementDefinitionMaxValueSurrogate.serializer() }

  /**
   * Reports the surrogate's structure under the name "MaxValue"; touching it first initialises the
   * lazy surrogate serializer.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("MaxValue", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ElementDefinition.MaxValue = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ElementDefinition.MaxValue) {
    // The model is turned into a surrogate with fromModel before anything is written to the
    // encoder.
    surrogateSerializer.serialize(encoder, ElementDefinitionMaxValueSurrogate.fromModel(value))
  }
}
