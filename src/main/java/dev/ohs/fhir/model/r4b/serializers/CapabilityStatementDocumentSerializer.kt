/*
 * Serializes CapabilityStatement.Document by delegating to the generated serializer of
 * CapabilityStatementDocumentSurrogate. The model is converted to that surrogate on encode and
 * back from it on decode.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.CapabilityStatement
import dev.ohs.fhir.model.r4b.surrogates.CapabilityStatementDocumentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CapabilityStatementDocumentSerializer : KSerializer<CapabilityStatement.Document> {
  internal val surrogateSerializer by lazy { CapabilityStatementDocumentSurrogate.serializer() }
  /**
   * Keeps the surrogate's element structure but exposes the serial name Document. It is evaluated
   * lazily because it needs surrogateSerializer.
   */
  override val descriptor by lazy { SerialDescriptor("Document", surrogateSerializer.descriptor) }
  override fun deserialize(decoder: Decoder): CapabilityStatement.Document {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: CapabilityStatement.Document) {
    surrogateSerializer.serialize(encoder, CapabilityStatementDocumentSurrogate.fromModel(value))
  }
}
