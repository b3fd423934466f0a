/*
 * Serializes ConceptMap.Property through ConceptMapPropertySurrogate, converting with fromModel
 * before encoding and toModel after decoding; the surrogate's generated serializer handles the
 * fields.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ConceptMap
import dev.ohs.fhir.model.r5.surrogates.ConceptMapPropertySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConceptMapPropertySerializer : KSerializer<ConceptMap.Property> {
  internal val surrogateSerializer by lazy { ConceptMapPropertySurrogate.serializer() }

  /**
   * Serial name Property over the surrogate's element layout; the nested Target.Property
   * serializer also uses the name Property.
   */
  override val descriptor by lazy { SerialDescriptor("Property", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ConceptMap.Property =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ConceptMap.Property) {
    surrogateSerializer.serialize(encoder, ConceptMapPropertySurrogate.fromModel(value))
  }
}
