/*
 * Serializes ElementDefinition.Type through ElementDefinitionTypeSurrogate. The field layout comes
 * from the surrogate's generated serializer, and this object only converts between the two
 * classes.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ElementDefinition
import dev.ohs.fhir.model.r4.surrogates.ElementDefinitionTypeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ElementDefinitionTypeSerializer : KSerializer<ElementDefinition.Type> {
  /**
   * Created lazily on first use and then shared by descriptor, deserialize and serialize, none of
   * which touch the encoder or decoder except through it.
   */
  internal val surrogateSerializer: KSerializer<ElementDefinitionTypeSurrogate> by lazy {
    ElementDefinitionTypeSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Type", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ElementDefinition.Type {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ElementDefinition.Type) {
    val surrogate = ElementDefinitionTypeSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
