/*
 * Serializes ConceptMap.AdditionalAttribute via ConceptMapAdditionalAttributeSurrogate, decoding
 * into the surrogate and converting with toModel, and converting with fromModel before encoding.
 * No JSON-specific step is involved, so the decoder and encoder are used as given.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ConceptMap
import dev.ohs.fhir.model.r5.surrogates.ConceptMapAdditionalAttributeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConceptMapAdditionalAttributeSerializer : KSerializer<ConceptMap.AdditionalAttribute> {
  internal val surrogateSerializer by lazy { ConceptMapAdditionalAttributeSurrogate.serializer() }

  /**
   * Named AdditionalAttribute, with the surrogate's element layout.
   */
  override val descriptor by lazy { SerialDescriptor("AdditionalAttribute", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ConceptMap.AdditionalAttribute =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ConceptMap.AdditionalAttribute) {
    surrogateSerializer.serialize(encoder, ConceptMapAdditionalAttributeSurrogate.fromModel(value))
  }
}
