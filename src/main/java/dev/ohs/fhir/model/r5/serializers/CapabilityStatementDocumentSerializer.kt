/*
 * Serializes CapabilityStatement.Document by converting it to CapabilityStatementDocumentSurrogate
 * with fromModel before writing and back with toModel after reading. The surrogate's generated
 * serializer handles every format-specific step.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.CapabilityStatement
import dev.ohs.fhir.model.r5.surrogates.CapabilityStatementDocumentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CapabilityStatementDocumentSerializer : KSerializer<CapabilityStatement.Document> {
  internal val surrogateSerializer by lazy { CapabilityStatementDocumentSurrogate.serializer() }

  /**
   * The name "Document" is set on top of the surrogate descriptor's unchanged elements.
   */
  override val descriptor by lazy { SerialDescriptor("Document", surrogateSerializer.descriptor) }

  /**
   * Decoding failures from the surrogate propagate unchanged.
   */
  override fun deserialize(decoder: Decoder): CapabilityStatement.Document =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CapabilityStatement.Document) {
    surrogateSerializer.serialize(encoder, CapabilityStatementDocumentSurrogate.fromModel(value))
  }
}
