/*
 * Turns GraphDefinition.Link into GraphDefinitionLinkSurrogate for writing and back for reading.
 * The surrogate serializer does the actual encoding for any format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.GraphDefinition
import dev.ohs.fhir.model.r5.surrogates.GraphDefinitionLinkSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object GraphDefinitionLinkSerializer : KSerializer<GraphDefinition.Link> {
  internal val surrogateSerializer by lazy { GraphDefinitionLinkSurrogate.serializer() }

  /**
   * The serial name is Link, with the surrogate's element list, so element indices in the
   * descriptor match the surrogate's properties.
   */
  override val descriptor by lazy { SerialDescriptor("Link", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): GraphDefinition.Link =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: GraphDefinition.Link) {
    surrogateSerializer.serialize(encoder, GraphDefinitionLinkSurrogate.fromModel(value))
  }
}
