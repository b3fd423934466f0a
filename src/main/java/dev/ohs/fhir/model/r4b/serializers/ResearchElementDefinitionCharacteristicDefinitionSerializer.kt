/*
 * Converts ResearchElementDefinition.Characteristic.Definition to and from
 * ResearchElementDefinitionCharacteristicDefinitionSurrogate. The surrogate's generated serializer
 * does the encoding and decoding, and fromModel and toModel map between the types. Any encoder or
 * decoder is accepted because nothing checks the format.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ResearchElementDefinition
import dev.ohs.fhir.model.r4b.surrogates.ResearchElementDefinitionCharacteristicDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ResearchElementDefinitionCharacteristicDefinitionSerializer : KSerializer<ResearchElementDefinition.Characteristic.Definition> {
  internal val surrogateSerializer: KSerializer<ResearchElementDefinitionCharacteristicDefinitionSurrogate> by lazy { ResearchElementDefinitionCharacteristicDefinitionSurrogate.serializer() }

  /**
   * Keeps the surrogate's element structure under the serial name "Definition". It is lazy since
   * it reads surrogateSerializer.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Definition", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ResearchElementDefinition.Characteristic.Definition = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ResearchElementDefinition.Characteristic.Definition) {
    surrogateSerializer.serialize(encoder, ResearchElementDefinitionCharacteristicDefinitionSurrogate.fromModel(value))
  }
}
